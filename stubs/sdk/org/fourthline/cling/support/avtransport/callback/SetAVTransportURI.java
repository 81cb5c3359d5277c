/*
 * Plain stand-in for the DLNA "set media URI" action.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Only stores uri and metaData, whereas Cling's version sets them as action inputs.
 */
public abstract class SetAVTransportURI extends ActionCallback {
    protected final String uri;
    protected final String metaData;

    public SetAVTransportURI(Service service, String uri, String metaData) {
        super(service);
        this.uri = uri;
        this.metaData = metaData;
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}

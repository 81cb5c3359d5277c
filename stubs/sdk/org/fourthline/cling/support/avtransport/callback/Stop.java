/*
 * Plain stand-in for the DLNA "stop playback" action.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Sets no InstanceID input, unlike Cling's Stop, which does.
 */
public abstract class Stop extends ActionCallback {
    public Stop(Service service) {
        super(service);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}

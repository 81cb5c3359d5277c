/*
 * Plain stand-in for a DLNA action with its result callbacks.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class ActionCallback {
    protected final Service service;

    /**
     * Takes a Service; Cling's ActionCallback takes an ActionInvocation.
     */
    protected ActionCallback(Service service) {
        this.service = service;
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}

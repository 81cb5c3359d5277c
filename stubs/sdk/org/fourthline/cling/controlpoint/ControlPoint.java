/*
 * Plain stand-in for the DLNA control point. No device is reachable, so every action fails
 * (reported on the main looper).
 */
package org.fourthline.cling.controlpoint;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.model.action.ActionInvocation;

public class ControlPoint {
    public void execute(final ActionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.failure(new ActionInvocation(), null, "device not reachable");
            }
        });
    }
}

/*
 * Plain stand-in for the second push client's PushManager. This phone has no such push service:
 * initialize() is accepted and does nothing.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}

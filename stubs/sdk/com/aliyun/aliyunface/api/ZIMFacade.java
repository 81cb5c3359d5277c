/*
 * Plain stand-in for the face-verification SDK's facade. Face verification is not available on
 * this phone; install() is accepted and does nothing.
 */
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacade {
    public static void install(Context context) {
    }
}

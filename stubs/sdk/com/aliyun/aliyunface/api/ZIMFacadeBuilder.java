/*
 * Plain stand-in for the face-verification SDK's builder. Face verification is not available on
 * this phone: verify() answers on the main looper with a response that is not a pass.
 */
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ZIMFacadeBuilder {

    /** Response code for "verification not available on this device". */
    public static final int CODE_UNAVAILABLE = -1;

    public static ZIMFacadeBuilder create(Context context) {
        return new ZIMFacadeBuilder();
    }

    public void verify(String token, boolean useMsgBox, final ZIMCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ZIMResponse response = new ZIMResponse();
                response.code = CODE_UNAVAILABLE;
                response.reason = "face verification not available";
                callback.response(response);
            }
        });
    }
}

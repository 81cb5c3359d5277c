/*
 * Plain stand-in for the push service client (JPushInterface). This phone has no push service:
 * registration calls are accepted and do nothing, and a tag request is answered as not done.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    /** Result code given to a tag callback: the device is not registered with a push service. */
    public static final int RESULT_NOT_REGISTERED = -1;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setMobileNumber(Context context, int sequence, String mobileNumber) {
    }

    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(RESULT_NOT_REGISTERED, null, tags);
            }
        });
    }
}

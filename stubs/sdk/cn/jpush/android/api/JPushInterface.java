/*
 * Plain stand-in for the push service client (JPushInterface). This phone has no push service:
 * registration calls are accepted and do nothing, and a tag request is answered as not done.
 * The alias and tags last asked for are kept, so a test can read what the app asked for.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    /** Result code given to a tag callback: the device is not registered with a push service. */
    public static final int RESULT_NOT_REGISTERED = -1;

    private static String alias;
    private static Set<String> tags;

    /** Test hook: the alias last set and not deleted since (null when none). */
    public static synchronized String currentAlias() {
        return alias;
    }

    /** Test hook: the tags last asked for (null when none). */
    public static synchronized Set<String> currentTags() {
        return tags;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setMobileNumber(Context context, int sequence, String mobileNumber) {
    }

    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            JPushInterface.tags = tags;
        }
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

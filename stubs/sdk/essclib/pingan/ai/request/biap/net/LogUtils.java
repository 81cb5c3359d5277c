/*
 * Plain stand-in for the ESSC log helper: writes to the Android log while debug is on.
 */
package essclib.pingan.ai.request.biap.net;

import android.util.Log;

public class LogUtils {
    private static boolean debug = true;

    public static void setDEBUG(boolean on) {
        debug = on;
    }

    public static void e(String message) {
        e("ESSC", message);
    }

    public static void e(String tag, String message) {
        if (debug) Log.e(tag, String.valueOf(message));
    }
}

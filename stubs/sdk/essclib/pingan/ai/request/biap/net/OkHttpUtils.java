/*
 * Plain stand-in for the ESSC network setup. No client is set up; the call is accepted.
 */
package essclib.pingan.ai.request.biap.net;

public class OkHttpUtils {
    public static void init() {
    }
}

/*
 * Plain stand-in for the carrier one-tap login helper. Carrier one-tap login is not available on
 * this phone: no auth page opens, and a token request is answered on the main looper through
 * the listener's onTokenFailed, with a TokenRet JSON whose code is not a success code.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    /** Code reported in the failure JSON: one-tap login is not available here. */
    public static final String CODE_UNAVAILABLE = "-1";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener authListener;
    private final Reporter reporter = new Reporter();

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process; each call sets the listener that gets the token results. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener l = authListener;
                if (l == null) return;
                String json;
                try {
                    json = new JSONObject()
                            .put("code", CODE_UNAVAILABLE)
                            .put("msg", "one-tap login not available")
                            .toString();
                } catch (Exception e) {
                    json = "{}";
                }
                l.onTokenFailed(json);
            }
        });
    }

    public void quitLoginPage() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    /** Log switch of the helper. */
    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}

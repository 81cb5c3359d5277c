/*
 * Plain stand-in for the one-tap login token listener (each callback gets TokenRet JSON).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}

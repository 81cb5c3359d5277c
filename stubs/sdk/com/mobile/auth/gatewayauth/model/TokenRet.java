/*
 * Plain stand-in for the one-tap login result, read from the JSON the token listener gets.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONObject;

/**
 * Text that fails to parse gives null, not an object, and a missing key leaves its field null.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject o = new JSONObject(json);
            ret.code = o.optString("code", null);
            ret.msg = o.optString("msg", null);
            ret.token = o.optString("token", null);
        } catch (Exception e) {
            return null;
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}

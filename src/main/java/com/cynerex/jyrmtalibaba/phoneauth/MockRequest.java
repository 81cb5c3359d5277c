/*
 * Simulates the server side of number login. Each method first blocks the calling thread for 500
 * ms, so neither belongs on the UI thread. verifyNumber ignores its arguments and returns a fixed
 * success text. getPhoneNumber returns JSON holding a random UUID account, a masked number and the
 * passed token.
 */
package com.cynerex.jyrmtalibaba.phoneauth;

import java.util.UUID;

import org.json.JSONObject;

public class MockRequest {

    /**
     * @param authCode        阿里云返回的唯一标识 code
     * @param confirmedNumber 要验证是否是本机号码 即手机号
     * @return 模拟返回的校验结果文案
     */
    public static String verifyNumber(String authCode, String confirmedNumber) {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "本机号码校验成功";
    }

    public static String getPhoneNumber(String tkinfo) {
        // Stays empty if the sleep is interrupted or building the JSON throws.
        String result = "";
        try {
            Thread.sleep(500);
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("account", UUID.randomUUID().toString());
            jsonRequest.put("phoneNumber", "***********");
            jsonRequest.put("token", tkinfo);
            result = jsonRequest.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

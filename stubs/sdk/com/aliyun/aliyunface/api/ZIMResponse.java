/*
 * Plain stand-in for the face-verification SDK's result (the app reads code; 1000 is a pass).
 */
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
    public String reason;
}

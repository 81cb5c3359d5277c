/*
 * Plain stand-in for the unified payment request (channel and channel data).
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}

/*
 * Shares the current payment channel through a mutable static field set by YunPayUtils.
 */
package com.quanevik.cynerex_yunpay;

public class YunPayConfig {
    public static final int CHANNEL_BIANMIN=1;
    public static  int  pay_channel;//1是便民缴费
}

/*
 * Starts payments through two SDKs: one serializes the request data with Gson and sends it through
 * UnifyPayPlugin, the other passes an order string to UPPayAssistEx. Each records the caller's
 * channel in YunPayConfig.pay_channel for later reads.
 */
package com.quanevik.cynerex_yunpay;

import android.content.Context;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;

public class YunPayUtils{
	//支付宝
	public static void payAli(YunPayBean.DataBean.PayRequestBean data,Context context,int channel){
		Gson gson=new Gson();
		String aliStr=gson.toJson(data);
		UnifyPayRequest msg = new UnifyPayRequest();
		msg.payChannel = "04";
		msg.payData = aliStr;
		// Set before sending, so the channel is recorded before the plugin takes over.
		YunPayConfig.pay_channel=channel;
		UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
	}

	//银联支付
	public static void payShanfu(String orderInfo,Context context, int channel){
		UnifyPayRequest msg = new UnifyPayRequest();
		msg.payChannel = "04";
		UPPayAssistEx.startPay(context, null, null, orderInfo, "00");//线上
		// Here the channel is recorded only after startPay returns.
		YunPayConfig.pay_channel=channel;
	}
}

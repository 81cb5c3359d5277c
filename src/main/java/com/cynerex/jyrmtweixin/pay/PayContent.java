package com.cynerex.jyrmtweixin.pay;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Source of the WeChat pay request sent by PayAsyncTask. The test request carries only the app id
 * and the fixed package value; it names no order, so WeChat cannot pay it.
 */
public class PayContent {

    public PayReq getTestPayContent() {
        PayReq req = new PayReq();
        req.appId = Constants.wx_appId;
        req.packageValue = "Sign=WXPay";
        return req;
    }
}

package com.quanevik.cynerex_yunpay;

import java.util.HashMap;

/**
 * Reply of order/orderDiffPay for the Alipay channel (payType 12): data.data.payRequest holds the
 * request that YunPayUtils.payAli hands to the unified pay plugin.
 */
public class YunPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PayRequestBean payRequest;

        public PayRequestBean getPayRequest() {
            return payRequest;
        }

        public void setPayRequest(PayRequestBean payRequest) {
            this.payRequest = payRequest;
        }

        /**
         * The pay request exactly as the server sent it. Its fields belong to the pay channel, so
         * they are kept as a map and written back to JSON unchanged by payAli.
         */
        public static class PayRequestBean extends HashMap<String, Object> {
        }
    }
}

package com.quanevik.cynerex_yunpay;

/**
 * Reply of order/orderDiffPay for the bank-card channel (payType 13): data.data.payRequest.tn is
 * the order number that YunPayUtils.payShanfu starts the payment with.
 */
public class ShanfuPayBean {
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

        public static class PayRequestBean {
            private String tn;

            public String getTn() {
                return tn;
            }

            public void setTn(String tn) {
                this.tn = tn;
            }
        }
    }
}

package com.cynerex.zjy.mainapp.view.conveniences.order;

import com.cynerex.bean.BaseBean;

/**
 * Reply of the convenience pay calls (order/orderPay, order/orderDiffPay): data holds the URL that
 * takes the payment.
 */
public class PayUrlBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean {
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}

package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

import java.util.List;

/**
 * Reply of a points-plus-money exchange (order/createForApp): the created orders, each with the
 * page that takes the payment.
 */
public class ScoreDuihuanMoneySuccessBean extends BaseBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean extends BaseBean {
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}

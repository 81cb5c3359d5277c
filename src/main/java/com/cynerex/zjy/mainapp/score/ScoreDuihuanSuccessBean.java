package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

import java.util.List;

/**
 * Reply of a points-only exchange (order/exchange): the order items, each with the link that uses
 * what was bought.
 */
public class ScoreDuihuanSuccessBean extends BaseBean {
    private List<OrderItemsBean> orderItems;

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public static class OrderItemsBean extends BaseBean {
        private String useUrl;

        public String getUseUrl() {
            return useUrl;
        }

        public void setUseUrl(String useUrl) {
            this.useUrl = useUrl;
        }
    }
}

/*
 * Groups a store's profile with its list of services, each a nested ServicesListBean. toString
 * prints both, and the list's toString calls each element's toString, so every service appears in
 * the output.
 */
package com.cynerex.bean;

import java.util.List;

public class StoreDetail {
    public CivilianShopListItemBean storeInfo;
    public List<ServicesListBean> serviceList;

    @Override
    public String toString() {
        return "StoreDetail{" +
                "storeInfo=" + storeInfo +
                ", serviceList=" + serviceList +
                '}';
    }

    /**
     * Static, so instances need no enclosing StoreDetail.
     */
    public static class ServicesListBean {
        public String id;
        public String productIcon;
        public String productImageUrl;
        public String productName;
        public String servicePrice;
        public String productSlogan;

        /**
         * Quotes every field; a null field prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "ServicesListBean{" +
                    "id='" + id + '\'' +
                    ", productIcon='" + productIcon + '\'' +
                    ", productImageUrl='" + productImageUrl + '\'' +
                    ", productName='" + productName + '\'' +
                    ", servicePrice='" + servicePrice + '\'' +
                    ", productSlogan='" + productSlogan + '\'' +
                    '}';
        }
    }
}

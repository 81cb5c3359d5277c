/*
 * Describes one shop row for a list: name, logo, order count, distance, opening hours, rating and
 * street. Distance and hours arrive as display strings (strDistance, formatedStartTime,
 * formatedEndTime), so nothing here parses or computes them.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

/**
 * One shop in the convenience home list. stars is 0..5; onSale tells whether the shop is open now.
 */
public class BianminShopBean extends BaseBean {
    private String id;
    private String storeName;
    private String storeLogo;
    private int orderCount;
    private String strDistance;
    /**
     * Defaults to false, so a shop whose flag was never set reads as closed.
     */
    private boolean onSale;
    /**
     * Start and end times are kept only as strings. onSale is a separate flag and is not worked
     * out from them, so the two can disagree.
     */
    private String formatedStartTime;
    private String formatedEndTime;
    /**
     * Nothing here clamps it to its range, so a value such as 7 passes through as set.
     */
    private int stars;
    private String streetAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getStrDistance() {
        return strDistance;
    }

    public void setStrDistance(String strDistance) {
        this.strDistance = strDistance;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public String getFormatedStartTime() {
        return formatedStartTime;
    }

    public void setFormatedStartTime(String formatedStartTime) {
        this.formatedStartTime = formatedStartTime;
    }

    public String getFormatedEndTime() {
        return formatedEndTime;
    }

    public void setFormatedEndTime(String formatedEndTime) {
        this.formatedEndTime = formatedEndTime;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }
}

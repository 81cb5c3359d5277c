/*
 * Plain data holder for one points-mall order as the server returns it, read and written only
 * through its getters and setters and adding no logic beyond its BaseBean parent.
 */
package com.cynerex.zjy.mainapp.view.user.order;

import com.cynerex.bean.BaseBean;

/**
 * One points-mall order. status: 1 unpaid, 19 cancelled, 30 done. addTime and payTime are Unix
 * seconds as text; amountPay is the cash part ("0" for points only) and integral the points part.
 * The pay request (order/getPayUrlForApp) fills payUrl.
 */
public class ScoreOrderbean extends BaseBean {

    private String id;
    private String orderSn;
    private String goodsName;
    private String productThumbnail;
    /**
     * Compared as a plain int, so a status the server never sends keeps the default 0, which is
     * not one of the listed codes.
     */
    private int status;
    /**
     * Kept as text, so any caller doing arithmetic must parse it first, and a null or non-numeric
     * value fails that parse.
     */
    private String amountPay;
    private String integral;
    /**
     * Seconds rather than Java milliseconds, so multiply by 1000 before using millisecond time
     * APIs: "60" becomes 60000 ms.
     */
    private String addTime;
    private String payTime;
    /**
     * Stays null until setPayUrl is called, so a freshly parsed order has no address to open.
     */
    private String payUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmountPay() {
        return amountPay;
    }

    public void setAmountPay(String amountPay) {
        this.amountPay = amountPay;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}

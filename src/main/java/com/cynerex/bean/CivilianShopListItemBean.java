/*
 * Holds one convenience shop as it appears in a list, as public fields with matching getters and
 * setters. Every text value, including distance and order count, is kept as the string it arrived
 * as. Only the score is numeric, and the photo list is kept by reference. No method computes,
 * checks or defaults anything.
 */
package com.cynerex.bean;

import java.util.List;

/**
 * One convenience shop as listed (nearby, sorted, collected or browsed). score is out of 10; imgs are the shop photos.
 */
public class CivilianShopListItemBean extends BaseBean {
    /**
     * id and storeId are separate strings; nothing here derives one from the other.
     */
    public String id;
    public String storeId;
    public String storeName;
    public String storeLogo;
    public String mobile;
    public String location;
    public String detailAddress;
    /**
     * The distance is ready-made text and is neither computed nor parsed here.
     */
    public String strDistance;
    /**
     * Kept as a string, so any numeric sorting or summing by order count needs parsing in the
     * caller.
     */
    public String orderCount;
    /**
     * Primitive double, so a shop whose score was never set reads 0.0, which cannot be told apart
     * from a real zero score.
     */
    public double score;
    public List<String> imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getStrDistance() {
        return strDistance;
    }

    public void setStrDistance(String strDistance) {
        this.strDistance = strDistance;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through this bean. The list stays null if it is never set.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}

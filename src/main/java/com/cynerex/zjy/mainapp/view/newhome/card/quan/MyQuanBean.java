/*
 * Stores one coupon entry (ids, display text, amount, redemption counts, use link and an expiry
 * flag), each field with a direct getter and setter and no checks. TypeQuanAdapter reads the name,
 * limit text, date text, verificationCount, type and toBeExpired to draw a coupon card.
 * SelectQuanActivity also builds instances itself so membership cards can be listed beside
 * coupons.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import com.cynerex.bean.BaseBean;

/**
 * One coupon of the user. type 2 marks a membership card offered in the coupon picker (couponId then holds the card id); toBeExpired flags a coupon close to its end date.
 */
public class MyQuanBean extends BaseBean {
    private String memberCouponId;
    private String couponId;
    /**
     * A primitive int that defaults to 0. TypeQuanAdapter hides the redemption count when it is 2.
     */
    private int type;
    private String couponName;
    /**
     * A float. Nothing here rounds or formats it; that is left to whatever displays it.
     */
    private float money;
    private String limitInfo;
    /**
     * TypeQuanAdapter shows verificationCount as the number of allowed redemptions, e.g. 3 becomes
     * "可核销3次".
     */
    private int verificationCount;
    private int usedVerificationCount;
    /**
     * The adapter prefixes dateInfo with "有效期：". If it is left null, the adapter shows an empty
     * date line instead.
     */
    private String dateInfo;
    private String useUrl;
    /**
     * When true, the adapter shows the soon-expiring badge; otherwise the badge is made INVISIBLE
     * and keeps its space.
     */
    private boolean toBeExpired;

    public String getMemberCouponId() {
        return memberCouponId;
    }

    public void setMemberCouponId(String memberCouponId) {
        this.memberCouponId = memberCouponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(String limitInfo) {
        this.limitInfo = limitInfo;
    }

    public int getVerificationCount() {
        return verificationCount;
    }

    public void setVerificationCount(int verificationCount) {
        this.verificationCount = verificationCount;
    }

    public int getUsedVerificationCount() {
        return usedVerificationCount;
    }

    public void setUsedVerificationCount(int usedVerificationCount) {
        this.usedVerificationCount = usedVerificationCount;
    }

    public String getDateInfo() {
        return dateInfo;
    }

    public void setDateInfo(String dateInfo) {
        this.dateInfo = dateInfo;
    }

    public String getUseUrl() {
        return useUrl;
    }

    public void setUseUrl(String useUrl) {
        this.useUrl = useUrl;
    }

    public boolean isToBeExpired() {
        return toBeExpired;
    }

    public void setToBeExpired(boolean toBeExpired) {
        this.toBeExpired = toBeExpired;
    }
}

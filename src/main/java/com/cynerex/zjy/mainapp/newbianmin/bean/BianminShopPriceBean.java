/*
 * Models one offer row of a shop list, where type picks how the row is drawn and serviceType picks
 * its price. A banner row (type 1) shares this class with offer rows, so its offer fields may be
 * left null or 0. Code that reads prices or names checks type first.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.view.newhome.card.ZjyVipCardBean;

/**
 * One service offer of a shop. serviceType 2 is an activity price; type 0 is an ordinary row, 1 the banner row the category list inserts.
 */
public class BianminShopPriceBean extends BaseBean {
    /**
     * An unset object reads 0 and so counts as an ordinary row; only an explicit 1 marks the
     * banner.
     */
    private int type;
    private String id;
    /**
     * storeId and storeName repeat the shop on every row, so rows from different shops can share
     * one list.
     */
    private String storeId;
    private String storeName;
    private String serviceName;
    private String serviceLogo;
    private String serviceBriefInfo;
    private String strDistance;
    /**
     * Separate from type: type decides the layout and serviceType the pricing. Only 2 is the
     * activity price; other values, including an unset 0, are not.
     */
    private int serviceType;
    /**
     * The three prices are kept side by side. finalPrice is set here and not derived, and doubles
     * carry rounding (0.1 + 0.2 is 0.30000000000000004), so format them before display.
     */
    private double servicePrice;
    private double discountPrice;
    private double finalPrice;
    private String priceUnit;
    private int orderCount;
    /**
     * Null when no card is applied to this offer, so check before reading it.
     */
    private ZjyVipCardBean usedCard;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceLogo() {
        return serviceLogo;
    }

    public void setServiceLogo(String serviceLogo) {
        this.serviceLogo = serviceLogo;
    }

    public String getServiceBriefInfo() {
        return serviceBriefInfo;
    }

    public void setServiceBriefInfo(String serviceBriefInfo) {
        this.serviceBriefInfo = serviceBriefInfo;
    }

    public String getStrDistance() {
        return strDistance;
    }

    public void setStrDistance(String strDistance) {
        this.strDistance = strDistance;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public ZjyVipCardBean getUsedCard() {
        return usedCard;
    }

    public void setUsedCard(ZjyVipCardBean usedCard) {
        this.usedCard = usedCard;
    }
}

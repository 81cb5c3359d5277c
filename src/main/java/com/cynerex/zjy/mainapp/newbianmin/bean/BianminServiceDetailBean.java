/*
 * Collects what one service screen shows and prices: its identity and images, three prices, the
 * flags for the promises shown, and the coupon and card lists the user may pick from, next to the
 * one of each already applied. Fields are plain and independent of each other. Nothing here
 * recomputes finalPrice when usedCoupon or usedCard changes, so after a different pick the prices
 * stay as they were until new ones are set.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.view.newhome.card.ZjyVipCardBean;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.MyQuanBean;
import java.util.List;

/**
 * A shop service with its prices for a given quantity, the coupon or VIP card the server applies, and the coupons and cards the user could use. serviceType 1 is the plain price, 2 an activity price (discountPrice).
 */
public class BianminServiceDetailBean extends BaseBean {
    /**
     * There are three separate ids here, id, storeId and serviceId, and nothing in this class
     * links or checks them.
     */
    private String id;
    private String storeId;
    private String serviceId;
    private String serviceName;
    private String serviceLogo;
    private String serviceBanner;
    private String categoryName;
    /**
     * Selects the offer price: 1 uses servicePrice and 2 uses discountPrice. An unset object reads
     * 0, which is neither.
     */
    private int serviceType;
    /**
     * Prices are doubles, so a sum like 0.1 + 0.2 gives 0.30000000000000004; format them before
     * display and don't compare them with ==.
     */
    private double servicePrice;
    private double discountPrice;
    /**
     * This class only sets finalPrice and never computes it, neither from the other two prices nor
     * from the applied coupon or card.
     */
    private double finalPrice;
    /**
     * priceUnit is text to print next to a price and takes part in no calculation here.
     */
    private String priceUnit;
    private int orderCount;
    private String serviceDetail;
    private String orderInfo;
    /**
     * These four flags default to false, so a flag never set reads the same as a service without
     * that promise.
     */
    private boolean interest;
    private boolean noExtraCharge;
    private boolean serviceGuarantee;
    private boolean professionalTraining;
    /**
     * Null when no coupon is applied, while couponList may still hold coupons the user could
     * choose.
     */
    private MyQuanBean usedCoupon;
    /**
     * Null when no card is applied; cardList likewise holds the candidates.
     */
    private ZjyVipCardBean usedCard;
    /**
     * Each list is null until set, which differs from empty, so check for both before showing a
     * picker.
     */
    private List<MyQuanBean> couponList;
    private List<ZjyVipCardBean> cardList;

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

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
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

    public String getServiceBanner() {
        return serviceBanner;
    }

    public void setServiceBanner(String serviceBanner) {
        this.serviceBanner = serviceBanner;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public String getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(String serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public boolean isInterest() {
        return interest;
    }

    public void setInterest(boolean interest) {
        this.interest = interest;
    }

    public boolean isNoExtraCharge() {
        return noExtraCharge;
    }

    public void setNoExtraCharge(boolean noExtraCharge) {
        this.noExtraCharge = noExtraCharge;
    }

    public boolean isServiceGuarantee() {
        return serviceGuarantee;
    }

    public void setServiceGuarantee(boolean serviceGuarantee) {
        this.serviceGuarantee = serviceGuarantee;
    }

    public boolean isProfessionalTraining() {
        return professionalTraining;
    }

    public void setProfessionalTraining(boolean professionalTraining) {
        this.professionalTraining = professionalTraining;
    }

    public MyQuanBean getUsedCoupon() {
        return usedCoupon;
    }

    public void setUsedCoupon(MyQuanBean usedCoupon) {
        this.usedCoupon = usedCoupon;
    }

    public ZjyVipCardBean getUsedCard() {
        return usedCard;
    }

    public void setUsedCard(ZjyVipCardBean usedCard) {
        this.usedCard = usedCard;
    }

    public List<MyQuanBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<MyQuanBean> couponList) {
        this.couponList = couponList;
    }

    public List<ZjyVipCardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<ZjyVipCardBean> cardList) {
        this.cardList = cardList;
    }
}

/*
 * Holds one order: contacts, store and service, address, cancellation data, times, costs and
 * payment state. Every field is public, and most also have a getter and setter, so reading either
 * way gives the same value; no accessor transforms or validates anything. Numeric codes such as
 * orderState, payState, orderFlow, diffPayState and applyCancel are plain ints whose meanings are
 * not defined here. Every time is kept as a String exactly as it was supplied.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

public class BianminMineOrderBean extends BaseBean {

    /**
     * These booleans and the flags further down default to false, so an order whose data omits
     * them reads as not cancelled, not timed out and with scoreFlag false.
     */
    public boolean customerCancelFlag;
    /**
     * Primitive int, so a missing value cannot be told apart from an explicit 0.
     */
    public int applyCancel;
    public String serviceContactName;
    public String serviceContactPhone;
    /**
     * Stored as raw text; comparing or ordering these times needs parsing first, and nothing here
     * checks their format.
     */
    public String responseTime;
    public String receiptTime;
    public String remark;
    public String customerCancelReasonDetail;
    /**
     * The reason id is a String, unlike the int storeId and serviceId, so it is compared as text.
     */
    public String customerCancelReasonId;
    public String customerCancelReason;
    public String cancelReason;
    public String cancelReasonDetail;
    /**
     * These three are boxed Integer and stay null when absent; unboxing one into an int, as in int
     * cost = getMaterialCost(), throws NullPointerException in that case.
     */
    public Integer materialCost;
    public Integer serviceCost;
    public Integer totalEvaluation;
    /**
     * storeId and serviceId are primitive ints that default to 0, while orderId is a String.
     */
    public int storeId;
    public String storeName;
    public String storeLogo;
    public String serviceName;
    public int serviceId;
    public int orderState;
    public String orderDesc;
    public String servicePersonalName;
    public String servicePersonalContact;
    public String regionAddress;
    public String detailAddress;
    /**
     * orderSn and orderId are independent strings; nothing here derives one from the other.
     */
    public String orderSn;
    public String orderId;
    public boolean storeCancelFlag;
    public boolean timeoutFlag;
    public boolean scoreFlag;
    public String orderTime;
    public String toDoorTime;
    public String actualToDoorTime;
    /**
     * Money amounts are binary float, so they are not exact: 0.1f is stored as
     * 0.100000001490116..., and sums or differences of these fields can carry small errors that
     * need rounding before display.
     */
    public float actualServicePrice;
    public String gatheringType;
    public String paymentId;
    public int payState;
    public float discountMoney;
    public float reFunAmount;
    public float totalPayAmount;
    public float diffPayAmount;
    public String orderExpiredTime;
    /**
     * The field is memberCouponMoney, but its accessors are named getMemberCoponMoney and
     * setMemberCoponMoney, so code that goes by accessor names sees this property as
     * memberCoponMoney.
     */
    public float memberCouponMoney;
    public int orderFlow;
    /**
     * diffPayState and diffPayAmount are stored separately; setting one never changes the other.
     */
    public int diffPayState;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * The matching setter, setStoreId, sits further down; both read and write the same public
     * field.
     */
    public int getStoreId() {
        return storeId;
    }

    public String getServiceContactName() {
        return serviceContactName;
    }

    public void setServiceContactName(String serviceContactName) {
        this.serviceContactName = serviceContactName;
    }

    public String getServiceContactPhone() {
        return serviceContactPhone;
    }

    public void setServiceContactPhone(String serviceContactPhone) {
        this.serviceContactPhone = serviceContactPhone;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerCancelReasonDetail() {
        return customerCancelReasonDetail;
    }

    public void setCustomerCancelReasonDetail(String customerCancelReasonDetail) {
        this.customerCancelReasonDetail = customerCancelReasonDetail;
    }

    public String getCustomerCancelReasonId() {
        return customerCancelReasonId;
    }

    public void setCustomerCancelReasonId(String customerCancelReasonId) {
        this.customerCancelReasonId = customerCancelReasonId;
    }

    public String getCustomerCancelReason() {
        return customerCancelReason;
    }

    public void setCustomerCancelReason(String customerCancelReason) {
        this.customerCancelReason = customerCancelReason;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelReasonDetail() {
        return cancelReasonDetail;
    }

    public void setCancelReasonDetail(String cancelReasonDetail) {
        this.cancelReasonDetail = cancelReasonDetail;
    }

    /**
     * Returns the boxed value unchanged, so a null passes straight through to the caller.
     */
    public Integer getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(Integer materialCost) {
        this.materialCost = materialCost;
    }

    public Integer getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(Integer serviceCost) {
        this.serviceCost = serviceCost;
    }

    public Integer getTotalEvaluation() {
        return totalEvaluation;
    }

    public void setTotalEvaluation(Integer totalEvaluation) {
        this.totalEvaluation = totalEvaluation;
    }

    public void setStoreId(int storeId) {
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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getServicePersonalName() {
        return servicePersonalName;
    }

    public void setServicePersonalName(String servicePersonalName) {
        this.servicePersonalName = servicePersonalName;
    }

    public String getServicePersonalContact() {
        return servicePersonalContact;
    }

    public void setServicePersonalContact(String servicePersonalContact) {
        this.servicePersonalContact = servicePersonalContact;
    }

    public String getRegionAddress() {
        return regionAddress;
    }

    public void setRegionAddress(String regionAddress) {
        this.regionAddress = regionAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Reads the public field; assigning customerCancelFlag directly has the same effect as calling
     * setCustomerCancelFlag.
     */
    public boolean isCustomerCancelFlag() {
        return customerCancelFlag;
    }

    public void setCustomerCancelFlag(boolean customerCancelFlag) {
        this.customerCancelFlag = customerCancelFlag;
    }

    public boolean isStoreCancelFlag() {
        return storeCancelFlag;
    }

    public void setStoreCancelFlag(boolean storeCancelFlag) {
        this.storeCancelFlag = storeCancelFlag;
    }

    public boolean isTimeoutFlag() {
        return timeoutFlag;
    }

    public void setTimeoutFlag(boolean timeoutFlag) {
        this.timeoutFlag = timeoutFlag;
    }

    public boolean isScoreFlag() {
        return scoreFlag;
    }

    public void setScoreFlag(boolean scoreFlag) {
        this.scoreFlag = scoreFlag;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getToDoorTime() {
        return toDoorTime;
    }

    public void setToDoorTime(String toDoorTime) {
        this.toDoorTime = toDoorTime;
    }

    public String getActualToDoorTime() {
        return actualToDoorTime;
    }

    public void setActualToDoorTime(String actualToDoorTime) {
        this.actualToDoorTime = actualToDoorTime;
    }

    /**
     * actualServicePrice is not recomputed from materialCost or serviceCost; each amount holds
     * only what was set.
     */
    public float getActualServicePrice() {
        return actualServicePrice;
    }

    public void setActualServicePrice(float actualServicePrice) {
        this.actualServicePrice = actualServicePrice;
    }

    public String getGatheringType() {
        return gatheringType;
    }

    public void setGatheringType(String gatheringType) {
        this.gatheringType = gatheringType;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * Returns 0 for an order whose pay state was never supplied.
     */
    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(float discountMoney) {
        this.discountMoney = discountMoney;
    }

    /**
     * Stored like the other amounts and independent of the cancel flags; nothing here ties a
     * refund to a cancellation.
     */
    public float getReFunAmount() {
        return reFunAmount;
    }

    public void setReFunAmount(float reFunAmount) {
        this.reFunAmount = reFunAmount;
    }

    /**
     * totalPayAmount is stored as given; no accessor here adds or subtracts discountMoney,
     * memberCouponMoney or diffPayAmount.
     */
    public float getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setTotalPayAmount(float totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    public float getDiffPayAmount() {
        return diffPayAmount;
    }

    public void setDiffPayAmount(float diffPayAmount) {
        this.diffPayAmount = diffPayAmount;
    }

    public int getApplyCancel() {
        return applyCancel;
    }

    public void setApplyCancel(int applyCancel) {
        this.applyCancel = applyCancel;
    }

    public String getOrderExpiredTime() {
        return orderExpiredTime;
    }

    public void setOrderExpiredTime(String orderExpiredTime) {
        this.orderExpiredTime = orderExpiredTime;
    }

    /**
     * Returns memberCouponMoney under the accessor spelling described at the field.
     */
    public float getMemberCoponMoney() {
        return memberCouponMoney;
    }

    public void setMemberCoponMoney(float memberCouponMoney) {
        this.memberCouponMoney = memberCouponMoney;
    }

    public int getOrderFlow() {
        return orderFlow;
    }

    public void setOrderFlow(int orderFlow) {
        this.orderFlow = orderFlow;
    }

    public int getDiffPayState() {
        return diffPayState;
    }

    public void setDiffPayState(int diffPayState) {
        this.diffPayState = diffPayState;
    }
}

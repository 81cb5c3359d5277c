/*
 * Holds the detail of one convenience order as public fields with matching getters and setters:
 * identifiers, state, the service and its contact, an address split into two parts, the assigned
 * service person, four times and three yes/no flags. No method computes or checks anything.
 * Because the fields are public, a value written directly is returned by its getter just the same
 * as one passed through a setter.
 */
package com.cynerex.bean;

/**
 * Detail of a v1 convenience order. orderState is the server code as text ("-1" cancelled, "1" waiting for acceptance, "2" accepted, "3" waiting for service, "4" finished, "5" waiting for payment).
 */
public class CivilianOrderDetailBean extends BaseBean {
    public String orderId;
    public String orderSn;
    /**
     * Kept as text, so tests against the state codes must use string equality, for example
     * "4".equals(orderState), not numeric comparison. A null state matches none of the codes.
     */
    public String orderState;
    public String serviceName;
    /**
     * The contact pair here and the service-person pair below are separate fields. Neither is
     * filled from the other, so either pair may be set while the other is null.
     */
    public String serviceContactName;
    public String serviceContactPhone;
    /**
     * Region and detail address are stored apart, and nothing here joins them; a full address line
     * must be built by the caller.
     */
    public String regionAddress;
    public String detailAddress;
    public String servicePersonalName;
    public String servicePersonalContact;
    /**
     * All four times are plain strings. This class neither parses nor orders them, so any
     * formatting or comparison happens in the caller.
     */
    public String orderTime;
    public String toDoorTime;
    public String actualToDoorTime;
    public String receiptTime;
    /**
     * The three flags are primitive booleans, so each reads false unless set to true. Their
     * getters use the get prefix rather than is.
     */
    public boolean customerCancelFlag;
    public boolean storeCancelFlag;
    public boolean timeoutFlag;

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

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public boolean getCustomerCancelFlag() {
        return customerCancelFlag;
    }

    public void setCustomerCancelFlag(boolean customerCancelFlag) {
        this.customerCancelFlag = customerCancelFlag;
    }

    public boolean getStoreCancelFlag() {
        return storeCancelFlag;
    }

    public void setStoreCancelFlag(boolean storeCancelFlag) {
        this.storeCancelFlag = storeCancelFlag;
    }

    public boolean getTimeoutFlag() {
        return timeoutFlag;
    }

    public void setTimeoutFlag(boolean timeoutFlag) {
        this.timeoutFlag = timeoutFlag;
    }
}

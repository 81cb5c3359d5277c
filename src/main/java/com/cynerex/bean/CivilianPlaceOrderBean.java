/*
 * Collects the inputs of one convenience order as eleven private string fields. They are set
 * either all at once through the full constructor or one by one through setters after the empty
 * constructor. The class extends no base class and has no logic beyond assignment.
 */
package com.cynerex.bean;

/**
 * 便民服务下单参数 (order/reservation), 按字段名转成请求参数
 */
public class CivilianPlaceOrderBean {
    private String customerId;//下单用户 uid
    private String storeId;//店铺 id
    private String serviceId;//服务 id
    private String serviceContactName;//联系人
    private String serviceContactPhone;//联系电话
    private String regionAddress;//所在区域
    private String detailAddress;//详细地址
    private String customerPhone;//登录手机号
    /**
     * Stored as given; no time format is enforced here.
     */
    private String toDoorTime;//上门时间
    private String remark;//备注
    private String appendix;//图片地址 (JSON 数组)

    /**
     * Leaves every field null until its setter is called.
     */
    public CivilianPlaceOrderBean() {
    }

    /**
     * The arguments follow the field declaration order. Since all eleven are Strings, two swapped
     * arguments still compile without complaint, so every call must match this order exactly.
     */
    public CivilianPlaceOrderBean(String customerId, String storeId, String serviceId, String serviceContactName, String serviceContactPhone, String regionAddress, String detailAddress, String customerPhone, String toDoorTime, String remark, String appendix) {
        this.customerId = customerId;
        this.storeId = storeId;
        this.serviceId = serviceId;
        this.serviceContactName = serviceContactName;
        this.serviceContactPhone = serviceContactPhone;
        this.regionAddress = regionAddress;
        this.detailAddress = detailAddress;
        this.customerPhone = customerPhone;
        this.toDoorTime = toDoorTime;
        this.remark = remark;
        this.appendix = appendix;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getToDoorTime() {
        return toDoorTime;
    }

    public void setToDoorTime(String toDoorTime) {
        this.toDoorTime = toDoorTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The bean stores the text as it is and neither builds nor checks the JSON. Callers must
     * serialize the picture list before setting it, and a null is passed through unchanged.
     */
    public String getAppendix() {
        return appendix;
    }

    public void setAppendix(String appendix) {
        this.appendix = appendix;
    }
}

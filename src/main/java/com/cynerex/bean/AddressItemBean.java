/*
 * Holds one saved delivery address as private fields, each with a plain getter and setter. No
 * method checks, converts or links values, so each getter returns exactly what its setter last
 * stored.
 */
package com.cynerex.bean;

/**
 * One saved delivery address of the user (gdmmUserAddress). isDefault is 1 for the default address, 0 otherwise.
 */
public class AddressItemBean extends BaseBean {
    /**
     * id and userAddressId are separate strings; nothing here derives one from the other or
     * requires both.
     */
    private String id;
    private String userAddressId;
    private String consignee;
    private String phone;
    private String regionId;
    private String regionName;
    private String addressName;
    /**
     * Primitive int, so an address whose value was never set reads as 0, the non-default case;
     * callers compare against 1 rather than test a boolean.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}

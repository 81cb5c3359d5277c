/*
 * Public-field holder for one service order listing: ids, store, price, addresses, visit times,
 * contact, payment and state flags.
 */
package com.cynerex.bean;

public class CivilianOrderItemBean {
    public String orderId;
    public String orderSn;
    public String orderDesc;
    public int serviceId;
    public int storeId;
    public String storeName;
    public String storeLogo;
    public String gatheringType;
    /**
     * Stored as a binary float, so amounts such as 0.1 are not held exactly.
     */
    public float actualServicePrice;
    public String detailAddress;
    public String toDoorTime;
    public String regionAddress;
    public String actualToDoorTime;
    public String servicePersonalContact;
    public String servicePersonalName;
    public String paymentId;
    public String payState;
    public int orderState;
    public String orderTime;
    public String serviceName;
    //timeoutFlag true 超时 false 自提
    public boolean timeoutFlag;
    /**
     * These flags, like timeoutFlag, are primitive booleans and read false when unset.
     */
    public boolean customerCancelFlag ;
    public boolean storeCancelFlag;
    public boolean scoreFlag ;//false 可评价， true 不可评价

}

package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

public class BianminPayBean extends BaseBean {

    /**
     * id	订单id		String
     * orderSn	订单编号		String
     * orderType	订单类型		int
     * serviceId	产品id		int
     * storeId	店铺id		int
     * storeServiceId	商户服务ID		int
     * customerId	顾客id		int
     * serviceContactName	服务联系人		String
     * serviceContactPhone	服务联系电话
     * payAmount	订单支付金额
     * payState	订单支付状态
     * customerPhone	客户电话
     * serviceAmount	服务金额
     * rejectionFlag	是否打回
     * timeoutFlag	是否超时
     * customerCancelFlag	是否顾客取消
     * orderFlow	订单流程
     * remark	备注
     * regionAddress	区域地址
     * detailAddress	详细地址
     * toDoorTime	约定时间（上门服务开始时间）
     * orderState	订单状态
     * orderTime	下单时间
     * orderExpiredTime	过期时间
     * scoreFlag	是否打分标志
     * actualServicePrice	实际服务价格
     */
    private String id;
    /**
     * The order number is a string kept apart from id, which is also a string; the class never
     * derives one from the other.
     */
    private String orderSn;
    /**
     * A raw int code with no named constants in this class, so its meaning must be agreed with
     * whoever fills it; 0 until set.
     */
    private int orderType;
    private String serviceContactPhone;
    /**
     * A double, so a value such as 0.1 is a binary approximation; sums and comparisons need
     * rounding rather than exact equality.
     */
    private double payAmount;
    /**
     * Unlike payAmount, this amount is a string and is returned exactly as given, with no parsing
     * or number check.
     */
    private String diffPayAmount;
    /**
     * Int code like orderType; 0 until set, which cannot be told apart from a real code of 0.
     */
    private int payState;
    private String customerPhone;
    /**
     * Kept separately from payAmount and actualServicePrice; nothing in the class computes one
     * from another or checks that they agree.
     */
    private double serviceAmount;
    /**
     * The three flags are independent booleans that default to false, and setting one never clears
     * another.
     */
    private boolean rejectionFlag;
    private boolean timeoutFlag;
    private boolean customerCancelFlag;
    /**
     * Int code for the order's flow step; the class enforces no order between values.
     */
    private int orderFlow;
    private String remark;
    private String regionAddress;
    /**
     * A string, unlike the long timestamps below, so it cannot be compared with them numerically
     * without parsing first.
     */
    private String toDoorTime;
    private String detailAddress;
    /**
     * Not listed in the field comment above; an int code that is 0 until set.
     */
    private int gatheringType;
    private int orderState;
    /**
     * Both times are longs with no unit fixed here, and nothing checks that the expiry comes after
     * the order time.
     */
    private long orderExpiredTime;
    private long orderTime;
    private boolean scoreFlag;
    private double actualServicePrice;
    /**
     * The four related ids are ints, while the order's own id is a string, so matching them
     * against string ids needs conversion.
     */
    private int customerId;
    private int serviceId;
    private int storeId;
    private int storeServiceId;

    public String getDiffPayAmount() {
        return diffPayAmount;
    }

    public void setDiffPayAmount(String diffPayAmount) {
        this.diffPayAmount = diffPayAmount;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getServiceContactPhone() {
        return serviceContactPhone;
    }

    public void setServiceContactPhone(String serviceContactPhone) {
        this.serviceContactPhone = serviceContactPhone;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getOrderExpiredTime() {
        return orderExpiredTime;
    }

    public void setOrderExpiredTime(long orderExpiredTime) {
        this.orderExpiredTime = orderExpiredTime;
    }

    public String getRegionAddress() {
        return regionAddress;
    }

    public void setRegionAddress(String regionAddress) {
        this.regionAddress = regionAddress;
    }

    public boolean isRejectionFlag() {
        return rejectionFlag;
    }

    public void setRejectionFlag(boolean rejectionFlag) {
        this.rejectionFlag = rejectionFlag;
    }

    public boolean isCustomerCancelFlag() {
        return customerCancelFlag;
    }

    public void setCustomerCancelFlag(boolean customerCancelFlag) {
        this.customerCancelFlag = customerCancelFlag;
    }

    public int getOrderFlow() {
        return orderFlow;
    }

    public void setOrderFlow(int orderFlow) {
        this.orderFlow = orderFlow;
    }

    public boolean isScoreFlag() {
        return scoreFlag;
    }

    public void setScoreFlag(boolean scoreFlag) {
        this.scoreFlag = scoreFlag;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public boolean isTimeoutFlag() {
        return timeoutFlag;
    }

    public void setTimeoutFlag(boolean timeoutFlag) {
        this.timeoutFlag = timeoutFlag;
    }

    public double getActualServicePrice() {
        return actualServicePrice;
    }

    public void setActualServicePrice(double actualServicePrice) {
        this.actualServicePrice = actualServicePrice;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getToDoorTime() {
        return toDoorTime;
    }

    public void setToDoorTime(String toDoorTime) {
        this.toDoorTime = toDoorTime;
    }

    public int getGatheringType() {
        return gatheringType;
    }

    public void setGatheringType(int gatheringType) {
        this.gatheringType = gatheringType;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Declared here, beside its accessors rather than with the other fields, but it behaves the
     * same way and is null until set.
     */
    private String serviceContactName;
    public String getServiceContactName() {
        return serviceContactName;
    }

    public void setServiceContactName(String serviceContactName) {
        this.serviceContactName = serviceContactName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStoreServiceId() {
        return storeServiceId;
    }

    public void setStoreServiceId(int storeServiceId) {
        this.storeServiceId = storeServiceId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Not listed in the field comment above; an int code that is 0 until set, stored separately
     * from payState.
     */
    private int diffPayState;

    public int getDiffPayState() {
        return diffPayState;
    }

    public void setDiffPayState(int diffPayState) {
        this.diffPayState = diffPayState;
    }

}

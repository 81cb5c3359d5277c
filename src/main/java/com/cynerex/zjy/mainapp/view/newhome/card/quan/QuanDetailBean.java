/*
 * Holds one coupon's detail record, as returned by the ticket detail request and read by
 * QuanDetailActivity.showData. Fields are plain values with one getter and one setter each, plus a
 * nested QrDetailBean carrying the text that is encoded into the QR image. Several int fields act
 * as switches that the activity compares with 1 to show or hide sections. The detail screen never
 * reads the fields typed Object.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import com.cynerex.bean.BaseBean;

public class QuanDetailBean extends BaseBean{

    private String createTime;
    private Object ticketChannel;
    /**
     * An empty or null rule hides the rule row; otherwise the text goes into the detail view.
     */
    private String examineRule;
    /**
     * Shown only when realNameSign is 1, and then masked by the activity; a null value is shown as
     * empty text.
     */
    private String idCard;
    /**
     * Compared with 1: 1 shows the redeemed-count row, and any other value hides it.
     */
    private int faceValueSign;
    private String merchantName;
    /**
     * End of validity; the activity shows only the first 16 characters of this and of
     * useStartTime, so both must be non-null and at least 16 characters long.
     */
    private String useEndTime;
    private String outerAddress;
    private Object examineList;
    private Object updateBy;
    /**
     * Text placed in the activity's description view below the coupon name.
     */
    private String examineLimit;
    private int id;
    private String ticketCode;
    /**
     * Source of the QR text; if it is null, drawing the QR code fails and the activity shows an
     * error toast instead of the real-name and face-value sections.
     */
    private QrDetailBean qrDetail;
    private int ticketType;
    private Object updateTime;
    private Object examineDayNumLimit;
    /**
     * 1 makes the real-name and ID rows visible; other values leave them as the layout defines
     * them.
     */
    private int realNameSign;
    private String realName;
    private Object createBy;
    private int deleted;
    /**
     * Redeemed count. The activity subtracts it from examineNumLimit to get the remaining count,
     * with no clamping at zero.
     */
    private int examinedNum;
    /**
     * Face value kept as text; the activity prefixes it with ¥ and does not parse it.
     */
    private String faceValue;
    /**
     * Redemption limit; a value of exactly 1 hides both the used and remaining rows.
     */
    private int examineNumLimit;
    private int giveSign;
    private int ticketStatus;
    private Object remark;
    private int merchantId;
    private int ticketId;
    private String ticketName;
    private String mobile;
    /**
     * An empty or null address hides the address row.
     */
    private String examineAddress;
    private Object giveTime;
    private String useStartTime;
    /**
     * 1 marks a dynamic coupon: the activity shows a countdown and fetches this record again every
     * 60 seconds.
     */
    private int isDynamic;
    private Object isValid;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getFaceValueSign() {
        return faceValueSign;
    }

    public void setFaceValueSign(int faceValueSign) {
        this.faceValueSign = faceValueSign;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getOuterAddress() {
        return outerAddress;
    }

    public void setOuterAddress(String outerAddress) {
        this.outerAddress = outerAddress;
    }

    public Object getExamineList() {
        return examineList;
    }

    public void setExamineList(Object examineList) {
        this.examineList = examineList;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public String getExamineLimit() {
        return examineLimit;
    }

    public void setExamineLimit(String examineLimit) {
        this.examineLimit = examineLimit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public int getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(int isDynamic) {
        this.isDynamic = isDynamic;
    }

    public Object getGiveTime() {
        return giveTime;
    }

    public void setGiveTime(Object giveTime) {
        this.giveTime = giveTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public Object getIsValid() {
        return isValid;
    }

    public void setIsValid(Object isValid) {
        this.isValid = isValid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public QrDetailBean getQrDetail() {
        return qrDetail;
    }

    public void setQrDetail(QrDetailBean qrDetail) {
        this.qrDetail = qrDetail;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getExamineDayNumLimit() {
        return examineDayNumLimit;
    }

    public void setExamineDayNumLimit(Object examineDayNumLimit) {
        this.examineDayNumLimit = examineDayNumLimit;
    }

    public int getRealNameSign() {
        return realNameSign;
    }

    public void setRealNameSign(int realNameSign) {
        this.realNameSign = realNameSign;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getExamineRule() {
        return examineRule;
    }

    public void setExamineRule(String examineRule) {
        this.examineRule = examineRule;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getExaminedNum() {
        return examinedNum;
    }

    public void setExaminedNum(int examinedNum) {
        this.examinedNum = examinedNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public int getExamineNumLimit() {
        return examineNumLimit;
    }

    public void setExamineNumLimit(int examineNumLimit) {
        this.examineNumLimit = examineNumLimit;
    }

    public int getGiveSign() {
        return giveSign;
    }

    public void setGiveSign(int giveSign) {
        this.giveSign = giveSign;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public Object getTicketChannel() {
        return ticketChannel;
    }

    public void setTicketChannel(Object ticketChannel) {
        this.ticketChannel = ticketChannel;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getExamineAddress() {
        return examineAddress;
    }

    public void setExamineAddress(String examineAddress) {
        this.examineAddress = examineAddress;
    }

    /**
     * Nested QR payload; the activity reads only qrCode, as the content of the generated image.
     */
    public static class QrDetailBean {

        private String qrCode;
        /**
         * Typed Object, so the bean fixes no type for it; the activity does not read it.
         */
        private Object expirationTime;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public Object getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(Object expirationTime) {
            this.expirationTime = expirationTime;
        }
    }
}

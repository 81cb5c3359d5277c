/*
 * Holds one customer evaluation of a service order: order and record ids, five ratings, reviewer
 * name and avatar, written text, an image list and a few further values. Fields are private and
 * reached only through getters and setters. Because it extends BaseBean, save() stores it under
 * the class-name key, so all instances share one stored slot.
 */
package com.cynerex.bean;

import java.util.List;

public class BianminCommentBean extends BaseBean {
    private Integer orderId;//订单id

    /**
     * The five ratings are boxed Integer, so an unset score stays null and auto-unboxing it into
     * an int throws NullPointerException.
     */
    private Integer serviceAttitudeScore;//服务态度评分

    private Integer serviceSpecificationScore;//服务规范评分

    private Integer toDoorSpeedScore;//上门速度评分

    private Integer serviceQualityScore;//服务质量

    private Integer servicePriceScore;//服务价格评分

    private String realName;//客户姓名

    private String realAvatar;//头像

    private String otherEvaluation;//评价

    private Boolean newX;

    /**
     * Accessors for this list are named getImgs and setImgs, so accessor-based tools see a
     * property called imgs while field-based serializers use the name imgsArr.
     */
    private List<String> imgsArr;//评价图集

    private Integer id;

    private Integer wordmouth;

    private String serviceNmae;

    /**
     * Returns the stored list itself, so changes through the returned reference alter this bean.
     */
    public List<String> getImgs() {
        return imgsArr;
    }

    public void setImgs(List<String> imgsArr) {
        this.imgsArr = imgsArr;
    }

    /**
     * Boxed Boolean that may be null, so test it with Boolean.TRUE.equals rather than unboxing it.
     */
    public Boolean getNewX() {
        return newX;
    }

    public void setNewX(Boolean newX) {
        this.newX = newX;
    }

    public String getOtherEvaluation() {
        return otherEvaluation;
    }

    public void setOtherEvaluation(String otherEvaluation) {
        this.otherEvaluation = otherEvaluation;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getServiceAttitudeScore() {
        return serviceAttitudeScore;
    }

    public void setServiceAttitudeScore(Integer serviceAttitudeScore) {
        this.serviceAttitudeScore = serviceAttitudeScore;
    }

    public String getRealAvatar() {
        return realAvatar;
    }

    public void setRealAvatar(String realAvatar) {
        this.realAvatar = realAvatar;
    }

    public Integer getServiceSpecificationScore() {
        return serviceSpecificationScore;
    }

    public void setServiceSpecificationScore(Integer serviceSpecificationScore) {
        this.serviceSpecificationScore = serviceSpecificationScore;
    }

    public Integer getWordmouth() {
        return wordmouth;
    }

    public void setWordmouth(Integer wordmouth) {
        this.wordmouth = wordmouth;
    }

    public Integer getServiceQualityScore() {
        return serviceQualityScore;
    }

    public void setServiceQualityScore(Integer serviceQualityScore) {
        this.serviceQualityScore = serviceQualityScore;
    }

    public Integer getToDoorSpeedScore() {
        return toDoorSpeedScore;
    }

    public void setToDoorSpeedScore(Integer toDoorSpeedScore) {
        this.toDoorSpeedScore = toDoorSpeedScore;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getServicePriceScore() {
        return servicePriceScore;
    }

    public void setServicePriceScore(Integer servicePriceScore) {
        this.servicePriceScore = servicePriceScore;
    }

    public String getServiceNmae() {
        return serviceNmae;
    }

    public void setServiceNmae(String serviceNmae) {
        this.serviceNmae = serviceNmae;
    }

}

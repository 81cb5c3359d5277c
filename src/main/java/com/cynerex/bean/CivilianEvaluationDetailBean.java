/*
 * Public-field holder for one order evaluation, with every score kept as a string.
 */
package com.cynerex.bean;

public class CivilianEvaluationDetailBean {
    public String id;
    public String orderId;
    public String serviceAttitudeScore;
    public String serviceSpecificationScore;
    /**
     * Only this score has a default, "10"; the other scores start null.
     */
    public String toDoorSpeedScore="10";
    public String serviceQualityScore;
    public String servicePriceScore;
    public String customerId;
    public String otherEvaluation;//评论内容
    public String imgs;//图片
}

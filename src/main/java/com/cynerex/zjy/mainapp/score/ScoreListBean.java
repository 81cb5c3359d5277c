/*
 * Plain data holder extending BaseBean, with one String field and two nested beans, each behind a
 * getter and a setter; nothing is computed or validated, so null values pass through unchanged.
 */
package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

public class ScoreListBean extends BaseBean {
    /**
     * Kept as a String, so no numeric parsing or formatting happens in this bean.
     */
    private String integralDoneDateSum;
    private IntegralBean integral;
    private IntegralDetailBean integralDetail;

    public String getIntegralDoneDateSum() {
        return integralDoneDateSum;
    }

    public void setIntegralDoneDateSum(String integralDoneDateSum) {
        this.integralDoneDateSum = integralDoneDateSum;
    }

    public IntegralBean getIntegral() {
        return integral;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }

    public IntegralDetailBean getIntegralDetail() {
        return integralDetail;
    }

    public void setIntegralDetail(IntegralDetailBean integralDetail) {
        this.integralDetail = integralDetail;
    }
}

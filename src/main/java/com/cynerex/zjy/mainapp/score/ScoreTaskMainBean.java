/*
 * Holds a parsed score task summary: a total string, one IntegralBean and a list of
 * ScoreTaskListBean entries. Each one has a plain getter and setter with no checks or defaults, so
 * any field that was never set reads as null.
 */
package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class ScoreTaskMainBean extends BaseBean {
    public String getIntegralDoneDateSum() {
        return integralDoneDateSum;
    }

    public void setIntegralDoneDateSum(String integralDoneDateSum) {
        this.integralDoneDateSum = integralDoneDateSum;
    }

    String integralDoneDateSum;

    public IntegralBean getIntegral() {
        return integral;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }

    public List<ScoreTaskListBean> getIntegralSummary() {
        return integralSummary;
    }

    public void setIntegralSummary(List<ScoreTaskListBean> integralSummary) {
        this.integralSummary = integralSummary;
    }

    IntegralBean integral;
    List<ScoreTaskListBean> integralSummary;


}

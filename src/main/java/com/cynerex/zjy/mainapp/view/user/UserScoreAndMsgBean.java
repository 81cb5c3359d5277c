/*
 * Holds a user's integral figures, several time values, and an integral text and URL on top of
 * BaseBean. It has one getter and one setter per field and no other logic, so each value comes
 * back exactly as it was last set. Int and long fields read 0 and object fields read null until
 * they are set.
 */
package com.cynerex.zjy.mainapp.view.user;

import com.cynerex.bean.BaseBean;

public class UserScoreAndMsgBean extends BaseBean {

    private int uid;
    private int integral;
    /**
     * allIntegral and subIntegral are separate fields; nothing here keeps them consistent with
     * integral.
     */
    private int allIntegral;
    private int subIntegral;
    private String subTime;
    private String addTime;
    private String signData;
    /**
     * A long, while the other time fields are strings; this class fixes neither a unit nor a
     * format.
     */
    private long createTime;
    private String integralText;
    private String integralUrl;
    /**
     * Typed Object, so whatever value is set comes back unconverted, and callers must check its
     * type before treating it as text.
     */
    private Object createTimeStr;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getAllIntegral() {
        return allIntegral;
    }

    public void setAllIntegral(int allIntegral) {
        this.allIntegral = allIntegral;
    }

    public int getSubIntegral() {
        return subIntegral;
    }

    public void setSubIntegral(int subIntegral) {
        this.subIntegral = subIntegral;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getIntegralText() {
        return integralText;
    }

    public void setIntegralText(String integralText) {
        this.integralText = integralText;
    }

    public String getIntegralUrl() {
        return integralUrl;
    }

    public void setIntegralUrl(String integralUrl) {
        this.integralUrl = integralUrl;
    }

    public Object getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(Object createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}

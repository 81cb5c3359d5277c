/*
 * Plain data holder for one points record, filled through its setters and read by MyScoreAdapter.
 */
package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

/**
 * One points record: what it was for, when, and the points gained (positive) or spent (negative).
 */
public class ScoreBean extends BaseBean {
    private String id;
    private String notes;
    /**
     * Signed change in points; MyScoreAdapter adds "+" only when it is above zero.
     */
    private int integral;
    /**
     * Kept as text and shown unchanged, so its format is whatever the reply carries.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

/**
 * One points task: notes, points got so far of the upper limit, done flag, and where to do it (linkType 1 in-app route, else web).
 */
public class ScoreTaskBean extends BaseBean {
    private String notes;
    private int integral;
    private int upIntegral;
    private boolean complete;
    private String linkUrl;
    private int linkType;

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

    public int getUpIntegral() {
        return upIntegral;
    }

    public void setUpIntegral(int upIntegral) {
        this.upIntegral = upIntegral;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}

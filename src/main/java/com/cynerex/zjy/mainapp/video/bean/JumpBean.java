/*
 * Plain data holder for a jump target: link fields, a resource id and action fields, each with a
 * getter and setter. The fields are public too, so code can read or write them directly, bypassing
 * the accessors. actionType is the only field with a non-null default. The int fields start at 0
 * and the other strings at null.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

/**
 * description: 跳转的Bean
 */
public class JumpBean extends BaseBean {
    public int id;
    /**
     * isLink and itemcount are strings rather than a boolean or a number, so any check on them has
     * to compare or parse the text.
     */
    public String isLink;
    public String linkType;
    public int linkModid;
    public String resourceId;
    public String linkTo;
    public String linkUrl;
    public String itemcount;
    public String actionModule;
    public String actionCode;
    /**
     * Defaults to "adv", so a bean whose action type is never set still reports "adv" from
     * getActionType and toString.
     */
    public String actionType = "adv";
    /**
     * As an int, an unset actionId reads 0, so 0 cannot be told apart from a missing value. The
     * same holds for id and linkModid.
     */
    public int actionId;

    @Override
    public String toString() {
        // Quotes every string field and leaves ints bare, for example id=3, isLink='1'. A null
        // string prints as 'null' inside the quotes.
        return "JumpBean{" +
                "id=" + id +
                ", isLink='" + isLink + '\'' +
                ", linkType='" + linkType + '\'' +
                ", linkModid=" + linkModid +
                ", resourceId='" + resourceId + '\'' +
                ", linkTo='" + linkTo + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", itemcount='" + itemcount + '\'' +
                ", actionModule='" + actionModule + '\'' +
                ", actionCode='" + actionCode + '\'' +
                ", actionType='" + actionType + '\'' +
                ", actionId=" + actionId +
                '}';
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public int getLinkModid() {
        return linkModid;
    }

    public void setLinkModid(int linkModid) {
        this.linkModid = linkModid;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getItemcount() {
        return itemcount;
    }

    public void setItemcount(String itemcount) {
        this.itemcount = itemcount;
    }

    public String getActionModule() {
        return actionModule;
    }

    public void setActionModule(String actionModule) {
        this.actionModule = actionModule;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

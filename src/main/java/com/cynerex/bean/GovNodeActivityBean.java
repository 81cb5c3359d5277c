/*
 * Holds one activity entry as public fields with matching accessors. Nothing is computed or
 * checked; the sign-up flag and permission list may be null when absent.
 */
package com.cynerex.bean;

import java.util.List;

/**
 * An activity entry of a department node list: title, organiser, publish time, cover image,
 * whether sign-up is still open, and its web url guarded by permission.
 */
public class GovNodeActivityBean extends BaseBean {
    public String infoId;
    public String title;
    public String createor;
    public String publishDate;
    /**
     * A single cover image string, unlike the image list that news entries carry.
     */
    public String img1;
    /**
     * Boxed Boolean, so it is null when never set. Unboxing it directly, as in if
     * (getIsCanSign()), throws NullPointerException in that case, so callers compare with
     * Boolean.TRUE instead.
     */
    public Boolean isCanSign;
    public String url;
    /**
     * Stored by reference and null when never set. This class itself runs no permission check.
     */
    public List<Integer> permission;

    public GovNodeActivityBean() {
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateor() {
        return createor;
    }

    public void setCreateor(String createor) {
        this.createor = createor;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public Boolean getIsCanSign() {
        return isCanSign;
    }

    public void setIsCanSign(Boolean isCanSign) {
        this.isCanSign = isCanSign;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Integer> getPermission() {
        return permission;
    }

    public void setPermission(List<Integer> permission) {
        this.permission = permission;
    }

}

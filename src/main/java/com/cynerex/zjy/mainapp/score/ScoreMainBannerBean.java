/*
 * Data holder for one banner or category entry, filled through its setters, with no logic of its
 * own.
 */
package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

/**
 * A points-mall banner or category (gdmm lists): isShow 0 hides a category.
 */
public class ScoreMainBannerBean extends BaseBean {
    private String id;
    private String name;
    /**
     * Picture for the entry, kept as text exactly as received.
     */
    private String imgUrl;
    private String linkUrl;
    /**
     * An int flag rather than a boolean; it is 0 until set, and 0 is the value that hides a
     * category.
     */
    private int isShow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}

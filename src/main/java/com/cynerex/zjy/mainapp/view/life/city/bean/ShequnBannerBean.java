/*
 * Plain data holder for one community banner, with an id, title, cover image and jump link, each
 * read and written through its getter and setter.
 */
package com.cynerex.zjy.mainapp.view.life.city.bean;

import com.cynerex.bean.BaseBean;

/**
 * An activity banner of the community home (api/commindex/indexpage): cover image and the
 * in-app link it opens.
 */
public class ShequnBannerBean extends BaseBean {
    String id;
    String title;
    String cover;
    String zjyJumpUrl;

    /**
     * Public no-argument constructor so reflection-based parsers can create the object before
     * setting its fields.
     */
    public ShequnBannerBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getZjyJumpUrl() {
        return zjyJumpUrl;
    }

    public void setZjyJumpUrl(String zjyJumpUrl) {
        this.zjyJumpUrl = zjyJumpUrl;
    }

}

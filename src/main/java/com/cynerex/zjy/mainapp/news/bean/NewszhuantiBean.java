/*
 * Carries one entry's fields as plain strings, with getters and setters, and adds nothing to
 * BaseBean beyond them. It does no parsing, checking or defaulting, so each getter returns null
 * until its setter runs.
 */
package com.cynerex.zjy.mainapp.news.bean;

import com.cynerex.bean.BaseBean;

/**
 * One topic (专题) entry or one headline banner item. type "html5" opens linkurl in the web view;
 * anything else opens the topic list by nav_id. A zjyJumpUrl, when set, routes through JumpUtils.
 */
public class NewszhuantiBean extends BaseBean {

    private String id;
    private String nav_id;
    private String name;
    private String title;
    private String cover;
    /**
     * Kept as the text it was given. Nothing here parses it into a date, so any format checks fall
     * to the code that shows it.
     */
    private String post_date;
    /**
     * Stored as given. The class never checks it against a set of values, so an unknown type
     * reaches callers unchanged.
     */
    private String type;
    private String linkurl;
    private String zjyJumpUrl;
    /**
     * Like every field here, it is passed through untouched, and the setters take null and empty
     * strings alike.
     */
    private String attrs_full;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNav_id() {
        return nav_id;
    }

    public void setNav_id(String nav_id) {
        this.nav_id = nav_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getZjyJumpUrl() {
        return zjyJumpUrl;
    }

    public void setZjyJumpUrl(String zjyJumpUrl) {
        this.zjyJumpUrl = zjyJumpUrl;
    }

    public String getAttrs_full() {
        return attrs_full;
    }

    public void setAttrs_full(String attrs_full) {
        this.attrs_full = attrs_full;
    }
}

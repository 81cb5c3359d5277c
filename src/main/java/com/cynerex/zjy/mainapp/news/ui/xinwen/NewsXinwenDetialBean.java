/*
 * Carries one news item for a day: identifier, source name, source avatar address, post date,
 * title and a raw badge string. The fragment and adapter read these through the getters. They send
 * the identifier as the "resource_id" extra when opening the video activity, and parse the badge
 * string into up to two labels.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

import com.cynerex.bean.BaseBean;

public class NewsXinwenDetialBean extends BaseBean {

    String id;
    String post_source;
    String source_avatar;
    String post_date;
    String post_title;
    String smeta;
    /**
     * Comma-separated entries of the form text|hexcolour, for example "Hot|FF0000,New|00AA00"; an
     * empty value leaves both badge views hidden.
     */
    String attrs_full;

    public String getAttrs_full() {
        return attrs_full;
    }

    public void setAttrs_full(String attrs_full) {
        this.attrs_full = attrs_full;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPost_source() {
        return post_source;
    }

    public void setPost_source(String post_source) {
        this.post_source = post_source;
    }

    public String getSource_avatar() {
        return source_avatar;
    }

    public void setSource_avatar(String source_avatar) {
        this.source_avatar = source_avatar;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getSmeta() {
        return smeta;
    }

    public void setSmeta(String smeta) {
        this.smeta = smeta;
    }
}

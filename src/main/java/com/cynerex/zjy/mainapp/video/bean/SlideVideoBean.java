/*
 * Plain record of one banner slide: six string fields, each stored and returned unchanged by its
 * setter and getter.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

/**
 * A slide of the video banners. A slide with a zjyJumpUrl opens that link; the others only show.
 */
public class SlideVideoBean extends BaseBean {
    /**
     * id stays a String, so compare ids with equals; it is null until set.
     */
    private String id;
    private String title;
    private String cover;
    private String nickname;
    private String address;
    /**
     * The bean only stores zjyJumpUrl; deciding whether a slide opens a link, including how an
     * empty string counts, is up to the code that reads it.
     */
    private String zjyJumpUrl;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZjyJumpUrl() {
        return zjyJumpUrl;
    }

    public void setZjyJumpUrl(String zjyJumpUrl) {
        this.zjyJumpUrl = zjyJumpUrl;
    }

}

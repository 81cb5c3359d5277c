/*
 * Plain record of one recorded programme, five strings each stored and returned unchanged with no
 * checks.
 */
package com.cynerex.zjy.mainapp.video.broadcast.bean;

import com.cynerex.bean.BaseBean;

/**
 * A recorded radio programme of a topic day (nav3/dtlist). link is the audio address; logo the
 * host's picture.
 */
public class BroadTopicBean extends BaseBean {
    /**
     * id is a String, so compare it with equals; it is null until set.
     */
    private String id;
    private String title;
    private String author;
    private String logo;
    /**
     * link is stored unchecked; if it is handed to MP3Player.init, a bad or unreadable address
     * ends in onError rather than an exception.
     */
    private String link;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}

package com.cynerex.zjy.mainapp.video.broadcast.bean;

import com.cynerex.bean.BaseBean;

/**
 * A radio topic tab. day is the day its history opens on.
 */
public class BroadcastTopicBean extends BaseBean {
    private String id;
    private String title;
    private String day;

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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

}

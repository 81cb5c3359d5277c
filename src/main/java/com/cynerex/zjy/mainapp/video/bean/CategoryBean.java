package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

/**
 * A page of the video zone. tpl picks the page (jytimeHomePage, jytimeLive, jytimeMonitor,
 * jytimeTV); name is the tab label.
 */
public class CategoryBean extends BaseBean {
    private String id;
    private String name;
    private String tpl;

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

    public String getTpl() {
        return tpl;
    }

    public void setTpl(String tpl) {
        this.tpl = tpl;
    }

}

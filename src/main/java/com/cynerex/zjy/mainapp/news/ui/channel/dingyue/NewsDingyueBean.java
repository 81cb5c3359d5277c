package com.cynerex.zjy.mainapp.news.ui.channel.dingyue;

import com.cynerex.bean.BaseBean;

/**
 * One subscription account (订阅号). dingyue is "1" while the reader follows it. The detail screen
 * receives the whole bean as the Serializable extra "data" and loads its articles by id.
 */
public class NewsDingyueBean extends BaseBean {

    String id;
    String name;
    String info;
    String source_avatar;
    String dingyue;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSource_avatar() {
        return source_avatar;
    }

    public void setSource_avatar(String source_avatar) {
        this.source_avatar = source_avatar;
    }

    public String getDingyue() {
        return dingyue;
    }

    public void setDingyue(String dingyue) {
        this.dingyue = dingyue;
    }
}

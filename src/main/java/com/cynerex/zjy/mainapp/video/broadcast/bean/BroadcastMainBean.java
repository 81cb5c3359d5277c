/*
 * Holds a logo string and a list of BroadcastTopicBean topics on top of BaseBean; setters store
 * and getters return the same references.
 */
package com.cynerex.zjy.mainapp.video.broadcast.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class BroadcastMainBean extends BaseBean {
    String logo;
    List<BroadcastTopicBean> topic;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<BroadcastTopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<BroadcastTopicBean> topic) {
        this.topic = topic;
    }
}

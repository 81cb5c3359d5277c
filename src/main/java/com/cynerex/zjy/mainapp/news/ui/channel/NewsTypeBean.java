package com.cynerex.zjy.mainapp.news.ui.channel;

import com.cynerex.bean.BaseBean;

/**
 * One tab of the news hub. type picks the page (redian, jyrb, list, jyxw, bendi, jyh, zhuanti);
 * id is the channel id a "list" page loads and url the page a "jyrb" tab shows.
 */
public class NewsTypeBean extends BaseBean {

    private String id;
    private String title;
    private String type;
    private String url;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

/**
 * One item of a live room's shop. price is shown as sent; link is the goods web page.
 */
public class GoodsBean extends BaseBean {
    private String id;
    private String name;
    private String price;
    private String icon;
    private String link;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}

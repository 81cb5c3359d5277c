package com.cynerex.bean;

import java.util.List;

/**
 * One ad of the gov content system (app?template=ads): image, link or in-app page code, the permission list Router checks, and des (for coupon ads, the ticket id to claim).
 */
public class GovAdsBean extends BaseBean {
    public String id;
    public String name;
    public String img;
    public String url;
    public String pageCode;
    public String des;
    public List<Integer> permission;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<Integer> getPermission() {
        return permission;
    }

    public void setPermission(List<Integer> permission) {
        this.permission = permission;
    }
}

/*
 * Holds one banner entry as public fields with matching accessors. No method computes, checks or
 * defaults anything.
 */
package com.cynerex.bean;

import java.util.List;

/**
 * A banner entry of the ads template: image, link (url or pageCode), name, text and the
 * permission list that Router checks before opening it.
 */
public class NewHomeBannerBean extends BaseBean {
    public String id;
    public String name;
    /**
     * name and text are separate strings; neither is filled from the other.
     */
    public String text;
    public String img;
    /**
     * url and pageCode are both kept, and nothing here picks one over the other, so a caller that
     * follows the banner decides which applies when both are set.
     */
    public String url;
    public String pageCode;
    /**
     * Stored by reference and null when never set. Holding the list grants nothing by itself,
     * since this class performs no check.
     */
    public List<Integer> permission;

    public NewHomeBannerBean() {
    }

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public List<Integer> getPermission() {
        return permission;
    }

    public void setPermission(List<Integer> permission) {
        this.permission = permission;
    }

}

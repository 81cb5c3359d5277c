package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;

/**
 * One file of a post. type "image" shows url; any other type is a video whose cover is shown
 * and whose url is played. w and h are the pixel size of the file.
 */
public class ShequnPicBean extends BaseBean {

    private String type;
    private String url;
    private String cover;
    private double w;
    private double h;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public double getW() {
        return w;
    }

    public void setW(double w) {
        this.w = w;
    }

    public double getH() {
        return h;
    }

    public void setH(double h) {
        this.h = h;
    }

}

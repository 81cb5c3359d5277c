package com.cynerex.zjy.mainapp.view.main;

import com.cynerex.bean.BaseBean;

/**
 * A bottom tab as the server configures it (code navigate_index_bottom): title, selected icon
 * (icon) and unselected icon (homeImg).
 */
public class MainTabChildBean extends BaseBean {
    String title;
    String icon;
    String homeImg;
    String description;

    public MainTabChildBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHomeImg() {
        return homeImg;
    }

    public void setHomeImg(String homeImg) {
        this.homeImg = homeImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}

/*
 * Data holder for one tile or group, with getters and setters only. Because list holds the same
 * type, one class describes both a group and its tiles, and the nesting can go deeper.
 */
package com.cynerex.zjy.mainapp.vip.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One membership benefit tile (or, in grouped sections, a group with its tiles in list). iconStyle "1:1" asks for a square image.
 */
public class VipServiceBean extends BaseBean {
    private String title;
    private String description;
    private String icon;
    /**
     * Compared as text, so only the exact string "1:1" asks for a square; any other value, null
     * included, means no square.
     */
    private String iconStyle;
    private String url;
    /**
     * Mainly set on group entries, where it names the group above its tiles.
     */
    private String categoryName;
    /**
     * Null or empty on a plain tile and filled on a group; code that walks it must stop at entries
     * with no list.
     */
    private List<VipServiceBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconStyle() {
        return iconStyle;
    }

    public void setIconStyle(String iconStyle) {
        this.iconStyle = iconStyle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<VipServiceBean> getList() {
        return list;
    }

    public void setList(List<VipServiceBean> list) {
        this.list = list;
    }
}

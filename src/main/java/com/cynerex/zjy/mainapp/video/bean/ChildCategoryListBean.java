/*
 * Holds a channel tile's id, name, cover image and jump address as plain text, with a getter and a
 * setter for each and no checks or defaults.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

/**
 * A TV or radio channel tile. Without a zjyJumpUrl the radio screen opens with id.
 */
public class ChildCategoryListBean extends BaseBean {
    private String id;
    private String name;
    /**
     * Address of the tile picture, as it was sent.
     */
    private String cover;
    private String zjyJumpUrl;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getZjyJumpUrl() {
        return zjyJumpUrl;
    }

    public void setZjyJumpUrl(String zjyJumpUrl) {
        this.zjyJumpUrl = zjyJumpUrl;
    }

}

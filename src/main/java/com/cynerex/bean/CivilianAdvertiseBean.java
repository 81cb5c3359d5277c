/*
 * Carries one banner ad as public fields that also have getters and setters, so callers may read
 * it either way; no accessor validates or converts a value.
 */
package com.cynerex.bean;

/**
 * One convenience banner ad. linkType 1 opens linkUrl in the web view, 2 routes it through Router.codeJump.
 */
public class CivilianAdvertiseBean extends BaseBean {
    public String id;
    public String imageUrl;
    /**
     * Primitive int, so an ad whose link type was never set reads as 0, which matches neither 1
     * nor 2.
     */
    public int linkType;
    public String linkUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

/*
 * Holds one top-level service category as private fields with plain getters and setters: an id, a
 * display name and three image addresses. Every value is a string passed through unchanged.
 */
package com.cynerex.bean;

/**
 * One top-level convenience service category with its images.
 */
public class CivilianAllServiceItemBean extends BaseBean {
    private String id;
    private String categoryName;
    /**
     * Three separate image addresses are kept. Nothing here falls back from one to another when
     * one is missing, so each screen that shows an image must handle its own null.
     */
    private String logoUrl;
    private String bgimageUrl;
    private String detailImageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBgimageUrl() {
        return bgimageUrl;
    }

    public void setBgimageUrl(String bgimageUrl) {
        this.bgimageUrl = bgimageUrl;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }
}

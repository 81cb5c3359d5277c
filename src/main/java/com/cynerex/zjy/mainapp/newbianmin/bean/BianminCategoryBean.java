/*
 * Holds one category record: its id, names, several image URLs, an untyped description and the
 * nested list of services under it. Every field is private and reached through a plain getter and
 * setter pair with no validation or defaults, so each value stays null until it is set.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class BianminCategoryBean extends BaseBean {

    private String id;
    private String categoryName;
    private String logoUrl;
    /**
     * bgimageUrl and bgimageUrl2 are separate strings with no fallback between them; each getter
     * returns null when its own field is unset.
     */
    private String bgimageUrl;
    private String bgimageUrl2;
    private String detailImageUrl;
    /**
     * Typed as Object, so it accepts any value type; callers must check the runtime type before
     * treating it as text.
     */
    private Object description;
    private String categoryNameEN;

    /**
     * Second level under this category; it is null rather than empty when never assigned, so check
     * for null before iterating.
     */
    private List<BianminCategoryTwoBean> servicesList;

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

    public String getBgimageUrl2() {
        return bgimageUrl2;
    }

    public void setBgimageUrl2(String bgimageUrl2) {
        this.bgimageUrl2 = bgimageUrl2;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getCategoryNameEN() {
        return categoryNameEN;
    }

    public void setCategoryNameEN(String categoryNameEN) {
        this.categoryNameEN = categoryNameEN;
    }

    public List<BianminCategoryTwoBean> getServicesList() {
        return servicesList;
    }

    public void setServicesList(List<BianminCategoryTwoBean> servicesList) {
        this.servicesList = servicesList;
    }

}

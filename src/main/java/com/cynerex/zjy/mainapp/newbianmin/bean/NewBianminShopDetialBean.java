/*
 * Carries the store fields of a shop detail as plain properties with paired getters and setters
 * and no logic. The two flags are primitives with is-getters, so both read false until set.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

/**
 * The store part of a shop detail: name, logo, address, certified flag and whether the user collected it.
 */
public class NewBianminShopDetialBean extends BaseBean {
    /**
     * The id is a String kept as given; nothing here checks it for null or empty.
     */
    private String id;
    private String storeName;
    private String storeLogo;
    private String detailAddress;
    private boolean certified;
    /**
     * setInterest only changes this object's flag; nothing in the bean sends the change anywhere.
     */
    private boolean interest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public boolean isInterest() {
        return interest;
    }

    public void setInterest(boolean interest) {
        this.interest = interest;
    }
}

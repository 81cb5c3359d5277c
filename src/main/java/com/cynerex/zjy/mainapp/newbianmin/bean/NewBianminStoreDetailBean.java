/*
 * Wraps a single storeInfo object; the field is public, so the accessors are optional, and it is
 * null until set.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

public class NewBianminStoreDetailBean {

    public NewBianminShopDetialBean storeInfo;

    public NewBianminShopDetialBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(NewBianminShopDetialBean storeInfo) {
        this.storeInfo = storeInfo;
    }
}

/*
 * Bundles a shop page's data: the top-level category, the second-level service, the store profile,
 * a collect flag and the evaluation list. As a BaseBean it shares one stored slot keyed by class
 * name.
 */
package com.cynerex.bean;

import java.util.List;

public class BianminShopBean extends BaseBean {

    /**
     * Fields are package-private, so code in the same package can bypass the accessors.
     */
    CivilianAllServiceItemBean productCategory;//大类对象
    CivilianServiceItemTwoBean serviceInfo;//二级产品对象

    public CivilianAllServiceItemBean getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(CivilianAllServiceItemBean productCategory) {
        this.productCategory = productCategory;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Kept as a String, so callers compare text values instead of testing a boolean; it sits
     * between accessors but is an ordinary field.
     */
    String isCollect;//是否收藏

    public CivilianShopListItemBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(CivilianShopListItemBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public CivilianServiceItemTwoBean getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(CivilianServiceItemTwoBean serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public List<BianminCommentBean> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<BianminCommentBean> evaluationList) {
        this.evaluationList = evaluationList;
    }

    /**
     * Declared after the accessors that use them; Java field order does not affect the getters.
     */
    CivilianShopListItemBean storeInfo;//厂家档案
    List<BianminCommentBean> evaluationList;//评论列表
}

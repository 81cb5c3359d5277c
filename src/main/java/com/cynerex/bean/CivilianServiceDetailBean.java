/*
 * Public-field holder for a service's full detail: category, name, images, content, process,
 * notes, reference price, promise, creator, creation time and flags, all as strings.
 */
package com.cynerex.bean;

public class CivilianServiceDetailBean {

    public String id;
    public String productCategoryId;
    public String productName;
    public String productIcon;
    public String productImageUrl;
    public String productImageUrl2;
    public String serviceContent;
    public String serviceProcess;
    public String serviceDetail;
    public String specialMatter;
    public String referPrice;
    public String servicePromise;
    public String createrId;
    public String createTime;
    public String recommended;
    public String deleted;
}

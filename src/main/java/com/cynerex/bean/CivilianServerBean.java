/*
 * Describes one offered service: id, logo, icon, image, name, price and slogan. Fields are public
 * and also have plain getters and setters, so code may use either path; both read and write the
 * same field.
 */
package com.cynerex.bean;

public class CivilianServerBean {
    public String id;
    public String productLogo;//服务LOGO
    public String productIcon;
    public String productImageUrl;//服务图url
    public String productName;//服务名称
    /**
     * Price is text, not a number; parsing it with a number parser throws on non-numeric values.
     */
    public String servicePrice;//服务价格
    public String productSlogan;//商家描述

    /**
     * Accessors add no checks or conversion; a null field comes back as null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductLogo() {
        return productLogo;
    }

    public void setProductLogo(String productLogo) {
        this.productLogo = productLogo;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getProductSlogan() {
        return productSlogan;
    }

    public void setProductSlogan(String productSlogan) {
        this.productSlogan = productSlogan;
    }
}

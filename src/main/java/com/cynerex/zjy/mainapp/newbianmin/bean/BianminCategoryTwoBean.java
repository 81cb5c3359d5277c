/*
 * Stores a service's id, its name and two image strings, logo and icon, through plain setters that
 * check nothing.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

/**
 * One service under a convenience category.
 */
public class BianminCategoryTwoBean extends BaseBean {
    /**
     * The id is a string, so compare ids with equals rather than ==. Each field is null until its
     * setter runs.
     */
    private String id;
    private String productName;
    private String productLogo;
    private String productIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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
}

/*
 * Holds one second-level service as public fields with matching getters and setters: its id, name,
 * icon address and slogan, all strings passed through unchanged.
 */
package com.cynerex.bean;

/**
 * One second-level convenience service (a product under a category).
 */
public class CivilianServiceItemTwoBean extends BaseBean {
    /**
     * The fields are public as well as wrapped by accessors, so a direct write bypasses the
     * setters. None of the setters does more than assign.
     */
    public String id;
    public String productName;
    public String productIcon;
    public String productSlogan;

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

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getProductSlogan() {
        return productSlogan;
    }

    public void setProductSlogan(String productSlogan) {
        this.productSlogan = productSlogan;
    }
}

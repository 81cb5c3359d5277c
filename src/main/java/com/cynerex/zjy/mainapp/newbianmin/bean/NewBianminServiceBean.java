/*
 * Holds one service product's id, name, slogan, price and three image references as private fields
 * with plain accessors and no logic.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

public class NewBianminServiceBean extends BaseBean{

    /**
     * id
     * productName
     * productSlogan
     * servicePrice
     * productLogo
     * productIcon
     * productImageUrl
     */

    private int id;
    private String productName;

    private String productSlogan;
    /**
     * A double here, whereas ServiceSecondBean keeps servicePrice as a string, so moving a price
     * between the two needs conversion.
     */
    private double servicePrice;
    /**
     * The logo, icon and image URL are separate strings with no fallback between them; a null one
     * stays null.
     */
    private String productLogo;
    private String productIcon;
    private String productImageUrl;

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductSlogan() {
        return productSlogan;
    }

    public void setProductSlogan(String productSlogan) {
        this.productSlogan = productSlogan;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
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

    /**
     * The id is an int here, while the category beans use string ids, so matching across them
     * needs parsing.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}

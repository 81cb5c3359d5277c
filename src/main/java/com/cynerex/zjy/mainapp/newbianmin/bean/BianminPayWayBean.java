/*
 * Represents one payment option as a list row: id, active flag, name and icon, plus a local
 * checked flag that the screen sets.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

/**
 * One payment channel from paymentConfig/list. isActive 1 means offered; checked marks the chosen row on screen.
 */
public class BianminPayWayBean extends BaseBean {
    private int id;
    /**
     * This is an int, not a boolean. Only 1 means offered, so any other value, including the 0
     * that an unset field reads, does not.
     */
    private int isActive;
    private String paymentName;
    private String paymentIcon;
    /**
     * Starts false, so no row is chosen until setChecked(true) is called on one.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentIcon() {
        return paymentIcon;
    }

    public void setPaymentIcon(String paymentIcon) {
        this.paymentIcon = paymentIcon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Holds a QR code string and its expiry value, both kept as plain strings with a getter and setter
 * each, on top of BaseBean.
 */
package com.cynerex.zjy.mainapp.view.zjycode.bean;

import com.cynerex.bean.BaseBean;

public class ZjyPersonCodeBean extends BaseBean {
    private String expiresIn;
    private String qrCode;

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}

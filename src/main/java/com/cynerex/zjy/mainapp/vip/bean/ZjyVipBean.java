package com.cynerex.zjy.mainapp.vip.bean;

import com.cynerex.bean.BaseBean;

/**
 * The user's membership card: card expiry as a timestamp string and the page that shows its code.
 */
public class ZjyVipBean extends BaseBean {
    private int uid;
    private String phone;
    private String qrUrl;
    private String cardExpiredTime;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getCardExpiredTime() {
        return cardExpiredTime;
    }

    public void setCardExpiredTime(String cardExpiredTime) {
        this.cardExpiredTime = cardExpiredTime;
    }
}

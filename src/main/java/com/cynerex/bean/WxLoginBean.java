package com.cynerex.bean;

/**
 * Data of a WeChat or QQ login that has no user yet (errors 20191 and 20201): openid names the
 * account the new phone number is bound to.
 */
public class WxLoginBean extends BaseBean {

    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}

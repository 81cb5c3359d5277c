package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

/**
 * What step one of the merchant application keeps besides the form fields: the chosen organisation type symbol.
 */
public class BianminShopLoginStepOneBean extends BaseBean {
    public String orgType;

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }
}

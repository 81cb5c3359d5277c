/*
 * Wraps a single ShequnNewsDetailBean under the info field, exposed through one getter and setter.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;

public class ShequnNewsMainBean extends BaseBean {

    private ShequnNewsDetailBean info;

    public ShequnNewsDetailBean getInfo() {
        return info;
    }

    public void setInfo(ShequnNewsDetailBean info) {
        this.info = info;
    }
}

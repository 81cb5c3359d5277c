/*
 * Wraps a list of BianminShopBean in objs with a getter and setter; objs stays null until set.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class BianminShopListBean extends BaseBean {
    List<BianminShopBean> objs;

    public List<BianminShopBean> getObjs() {
        return objs;
    }

    public void setObjs(List<BianminShopBean> objs) {
        this.objs = objs;
    }
}

/*
 * Wraps a list of BianminShopPriceBean in objs with a getter and setter; objs is null until set,
 * so callers must check it before iterating.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class BianminShopPriceListBean extends BaseBean {
    List<BianminShopPriceBean> objs;

    public List<BianminShopPriceBean> getObjs() {
        return objs;
    }

    public void setObjs(List<BianminShopPriceBean> objs) {
        this.objs = objs;
    }
}

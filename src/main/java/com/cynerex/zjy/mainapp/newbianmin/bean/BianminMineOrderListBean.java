/*
 * Wraps a list of order records in objs, which stays null until set and is returned as the same
 * reference.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class BianminMineOrderListBean extends BaseBean {

    List<BianminMineOrderBean> objs;

    public List<BianminMineOrderBean> getObjs() {
        return objs;
    }

    public void setObjs(List<BianminMineOrderBean> objs) {
        this.objs = objs;
    }
}

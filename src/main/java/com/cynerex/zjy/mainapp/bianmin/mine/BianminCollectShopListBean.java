/*
 * Wraps the shop items in a single list field, which stays null until setList is called, so
 * readers check it before iterating.
 */
package com.cynerex.zjy.mainapp.bianmin.mine;

import com.cynerex.bean.BaseBean;
import com.cynerex.bean.CivilianShopListItemBean;
import java.util.List;

/**
 * One page of collected or browsed convenience shops.
 */
public class BianminCollectShopListBean extends BaseBean {
    private List<CivilianShopListItemBean> list;

    public List<CivilianShopListItemBean> getList() {
        return list;
    }

    public void setList(List<CivilianShopListItemBean> list) {
        this.list = list;
    }
}

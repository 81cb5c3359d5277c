/*
 * Wraps a list of MutiSearchChildBean entries, the type that MutiZwStaggeAdapter shows, on top of
 * BaseBean's fields.
 */
package com.cynerex.zjy.mainapp.view.search.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class MutiSearchListBean extends BaseBean {

    List<MutiSearchChildBean> list;

    public List<MutiSearchChildBean> getList() {
        return list;
    }

    public void setList(List<MutiSearchChildBean> list) {
        this.list = list;
    }
}

/*
 * Response body that carries the coupon list read by the coupon list screens.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class MyQuanListBean extends BaseBean {

    private List<MyQuanBean> list;

    public List<MyQuanBean> getList() {
        return list;
    }

    public void setList(List<MyQuanBean> list) {
        this.list = list;
    }
}

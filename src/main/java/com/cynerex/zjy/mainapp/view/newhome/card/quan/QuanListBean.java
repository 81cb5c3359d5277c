/*
 * Holds a list of QuanCategoryBean entries behind a plain getter and setter; the list stays null
 * until set.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class QuanListBean extends BaseBean {

    private List<QuanCategoryBean> list;

    public List<QuanCategoryBean> getList() {
        return list;
    }

    public void setList(List<QuanCategoryBean> list) {
        this.list = list;
    }


}

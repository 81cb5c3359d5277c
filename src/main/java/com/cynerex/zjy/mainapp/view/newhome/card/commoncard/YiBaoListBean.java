/*
 * Carries a list of YiBaoBean items on top of BaseBean, through a plain getter and setter.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class YiBaoListBean extends BaseBean {

    List<YiBaoBean> list;

    public List<YiBaoBean> getList() {
        return list;
    }

    public void setList(List<YiBaoBean> list) {
        this.list = list;
    }
}

/*
 * Data bean that extends BaseBean and carries a single Listobj value through a plain getter and
 * setter.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.dingyue;

import com.cynerex.bean.BaseBean;

public class NewsDingyueListBean extends BaseBean {
    Listobj listobj;

    public Listobj getListobj() {
        return listobj;
    }

    public void setListobj(Listobj listobj) {
        this.listobj = listobj;
    }
}

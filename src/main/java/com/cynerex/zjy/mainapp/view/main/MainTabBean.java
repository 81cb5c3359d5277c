/*
 * A response bean that carries the list of child tab entries.
 */
package com.cynerex.zjy.mainapp.view.main;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class MainTabBean extends BaseBean {
   List<MainTabChildBean> list;

    public List<MainTabChildBean> getList() {
        return list;
    }

    public void setList(List<MainTabChildBean> list) {
        this.list = list;
    }
}

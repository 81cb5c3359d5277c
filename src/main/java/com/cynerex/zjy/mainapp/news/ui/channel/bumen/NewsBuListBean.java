/*
 * Holds the payload of a category list reply: the entries to show, which stay null if the reply
 * carried none.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.bumen;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class NewsBuListBean extends BaseBean {


    List<NewsBuBean> list;


    public List<NewsBuBean> getList() {
        return list;
    }

    public void setList(List<NewsBuBean> list) {
        this.list = list;
    }
}

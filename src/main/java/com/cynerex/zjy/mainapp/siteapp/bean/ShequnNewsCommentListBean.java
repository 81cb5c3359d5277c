/*
 * Wraps a list of ShequnNewsCommentBean entries in one field, with a plain getter and setter that
 * do no checks.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class ShequnNewsCommentListBean extends BaseBean {

    private List<ShequnNewsCommentBean> list;

    public List<ShequnNewsCommentBean> getList() {
        return list;
    }

    public void setList(List<ShequnNewsCommentBean> list) {
        this.list = list;
    }
}

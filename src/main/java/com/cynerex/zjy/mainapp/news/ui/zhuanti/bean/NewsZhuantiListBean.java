/*
 * Wraps one list of topic beans. getList returns the stored list itself, which is null until set.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One page of topics (nav3/zhuanti).
 */
public class NewsZhuantiListBean extends BaseBean {

    private List<NewsZhuantiBean> list;

    public List<NewsZhuantiBean> getList() {
        return list;
    }

    public void setList(List<NewsZhuantiBean> list) {
        this.list = list;
    }
}

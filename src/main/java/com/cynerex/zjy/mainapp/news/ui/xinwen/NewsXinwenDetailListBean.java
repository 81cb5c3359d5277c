/*
 * Wraps the news items returned for one day; the fragment turns the first item into the top card
 * and lists the rest.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class NewsXinwenDetailListBean extends BaseBean {


    public List<NewsXinwenDetialBean> getList() {
        return list;
    }

    public void setList(List<NewsXinwenDetialBean> list) {
        this.list = list;
    }

    List<NewsXinwenDetialBean> list;

}

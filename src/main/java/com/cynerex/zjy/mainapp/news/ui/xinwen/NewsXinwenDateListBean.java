/*
 * Wraps the list of selectable days returned by the date request; the fragment treats its first
 * entry as the initial day.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class NewsXinwenDateListBean extends BaseBean {

    public List<NewsXinwenDateBean> getDaylist() {
        return daylist;
    }

    public void setDaylist(List<NewsXinwenDateBean> daylist) {
        this.daylist = daylist;
    }

    List<NewsXinwenDateBean> daylist;
}

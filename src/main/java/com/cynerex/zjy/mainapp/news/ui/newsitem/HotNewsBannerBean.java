/*
 * Holds the banner data for channel "4": top items, two lists of middle items, and the row
 * positions where NewsItemFragment.addBannerData places the two middle lists in the feed. Getters
 * and setters read and write the fields directly, with no copying or null checks.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class HotNewsBannerBean extends BaseBean {
    private List<HomeVideoBean> toplist; //置顶轮播图
    private List<HomeVideoBean> middlelist; //中间专题
    /**
     * A row position counted from 1. addBannerData inserts at this value minus one, and only when
     * the feed already has more rows than this value.
     */
    private int middle_index;

    private List<HomeVideoBean> middlelist2; //中间热点
    private int middle_index2;


    public List<HomeVideoBean> getToplist() {
        return toplist;
    }

    public void setToplist(List<HomeVideoBean> toplist) {
        this.toplist = toplist;
    }

    public List<HomeVideoBean> getMiddlelist() {
        return middlelist;
    }

    public void setMiddlelist(List<HomeVideoBean> middlelist) {
        this.middlelist = middlelist;
    }

    public int getMiddle_index() {
        return middle_index;
    }

    public void setMiddle_index(int middle_index) {
        this.middle_index = middle_index;
    }


    public List<HomeVideoBean> getMiddlelist2() {
        return middlelist2;
    }

    public void setMiddlelist2(List<HomeVideoBean> middlelist2) {
        this.middlelist2 = middlelist2;
    }


    public int getMiddle_index2() {
        return middle_index2;
    }

    public void setMiddle_index2(int middle_index2) {
        this.middle_index2 = middle_index2;
    }
}

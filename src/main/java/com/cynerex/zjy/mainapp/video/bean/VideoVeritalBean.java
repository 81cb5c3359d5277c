/*
 * Carries one current HomeVideoBean with a list of items placed before it (up_list) and a list
 * placed after it (down_list). The fields are package-private, so same-package code can read them
 * without the getters.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class VideoVeritalBean extends BaseBean {

    List<HomeVideoBean> up_list;
    HomeVideoBean current;
    List<HomeVideoBean> down_list;

    public List<HomeVideoBean> getUp_list() {
        return up_list;
    }

    public void setUp_list(List<HomeVideoBean> up_list) {
        this.up_list = up_list;
    }

    public HomeVideoBean getCurrent() {
        return current;
    }

    public void setCurrent(HomeVideoBean current) {
        this.current = current;
    }

    public List<HomeVideoBean> getDown_list() {
        return down_list;
    }

    public void setDown_list(List<HomeVideoBean> down_list) {
        this.down_list = down_list;
    }
}

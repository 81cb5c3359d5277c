/*
 * Data holder pairing a HomeVideoBean list with a SlideVideoBean list. Both are null until set,
 * and the getters return the stored lists themselves.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class MonitorMainBean extends BaseBean {
    private List<HomeVideoBean> monitorList;
    private List<SlideVideoBean> slideList;

    public List<SlideVideoBean> getSlideList() {
        return slideList;
    }

    public void setSlideList(List<SlideVideoBean> slideList) {
        this.slideList = slideList;
    }

    public List<HomeVideoBean> getMonitorList() {
        return monitorList;
    }

    public void setMonitorList(List<HomeVideoBean> monitorList) {
        this.monitorList = monitorList;
    }
}

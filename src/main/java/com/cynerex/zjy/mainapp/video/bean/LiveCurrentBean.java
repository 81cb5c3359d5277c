/*
 * Data holder for three HomeVideoBean lists (livedList, livingList, preliveList) and one
 * SlideVideoBean list. Each list is null until its setter runs. The getters return the stored list
 * itself, so callers must check for null, and any change they make to a list also changes it in
 * this bean.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class LiveCurrentBean extends BaseBean {
    private List<HomeVideoBean> livedList;
    private List<HomeVideoBean> livingList;
    private List<HomeVideoBean> preliveList;
    private List<SlideVideoBean> slideList;

    public List<SlideVideoBean> getSlideList() {
        return slideList;
    }

    public void setSlideList(List<SlideVideoBean> slideList) {
        this.slideList = slideList;
    }

    public List<HomeVideoBean> getLivingList() {
        return livingList;
    }

    public void setLivingList(List<HomeVideoBean> livingList) {
        this.livingList = livingList;
    }

    public List<HomeVideoBean> getPreliveList() {
        return preliveList;
    }

    public void setPreliveList(List<HomeVideoBean> preliveList) {
        this.preliveList = preliveList;
    }

    public List<HomeVideoBean> getLivedList() {
        return livedList;
    }

    public void setLivedList(List<HomeVideoBean> livedList) {
        this.livedList = livedList;
    }
}

/*
 * Holds the three lists of the TV page side by side, each set and read independently through its
 * own setter and getter.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * The TV page (home/broadcastIndex): channel tiles, programme grid and slides.
 */
public class LiveTVBean extends BaseBean {
    /**
     * Each list is null until set and is stored by reference, so changes made to a list after
     * passing it in show through its getter.
     */
    private List<ChildCategoryListBean> childCategoryList;
    private List<ProgramListBean> programList;
    private List<SlideVideoBean> slideList;

    public List<ChildCategoryListBean> getChildCategoryList() {
        return childCategoryList;
    }

    public void setChildCategoryList(List<ChildCategoryListBean> childCategoryList) {
        this.childCategoryList = childCategoryList;
    }

    public List<ProgramListBean> getProgramList() {
        return programList;
    }

    public void setProgramList(List<ProgramListBean> programList) {
        this.programList = programList;
    }

    public List<SlideVideoBean> getSlideList() {
        return slideList;
    }

    public void setSlideList(List<SlideVideoBean> slideList) {
        this.slideList = slideList;
    }

}

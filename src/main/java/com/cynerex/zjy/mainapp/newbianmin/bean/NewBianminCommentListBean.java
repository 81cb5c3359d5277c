/*
 * Holds one page reply as a list of review beans plus a total count. The accessors only store and
 * return the two fields, with no checks and no copying of the list.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One page of shop reviews.
 */
public class NewBianminCommentListBean extends BaseBean {
    private List<NewBianminCommentBean> objs;
    /**
     * Kept apart from objs: nothing here ties it to objs.size(), and it reads 0 until set.
     */
    private int totalCount;

    public List<NewBianminCommentBean> getObjs() {
        return objs;
    }

    public void setObjs(List<NewBianminCommentBean> objs) {
        this.objs = objs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

/*
 * Wraps one page of comments in a single field, item, whose getter returns the stored list
 * reference; it is null until set.
 */
package com.cynerex.zjy.mainapp.news.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One page of comments (comment/index).
 */
public class CommentListBean extends BaseBean {

    private List<CommentBean> item;

    public List<CommentBean> getItem() {
        return item;
    }

    public void setItem(List<CommentBean> item) {
        this.item = item;
    }
}

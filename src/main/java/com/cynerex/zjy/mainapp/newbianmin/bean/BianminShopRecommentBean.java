package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

/**
 * One reply of the shop to a review.
 */
public class BianminShopRecommentBean extends BaseBean {
    private String replyContent;

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}

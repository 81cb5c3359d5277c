/*
 * Stores one review for display: who wrote it, when, its score and text, the photo strings and the
 * shop's replies. Each is a plain getter and setter with no checks.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One review of a shop order: score 0..5, createTime in milliseconds, the photos and the shop replies.
 */
public class NewBianminCommentBean extends BaseBean {
    private String nickName;
    private String avatar;
    /**
     * A long, because a millisecond count overflows an int after about 24.8 days (2147483647 ms).
     * An unset value reads 0, the epoch itself.
     */
    private long createTime;
    private String otherEvaluation;
    /**
     * Nothing here keeps the score inside its range, so it is shown exactly as set.
     */
    private int score;
    /**
     * Null and empty both mean no photos, and the same holds for the reply list, so check for null
     * before reading size.
     */
    private List<String> imgsArr;
    private List<BianminShopRecommentBean> orderEvaluationReplyList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOtherEvaluation() {
        return otherEvaluation;
    }

    public void setOtherEvaluation(String otherEvaluation) {
        this.otherEvaluation = otherEvaluation;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<String> getImgsArr() {
        return imgsArr;
    }

    public void setImgsArr(List<String> imgsArr) {
        this.imgsArr = imgsArr;
    }

    public List<BianminShopRecommentBean> getOrderEvaluationReplyList() {
        return orderEvaluationReplyList;
    }

    public void setOrderEvaluationReplyList(List<BianminShopRecommentBean> orderEvaluationReplyList) {
        this.orderEvaluationReplyList = orderEvaluationReplyList;
    }
}

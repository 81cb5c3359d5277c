/*
 * Wraps a list of service evaluations; as a BaseBean it can be saved and loaded under its
 * class-name key.
 */
package com.cynerex.bean;

import java.util.List;

public class BianminCommentListBean extends BaseBean {
    private List<BianminCommentBean> evaluationList;

    public List<BianminCommentBean> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<BianminCommentBean> evaluationList) {
        this.evaluationList = evaluationList;
    }
}

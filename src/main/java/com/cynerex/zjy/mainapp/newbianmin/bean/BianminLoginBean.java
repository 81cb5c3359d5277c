/*
 * Carries an application record for a member: the nested applyInfo, the member id, an untyped
 * audit opinion and an integer progress, each behind a getter and setter.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

public class BianminLoginBean extends BaseBean {

    /**
     * Has no access modifier, so classes in this package can also read it directly.
     */
    BianminShopLoginInfoBean applyInfo;
    private String memberId;
    private Object auditOpinion;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int progress;

    public BianminShopLoginInfoBean getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(BianminShopLoginInfoBean applyInfo) {
        this.applyInfo = applyInfo;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Object getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(Object auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}

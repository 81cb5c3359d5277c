/*
 * Carries one insured person's record as four strings with bare accessors. Nothing is validated,
 * so each field stays null until its setter runs.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import com.cynerex.bean.BaseBean;

/**
 * One family medical-insurance e-voucher.
 */
public class YiBaoBean extends BaseBean {
    private String id;
    private String userName;
    private String idNo;
    /**
     * relationship is kept as the raw string received; this class gives it no fixed set of values.
     */
    private String relationship;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}

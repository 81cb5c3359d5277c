/*
 * Pairs a GjjUserInfoBean and a YibaoUserBean in one BaseBean, exposing each through a plain
 * getter and setter.
 */
package com.cynerex.zjy.mainapp.view.user;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.view.pages.providentFund.GjjUserInfoBean;

public class UserYibaoAndGjjBean extends BaseBean {

    /**
     * Both fields are package-private and null until set, so callers must handle either one being
     * absent.
     */
    GjjUserInfoBean accumulationFundInfo;
    YibaoUserBean medicalInsuranceInfo;

    public GjjUserInfoBean getAccumulationFundInfo() {
        return accumulationFundInfo;
    }

    public void setAccumulationFundInfo(GjjUserInfoBean accumulationFundInfo) {
        this.accumulationFundInfo = accumulationFundInfo;
    }

    public YibaoUserBean getMedicalInsuranceInfo() {
        return medicalInsuranceInfo;
    }

    public void setMedicalInsuranceInfo(YibaoUserBean medicalInsuranceInfo) {
        this.medicalInsuranceInfo = medicalInsuranceInfo;
    }
}

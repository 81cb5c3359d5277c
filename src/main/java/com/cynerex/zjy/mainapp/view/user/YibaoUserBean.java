package com.cynerex.zjy.mainapp.view.user;

import com.cynerex.bean.BaseBean;

/**
 * The user's medical-insurance summary (users/getMySocialInsurance): the month's payment and
 * base, the payment state, the month it is for, and url, the page a tap opens.
 */
public class YibaoUserBean extends BaseBean {

    private String pay;
    private String paymentBase;
    private String stateName;
    private String month;
    private String url;

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPaymentBase() {
        return paymentBase;
    }

    public void setPaymentBase(String paymentBase) {
        this.paymentBase = paymentBase;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

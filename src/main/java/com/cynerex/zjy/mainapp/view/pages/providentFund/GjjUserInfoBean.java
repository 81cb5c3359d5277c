/*
 * Carries the provident fund account holder's profile as returned by findGJJInfo: identity,
 * employer and account figures, all held as text except the two timestamps. ProvidentFundActivity
 * reads the balance, the monthly deposit and spCode from it to fill its three summary labels.
 * Every field is private and is reached only through its getter and setter pair.
 */
package com.cynerex.zjy.mainapp.view.pages.providentFund;

import com.cynerex.bean.BaseBean;

public class GjjUserInfoBean extends BaseBean {

    private String id;//01 是 string (相当于uid)
    private String uid;//01 否 string (与“ID” 等同)
    private String spCode;//01 否 string (序列号)
    private String spName;//01 否 string (姓名)
    private String spIdNo;//01 否 string (证件号码)
    /**
     * spIdType uses one-digit codes while spSex uses two-digit ones such as 01, so compare each
     * with equals against its own text form, never as numbers.
     */
    private String spIdType;//01 否 string (证件类型 1：身份证 2：军官证  3:台湾来往大陆通行证)
    private String spSex;//01 string (性别 01:男 02:女)
    private String workDate;//01 否 string (上岗日期)
    private String mobile;//01 否 string (手机号码)
    private String khrq;//01 否 string (开户日期)
    private String cjny;//01 否 string (参缴月份)
    private String spjym;//01 否 string (校验码)
    private String status;//01 否 string (状态:1开户)
    private String snCode;//01 否 string (所在单位序列号)
    private String snkhrq;//01 否 string (所在单位开户日期)
    /**
     * Salary, monthly deposit, balance and the unit contribution ratio are strings, so sums or
     * percentages need parsing first, and the screen shows them verbatim.
     */
    private String gjjgz;//01 否 string (公积金工资)
    private String gjjyje;//01 否 string (公积金月存入额)
    private String gjjye;//01 否 string (公积金余额)
    private String dwjcbl12;//01 否 string (单位缴存比例)
    /**
     * A boxed Long lets a missing timestamp stay null, and unboxing such a value into a long
     * throws NullPointerException.
     */
    private Long createTime;
    private Long updateTime;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getSpIdNo() {
        return spIdNo;
    }

    public void setSpIdNo(String spIdNo) {
        this.spIdNo = spIdNo;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    /**
     * grbh is declared further down, between the accessors; field order in Java does not affect
     * access from these methods.
     */
    public String getGrbh() {
        return grbh;
    }

    public void setGrbh(String grbh) {
        this.grbh = grbh;
    }

    private String grbh;//01 否 string (个人编号)

    /**
     * ProvidentFundActivity shows this value in its fund account label.
     */
    public String getSpCode() {
        return spCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }

    public String getSpIdType() {
        return spIdType;
    }

    public void setSpIdType(String spIdType) {
        this.spIdType = spIdType;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getKhrq() {
        return khrq;
    }

    public void setKhrq(String khrq) {
        this.khrq = khrq;
    }

    public String getCjny() {
        return cjny;
    }

    public void setCjny(String cjny) {
        this.cjny = cjny;
    }

    public String getSpjym() {
        return spjym;
    }

    public void setSpjym(String spjym) {
        this.spjym = spjym;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGjjgz() {
        return gjjgz;
    }

    public void setGjjgz(String gjjgz) {
        this.gjjgz = gjjgz;
    }

    /**
     * Shown as the monthly deposit amount on the provident fund screen.
     */
    public String getGjjyje() {
        return gjjyje;
    }

    public void setGjjyje(String gjjyje) {
        this.gjjyje = gjjyje;
    }

    /**
     * Shown as the account balance on the provident fund screen.
     */
    public String getGjjye() {
        return gjjye;
    }

    public void setGjjye(String gjjye) {
        this.gjjye = gjjye;
    }

    public String getDwjcbl12() {
        return dwjcbl12;
    }

    public void setDwjcbl12(String dwjcbl12) {
        this.dwjcbl12 = dwjcbl12;
    }

    public String getSpSex() {
        return spSex;
    }

    public void setSpSex(String spSex) {
        this.spSex = spSex;
    }

    public String getSnkhrq() {
        return snkhrq;
    }

    public void setSnkhrq(String snkhrq) {
        this.snkhrq = snkhrq;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}

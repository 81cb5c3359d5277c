/*
 * Describes one provident fund account transaction from the server. ProvidentFundActivity turns
 * each element of GjjListBean.tradeDetails into a row using its confirm date, operation type,
 * amount and balance.
 */
package com.cynerex.zjy.mainapp.view.pages.providentFund;

import com.cynerex.bean.BaseBean;

public class GjjMonthBean extends BaseBean {

    private String id;//	是	string	01 (自增主键id)
    private String spCode;//	否	string	01 (根据“证件类型”和“证件号码”获取)
    private String qrrq;//	是	string	01 (确认日期)
    /**
     * type keeps its codes as text, so any branching on it must compare with equals against
     * strings such as "1" rather than numbers.
     */
    private String type;//	是	string	01 (汇缴入账：1，个人提取：2,微企贷款：3；微企罚息：4)
    private String cllx;//	是	string	01 (操类类型。如：汇缴、网银贷款、商行贷款)
    /**
     * Amount and balance are text, and the activity shows them as received, so formatting or
     * arithmetic needs explicit parsing first.
     */
    private String je;//	否	string	01 (金额)
    private String snCode;//	是	string	01 (所在单位序列号)
    private String dwmc;//	是	string	01 (单位名称)
    private String hjny;//	否	string	01 (汇缴月份)
    private String ye;//	是	string	01 (账户余额)
    /**
     * Both timestamps are primitive long, so one that is never set stays 0 rather than null,
     * unlike the boxed Long timestamps in GjjUserInfoBean.
     */
    private  long  createTime;
    private  long updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpCode() {
        return spCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }

    public String getQrrq() {
        return qrrq;
    }

    public void setQrrq(String qrrq) {
        this.qrrq = qrrq;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCllx() {
        return cllx;
    }

    public void setCllx(String cllx) {
        this.cllx = cllx;
    }

    public String getJe() {
        return je;
    }

    public void setJe(String je) {
        this.je = je;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getHjny() {
        return hjny;
    }

    public void setHjny(String hjny) {
        this.hjny = hjny;
    }

    public String getYe() {
        return ye;
    }

    public void setYe(String ye) {
        this.ye = ye;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}

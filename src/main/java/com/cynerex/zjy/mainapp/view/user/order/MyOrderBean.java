package com.cynerex.zjy.mainapp.view.user.order;

import com.cynerex.bean.BaseBean;

/**
 * One tab of the orders or collections screen (gdmmParams my_service / my_collection). A code
 * holding "http" makes a web tab at value titled remark; other codes pick a native tab.
 */
public class MyOrderBean extends BaseBean {

    private String code;
    private String remark;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

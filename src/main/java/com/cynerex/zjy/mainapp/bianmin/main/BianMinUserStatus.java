package com.cynerex.zjy.mainapp.bianmin.main;

import com.cynerex.bean.BaseBean;

/**
 * Status line for the user's latest convenience order (order/queryOrderState).
 */
public class BianMinUserStatus extends BaseBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

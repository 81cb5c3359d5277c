package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

import com.cynerex.bean.BaseBean;

import java.util.List;

/**
 * Reply of api/commindex/taglist: the system topics and the user topics matching the key.
 */
public class ShequnHTListBean extends BaseBean {

    private List<ShequnHTBean> syslist;
    private List<ShequnHTBean> userlist;

    public List<ShequnHTBean> getSyslist() {
        return syslist;
    }

    public void setSyslist(List<ShequnHTBean> syslist) {
        this.syslist = syslist;
    }

    public List<ShequnHTBean> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<ShequnHTBean> userlist) {
        this.userlist = userlist;
    }
}

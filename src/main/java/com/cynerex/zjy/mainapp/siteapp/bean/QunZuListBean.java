/*
 * Holds two lists of QunzuBean from a response, list and followlist, in separate fields; each
 * getter returns whatever list was last set, possibly null.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class QunZuListBean extends BaseBean {

    List<QunzuBean> list;

    List<QunzuBean> followlist;

    public List<QunzuBean> getList() {
        return list;
    }

    public void setList(List<QunzuBean> list) {
        this.list = list;
    }

    public List<QunzuBean> getFollowlist() {
        return followlist;
    }

    public void setFollowlist(List<QunzuBean> followlist) {
        this.followlist = followlist;
    }
}

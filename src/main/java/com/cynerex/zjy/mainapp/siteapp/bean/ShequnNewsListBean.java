/*
 * Holds one page of the news feed: the group, the ShequnNewsBean entries, an admin flag and a
 * share URL. GuangChangFragment adds list to its feed.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class ShequnNewsListBean extends BaseBean {
    private QunzuBean group;
    private List<ShequnNewsBean> list;
    /**
     * Kept as a string; GuangChangFragment shows its audit entry only when this equals "1", so "0"
     * or any other value hides it.
     */
    private String you_are_admin;
    private String shareurl;

    public QunzuBean getGroup() {
        return group;
    }

    public void setGroup(QunzuBean group) {
        this.group = group;
    }

    public List<ShequnNewsBean> getList() {
        return list;
    }

    public void setList(List<ShequnNewsBean> list) {
        this.list = list;
    }

    public String getYou_are_admin() {
        return you_are_admin;
    }

    public void setYou_are_admin(String you_are_admin) {
        this.you_are_admin = you_are_admin;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}

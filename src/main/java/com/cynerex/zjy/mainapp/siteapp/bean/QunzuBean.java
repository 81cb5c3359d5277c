/*
 * Carries one community group as flat fields, each with a plain getter and setter that neither
 * checks nor converts the value. Each getter returns exactly what was last set, or the Java
 * default before that: null for the strings and the medal, 0 for is_follow, false for check.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;

/**
 * A community group (api/Commindex/grouplist, the group of an index page). is_follow 1 means
 * followed; check is local, set by the new-user follow pop-up.
 */
public class QunzuBean extends BaseBean {

    private String id;
    private String gname;
    private String logo;
    private String info;
    /**
     * post_num is held as a String, so counting or sorting groups by it needs a parse first.
     */
    private String post_num;
    private int is_follow;
    /**
     * check is a primitive boolean, so every group starts unchecked until setCheck(true) is
     * called.
     */
    private boolean check;
    /**
     * The badge reuses the nested MedalBean of ShequnNewsBean, so groups, posts and comments share
     * one badge shape.
     */
    private ShequnNewsBean.MedalBean medal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPost_num() {
        return post_num;
    }

    public void setPost_num(String post_num) {
        this.post_num = post_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ShequnNewsBean.MedalBean getMedal() {
        return medal;
    }

    public void setMedal(ShequnNewsBean.MedalBean medal) {
        this.medal = medal;
    }

}

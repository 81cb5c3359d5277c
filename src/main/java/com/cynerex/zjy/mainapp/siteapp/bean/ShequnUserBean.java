/*
 * Holds three integer flags about the current user. GuangChangFragment reads only newfollow: when
 * it is 0, the fragment shows the follow popup and then calls doNewFollow.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;

public class ShequnUserBean extends BaseBean {

    private int isadmin;
    private int wait_auth;
    private int newfollow;

    public int getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(int isadmin) {
        this.isadmin = isadmin;
    }

    public int getWait_auth() {
        return wait_auth;
    }

    public void setWait_auth(int wait_auth) {
        this.wait_auth = wait_auth;
    }

    public int getNewfollow() {
        return newfollow;
    }

    public void setNewfollow(int newfollow) {
        this.newfollow = newfollow;
    }
}

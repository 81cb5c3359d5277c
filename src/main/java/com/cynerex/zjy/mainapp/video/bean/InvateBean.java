package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

/**
 * One row of a live room's invite ranking. jointime is how many viewers the user brought in.
 */
public class InvateBean extends BaseBean {
    private String userid;
    private String nickname;
    private String avatar;
    private String jointime;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getJointime() {
        return jointime;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

}

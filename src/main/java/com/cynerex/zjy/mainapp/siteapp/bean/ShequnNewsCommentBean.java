/*
 * Models one comment as flat string fields plus an is_like int and a shared badge, each exposed
 * through plain accessors with no checks. post_id and group_id tie the comment to its post and
 * group, while uid, user_nicename and avatar describe its writer.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;

/**
 * One comment of a post (detail comment_list, feed previews, api/Commindex/waitcomment).
 * post_id is the post it belongs to; flag is an optional label shown beside the name.
 */
public class ShequnNewsCommentBean extends BaseBean {

    private String id;
    private String post_id;
    private String uid;
    private String group_id;
    private String user_nicename;
    private String avatar;
    private String flag;
    private String comment;
    /**
     * ctime is kept as a raw string and is not parsed here.
     */
    private String ctime;
    /**
     * locationcity is free text kept as received.
     */
    private String locationcity;
    /**
     * is_like is a primitive int, so an unset value reads 0.
     */
    private int is_like;
    /**
     * The badge type is the nested MedalBean of ShequnNewsBean, so this class depends on that one
     * for it.
     */
    private ShequnNewsBean.MedalBean medal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getLocationcity() {
        return locationcity;
    }

    public void setLocationcity(String locationcity) {
        this.locationcity = locationcity;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public ShequnNewsBean.MedalBean getMedal() {
        return medal;
    }

    public void setMedal(ShequnNewsBean.MedalBean medal) {
        this.medal = medal;
    }

}

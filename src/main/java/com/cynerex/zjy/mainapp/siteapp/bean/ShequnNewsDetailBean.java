/*
 * Holds the full state of one post for its detail screen: author and text fields, counters,
 * reader-state flags, and the file and comment lists, all as flat fields behind plain accessors.
 * It shares ShequnPicBean and ShequnNewsCommentBean with the feed bean. It adds locationprovince,
 * isdel and is_follow, but lacks the feed bean's group, type, medal and admin comments. Nothing
 * here converts one bean into the other, so moving data between them means copying fields one by
 * one.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

/**
 * The post of api/Commindex/info, with its files, comments and the reader's like, collect and
 * follow state (1 = yes). isdel 1 means the post was deleted.
 */
public class ShequnNewsDetailBean extends BaseBean {

    private String id;
    private String uid;
    private String user_nicename;
    private String avatar;
    private String title;
    private String content;
    private String uptime;
    /**
     * locationprovince is free text kept as received.
     */
    private String locationprovince;
    private String shareurl;
    /**
     * isdel is an int rather than a boolean, so callers compare it with 1; an unset value reads 0.
     */
    private int isdel;
    /**
     * Counts and reader flags are independent fields; setting is_like does not move like_num, so a
     * toggle must update both.
     */
    private int like_num;
    private int comment_num;
    private int collect_num;
    private int is_like;
    private int is_collect;
    private int is_follow;
    /**
     * file_list and comment_list are stored by reference and stay null until set, so check them
     * before iterating.
     */
    private List<ShequnPicBean> file_list;
    private List<ShequnNewsCommentBean> comment_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getLocationprovince() {
        return locationprovince;
    }

    public void setLocationprovince(String locationprovince) {
        this.locationprovince = locationprovince;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public List<ShequnPicBean> getFile_list() {
        return file_list;
    }

    public void setFile_list(List<ShequnPicBean> file_list) {
        this.file_list = file_list;
    }

    public List<ShequnNewsCommentBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<ShequnNewsCommentBean> comment_list) {
        this.comment_list = comment_list;
    }

}

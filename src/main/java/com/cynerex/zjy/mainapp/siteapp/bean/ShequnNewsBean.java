/*
 * Models one feed row as flat fields with paired accessors, plus one nested badge type, MedalBean,
 * that other beans also use. Post rows fill the text, author, group, counter and list fields,
 * while banner rows rely on bannerDatas, so a reader should branch on type before using either
 * set. Counters and the is_like and is_collect flags are ints that read 0 until set; the lists and
 * nested objects stay null until set, so callers null-check them before iterating.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.view.life.city.bean.ShequnWaterBean;

import java.util.List;

/**
 * One community post in a feed (api/Commindex/index, myfollowlist_geren, waitlist, selfpage, userpage).
 * type is 0 for a post; GuangChangFragment adds rows of type 1 that carry bannerDatas instead.
 */
public class ShequnNewsBean extends BaseBean {

    private String id;
    /**
     * Because type is a primitive int, a row whose type is never set reads as 0 and so takes the
     * post branch.
     */
    private int type;
    private String title;
    private String content;
    private String uid;
    private String user_nicename;
    private String avatar;
    private String group_id;
    private String gname;
    /**
     * uptime is kept as the raw string; nothing here parses or formats it.
     */
    private String uptime;
    private String shareurl;
    /**
     * The counts are not linked to is_like or is_collect by the setters, so code that toggles a
     * like must change both the flag and like_num itself.
     */
    private int like_num;
    private int comment_num;
    private int collect_num;
    private int is_like;
    private int is_collect;
    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * this bean.
     */
    private List<ShequnPicBean> file_list;
    /**
     * comment_list and admin_comment_list share the ShequnNewsCommentBean type and are told apart
     * only by which field holds them.
     */
    private List<ShequnNewsCommentBean> comment_list;
    private List<ShequnNewsCommentBean> admin_comment_list;
    private MedalBean medal;
    /**
     * water is a ShequnWaterBean from the city package; no code in this class reads it.
     */
    private ShequnWaterBean water;
    /**
     * Banner rows reuse HomeVideoBean from the video package for their entries.
     */
    private List<HomeVideoBean> bannerDatas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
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

    public List<ShequnNewsCommentBean> getAdmin_comment_list() {
        return admin_comment_list;
    }

    public void setAdmin_comment_list(List<ShequnNewsCommentBean> admin_comment_list) {
        this.admin_comment_list = admin_comment_list;
    }

    public MedalBean getMedal() {
        return medal;
    }

    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }

    public ShequnWaterBean getWater() {
        return water;
    }

    public void setWater(ShequnWaterBean water) {
        this.water = water;
    }

    public List<HomeVideoBean> getBannerDatas() {
        return bannerDatas;
    }

    public void setBannerDatas(List<HomeVideoBean> bannerDatas) {
        this.bannerDatas = bannerDatas;
    }

    /**
     * Badge of a 热心会员 (or of a group): the adapters show pic when the object is present.
     */
    public static class MedalBean extends BaseBean {

        /**
         * pic is the badge's only state, so a caller meets two empty cases: a null medal, and a
         * medal whose pic is null.
         */
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

}

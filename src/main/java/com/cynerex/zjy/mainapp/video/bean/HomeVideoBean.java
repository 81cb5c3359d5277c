/*
 * Plain data holder for one video, live-room or feed record: each value lives in a private field
 * reached only through its own getter and setter, and the two static nested classes describe the
 * entries of customtabList and banner. Setters store exactly what they receive and getters return
 * it, with no parsing, validation or defaults beyond Java's. Converting string values to numbers,
 * and checking that related fields agree, is left to callers.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;

import java.io.Serializable;
import java.util.List;

/**
 * One video, live room or feed entry as the video host sends it (lists, detail, banners).
 * Counters and flags are ints (1 = yes); ids, times and URLs stay strings as sent. Lists are
 * null when the server leaves them out.
 */
public class HomeVideoBean extends BaseBean {

    /**
     * An extra tab of a live room. Type 0 is a web page whose address is in content.
     */
    public static class CustomtabListBean implements Serializable {
        /**
         * An unset type stays 0, the web-page value, so a tab whose type was never set looks
         * exactly like a web-page tab.
         */
        private int type;
        private String title;
        /**
         * Holds whatever text came with the tab; nothing here checks that it is an address when
         * type is 0, and it may be null.
         */
        private String content;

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

    }

    /**
     * An advert shown under the live player. id is what the click statistics report.
     */
    public static class BannerBean implements Serializable {
        /**
         * An int, unlike the outer bean's String id, so an advert whose id was never set reports 0
         * and cannot be told apart from one whose id really is 0.
         */
        private int id;
        private String title;
        private String image;
        /**
         * Stored unchecked; a null or empty link is kept as is.
         */
        private String link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }

    /**
     * A String, so ids must be compared with equals rather than ==, and it is null until set.
     */
    private String id;
    /**
     * type and horizontal are strings as well, so code branching on them compares text, not
     * numbers, and must allow null.
     */
    private String type;
    private String horizontal;
    private String title;
    private String excerpt;
    private String cover;
    private String video;
    private String duration;
    private String zjyJumpUrl;
    private String userid;
    /**
     * nickname and user_nicename are two independent fields with their own accessors; setting one
     * leaves the other unchanged, so either may be null while the other is filled.
     */
    private String nickname;
    private String user_nicename;
    private String avatar;
    private String post_source;
    private String source_avatar;
    private String attrs_full;
    private String address;
    /**
     * lat and lng are strings; turning them into coordinates is up to callers, who must cope with
     * null, empty or non-numeric text.
     */
    private String lat;
    private String lng;
    private String addtime;
    /**
     * view_count is the only count kept as a String, so it must be parsed before any arithmetic,
     * while the four int counts below can be changed directly.
     */
    private String view_count;
    /**
     * The int counts have no bounds: a setter accepts negative values, an unset count reads 0 just
     * like a real zero, and adding one to Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    private int like_count;
    private int comment_count;
    private int collect_count;
    private int share_count;
    /**
     * Nothing links isLike to like_count or isCollect to collect_count, so a caller that flips a
     * flag must change the matching count itself to keep the two in step.
     */
    private int isLike;
    private int isCollect;
    private int isFollow;
    /**
     * Nothing in this class formats text; liveStatusFormat and liveTimeFormat come back exactly as
     * they were set.
     */
    private String liveStatusFormat;
    private String liveTimeFormat;
    /**
     * liveTime and livetime differ only in one letter's case yet are two separate fields, read
     * through getLiveTime and getLivetime; renaming or merging either changes which value existing
     * callers get.
     */
    private String liveTime;
    private String livetime;
    private int dingyue;
    private int isencrypt;
    /**
     * lotteryid and lotteryList are set independently: nothing ensures the id appears in the list,
     * and the list may be null while lotteryid is non-zero.
     */
    private int lotteryid;
    private List<LotterBean> lotteryList;
    private String relate_postid;
    /**
     * The iscustomtab flag does not guarantee customtabList; the list can be null or empty
     * whatever the flag holds, so check it before iterating.
     */
    private int iscustomtab;
    private List<CustomtabListBean> customtabList;
    /**
     * shoproom and shopbagurl are likewise unlinked, so shopbagurl may be null even when shoproom
     * is non-zero.
     */
    private int shoproom;
    private String shopbagurl;
    private List<SeatBean> seatlist;
    private List<BannerBean> banner;
    /**
     * Holds one CommentListBean object, not a List; it is null until set.
     */
    private CommentListBean commentList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(String horizontal) {
        this.horizontal = horizontal;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getZjyJumpUrl() {
        return zjyJumpUrl;
    }

    public void setZjyJumpUrl(String zjyJumpUrl) {
        this.zjyJumpUrl = zjyJumpUrl;
    }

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

    public String getPost_source() {
        return post_source;
    }

    public void setPost_source(String post_source) {
        this.post_source = post_source;
    }

    public String getSource_avatar() {
        return source_avatar;
    }

    public void setSource_avatar(String source_avatar) {
        this.source_avatar = source_avatar;
    }

    public String getAttrs_full() {
        return attrs_full;
    }

    public void setAttrs_full(String attrs_full) {
        this.attrs_full = attrs_full;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getLiveStatusFormat() {
        return liveStatusFormat;
    }

    public void setLiveStatusFormat(String liveStatusFormat) {
        this.liveStatusFormat = liveStatusFormat;
    }

    public String getLiveTimeFormat() {
        return liveTimeFormat;
    }

    public void setLiveTimeFormat(String liveTimeFormat) {
        this.liveTimeFormat = liveTimeFormat;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLivetime() {
        return livetime;
    }

    public void setLivetime(String livetime) {
        this.livetime = livetime;
    }

    public int getDingyue() {
        return dingyue;
    }

    public void setDingyue(int dingyue) {
        this.dingyue = dingyue;
    }

    public int getIsencrypt() {
        return isencrypt;
    }

    public void setIsencrypt(int isencrypt) {
        this.isencrypt = isencrypt;
    }

    public int getLotteryid() {
        return lotteryid;
    }

    public void setLotteryid(int lotteryid) {
        this.lotteryid = lotteryid;
    }

    public List<LotterBean> getLotteryList() {
        return lotteryList;
    }

    /**
     * Keeps the caller's list object itself, not a copy, as every list setter here does, so later
     * changes to that list, or to the one getLotteryList returns, change this bean too.
     */
    public void setLotteryList(List<LotterBean> lotteryList) {
        this.lotteryList = lotteryList;
    }

    public String getRelate_postid() {
        return relate_postid;
    }

    public void setRelate_postid(String relate_postid) {
        this.relate_postid = relate_postid;
    }

    public int getIscustomtab() {
        return iscustomtab;
    }

    public void setIscustomtab(int iscustomtab) {
        this.iscustomtab = iscustomtab;
    }

    public List<CustomtabListBean> getCustomtabList() {
        return customtabList;
    }

    public void setCustomtabList(List<CustomtabListBean> customtabList) {
        this.customtabList = customtabList;
    }

    public int getShoproom() {
        return shoproom;
    }

    public void setShoproom(int shoproom) {
        this.shoproom = shoproom;
    }

    public String getShopbagurl() {
        return shopbagurl;
    }

    public void setShopbagurl(String shopbagurl) {
        this.shopbagurl = shopbagurl;
    }

    public List<SeatBean> getSeatlist() {
        return seatlist;
    }

    public void setSeatlist(List<SeatBean> seatlist) {
        this.seatlist = seatlist;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public CommentListBean getCommentList() {
        return commentList;
    }

    public void setCommentList(CommentListBean commentList) {
        this.commentList = commentList;
    }

}

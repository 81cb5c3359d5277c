/*
 * A plain data holder for one comment node. Replies nest as CommentBean lists in sub_comments, so
 * a thread is a tree of the same type. Counts and like flags are ints, and is_like and post_like
 * are kept apart from like_count. The accessors store and return references as given, so a caller
 * that edits getSub_comments() changes this bean's own list.
 */
package com.cynerex.zjy.mainapp.news.bean;

import com.cynerex.bean.BaseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * One comment, or one reply when it sits in another comment's sub_comments (to_nickname names the
 * comment replied to). photos are picture URLs. showMore is client state: while true the reply list
 * shows its first two rows and a "more" link.
 */
public class CommentBean extends BaseBean {

    private String id;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * timeFormated is a ready display string; addtime is a separate raw string, and nothing here
     * converts one into the other.
     */
    private String timeFormated;
    private String addtime;
    private String to_nickname;
    private int like_count;
    private int post_like;
    /**
     * is_like is an int flag, not a boolean; nothing here limits it to 0 or 1.
     */
    private int is_like;
    /**
     * reply_count is held apart from sub_comments, so it need not equal sub_comments.size().
     */
    private int reply_count;
    /**
     * photos has no default and stays null until set.
     */
    private List<String> photos;
    /**
     * Starts as an empty list so a new bean can be iterated without a null check, though
     * setSub_comments can still store null here.
     */
    private List<CommentBean> sub_comments = new ArrayList<>();
    /**
     * Defaults to true, so each new bean starts in the collapsed state until a caller sets it
     * false.
     */
    private boolean showMore = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeFormated() {
        return timeFormated;
    }

    public void setTimeFormated(String timeFormated) {
        this.timeFormated = timeFormated;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getPost_like() {
        return post_like;
    }

    public void setPost_like(int post_like) {
        this.post_like = post_like;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<CommentBean> getSub_comments() {
        return sub_comments;
    }

    public void setSub_comments(List<CommentBean> sub_comments) {
        this.sub_comments = sub_comments;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}

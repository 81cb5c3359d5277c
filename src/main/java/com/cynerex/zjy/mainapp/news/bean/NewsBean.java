/*
 * A flat holder for one news row that mixes server article fields with two client-only slots,
 * banners and yaowenBean. Every article field, counts and flags included, is a String, so callers
 * compare text. Pictures nest as PostImagesBean rows, which NewsDetailBean reuses for its own
 * images. The accessors store and return references unchanged.
 */
package com.cynerex.zjy.mainapp.news.bean;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.news.ui.yaowen.NewsYaowenBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

/**
 * One row of a news list. post_type picks what a tap opens (normal, video, audio, url, album,
 * rich, special, ad); post_display picks the row layout (small_photo, multi_photo, big_photo,
 * text, live). Rows built on the client (banner, redian, zhuanti, yaowen) carry banners or
 * yaowenBean instead of article fields. istop/ishot are "1" when set.
 */
public class NewsBean extends BaseBean {

    private String post_id;
    private String post_title;
    private String post_type;
    private String post_display;
    private String post_source;
    private String post_avatar;
    /**
     * post_hits is a String, so any arithmetic on it needs parsing first.
     */
    private String post_hits;
    private String post_date_format;
    private String post_video;
    /**
     * istop and ishot may be null until set, so a test written as "1".equals(istop) cannot throw.
     */
    private String istop;
    private String ishot;
    /**
     * target, jump_type and zjyJumpUrl are kept as given; nothing here checks them or ties them to
     * post_type.
     */
    private String target;
    private String jump_type;
    private String zjyJumpUrl;
    private String attrs_full;
    /**
     * post_images has no default, unlike CommentBean.sub_comments, so it stays null until set.
     */
    private List<PostImagesBean> post_images;

    /**
     * Filled on the client only, for the banner, hot-strip and topic-strip rows.
     */
    private List<HomeVideoBean> banners;
    /**
     * Filled on the client only, for the inserted category row (post_display "yaowen").
     */
    private NewsYaowenBean yaowenBean;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public String getPost_display() {
        return post_display;
    }

    public void setPost_display(String post_display) {
        this.post_display = post_display;
    }

    public String getPost_source() {
        return post_source;
    }

    public void setPost_source(String post_source) {
        this.post_source = post_source;
    }

    public String getPost_avatar() {
        return post_avatar;
    }

    public void setPost_avatar(String post_avatar) {
        this.post_avatar = post_avatar;
    }

    public String getPost_hits() {
        return post_hits;
    }

    public void setPost_hits(String post_hits) {
        this.post_hits = post_hits;
    }

    public String getPost_date_format() {
        return post_date_format;
    }

    public void setPost_date_format(String post_date_format) {
        this.post_date_format = post_date_format;
    }

    public String getPost_video() {
        return post_video;
    }

    public void setPost_video(String post_video) {
        this.post_video = post_video;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getZjyJumpUrl() {
        return zjyJumpUrl;
    }

    public void setZjyJumpUrl(String zjyJumpUrl) {
        this.zjyJumpUrl = zjyJumpUrl;
    }

    public String getAttrs_full() {
        return attrs_full;
    }

    public void setAttrs_full(String attrs_full) {
        this.attrs_full = attrs_full;
    }

    public List<PostImagesBean> getPost_images() {
        return post_images;
    }

    public void setPost_images(List<PostImagesBean> post_images) {
        this.post_images = post_images;
    }

    public List<HomeVideoBean> getBanners() {
        return banners;
    }

    public void setBanners(List<HomeVideoBean> banners) {
        this.banners = banners;
    }

    public NewsYaowenBean getYaowenBean() {
        return yaowenBean;
    }

    public void setYaowenBean(NewsYaowenBean yaowenBean) {
        this.yaowenBean = yaowenBean;
    }

    /**
     * One picture of an article.
     */
    public static class PostImagesBean extends BaseBean {
        /**
         * The url is stored as given; nothing here adds a host or checks it.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

/*
 * Holds the article detail reply in one object. Text fields are Strings, the two state flags are
 * ints, and related rows and pictures are NewsBean and NewsBean.PostImagesBean lists, so related
 * items use the same row type as a news list. The nested H5objBean pairs a picture with its link.
 * Each accessor only reads or writes one field.
 */
package com.cynerex.zjy.mainapp.news.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * Body of news/{id}: the article itself, its related rows and the reader's like and collect state.
 * iscollect is 1 when collected (the screens set 2 after cancelling); is_like is 1 when liked.
 * post_content is HTML. h5obj, when present, is a promo image with its link.
 */
public class NewsDetailBean extends BaseBean {

    private String post_id;
    private String post_title;
    private String post_excerpt;
    /**
     * The HTML is kept as raw text; nothing here escapes, trims or parses it.
     */
    private String post_content;
    private String post_source;
    private String post_avatar;
    private String post_author;
    /**
     * post_date is a raw String; no parsing or formatting happens here.
     */
    private String post_date;
    private String post_video;
    private String publish_address;
    private String statement;
    private String author;
    /**
     * iscollect is an int, not a boolean: 0 until set, 1 when collected, and 2 after cancelling.
     * Test it with == 1 rather than != 0, or a cancelled collect (2) would read as collected.
     */
    private int iscollect;
    /**
     * is_like defaults to 0, which reads as not liked.
     */
    private int is_like;
    private List<NewsBean.PostImagesBean> post_images;
    /**
     * related_news stays null until set, so callers need a null check before iterating.
     */
    private List<NewsBean> related_news;
    /**
     * h5obj is left null until set, which is how an absent promo is told apart.
     */
    private H5objBean h5obj;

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

    public String getPost_excerpt() {
        return post_excerpt;
    }

    public void setPost_excerpt(String post_excerpt) {
        this.post_excerpt = post_excerpt;
    }

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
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

    public String getPost_author() {
        return post_author;
    }

    public void setPost_author(String post_author) {
        this.post_author = post_author;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public String getPost_video() {
        return post_video;
    }

    public void setPost_video(String post_video) {
        this.post_video = post_video;
    }

    public String getPublish_address() {
        return publish_address;
    }

    public void setPublish_address(String publish_address) {
        this.publish_address = publish_address;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public List<NewsBean.PostImagesBean> getPost_images() {
        return post_images;
    }

    public void setPost_images(List<NewsBean.PostImagesBean> post_images) {
        this.post_images = post_images;
    }

    public List<NewsBean> getRelated_news() {
        return related_news;
    }

    public void setRelated_news(List<NewsBean> related_news) {
        this.related_news = related_news;
    }

    public H5objBean getH5obj() {
        return h5obj;
    }

    public void setH5obj(H5objBean h5obj) {
        this.h5obj = h5obj;
    }

    /**
     * Promo image under the article; a tap opens link through Router.codeJump.
     */
    public static class H5objBean extends BaseBean {
        /**
         * picurl and link are stored as given; nothing here checks that either is set.
         */
        private String picurl;
        private String link;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}

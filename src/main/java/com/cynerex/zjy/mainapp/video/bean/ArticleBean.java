/*
 * Holds one report post as it was received: identifiers, author, avatar, text, like count, video
 * address and picture list. Each field has a plain getter and setter that neither checks nor
 * converts the value. Every field is text, so dates and counts stay as sent, and a caller that
 * needs a number must parse it itself.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One post of a live room's picture-and-text report. post_like is the like count as sent ("0"
 * for none); post_video, when set, is a web address that plays the post's video.
 */
public class ArticleBean extends BaseBean {

    /**
     * One picture of post_images, holding only its address; this class is Serializable on its own.
     */
    public static class PostImagesBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    private String post_id;
    private String post_date;
    private String author;
    private String source_avatar;
    private String content;
    private String post_like;
    private String post_video;
    /**
     * Pictures in the order they were set. The getter hands out this list itself, so changes made
     * by a caller show up in the bean.
     */
    private List<PostImagesBean> post_images;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSource_avatar() {
        return source_avatar;
    }

    public void setSource_avatar(String source_avatar) {
        this.source_avatar = source_avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPost_like() {
        return post_like;
    }

    public void setPost_like(String post_like) {
        this.post_like = post_like;
    }

    public String getPost_video() {
        return post_video;
    }

    public void setPost_video(String post_video) {
        this.post_video = post_video;
    }

    public List<PostImagesBean> getPost_images() {
        return post_images;
    }

    public void setPost_images(List<PostImagesBean> post_images) {
        this.post_images = post_images;
    }

}

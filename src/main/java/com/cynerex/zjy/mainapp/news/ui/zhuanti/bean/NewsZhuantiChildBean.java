/*
 * Holds one article's fields as strings, plus a nested SmetaBean for its pictures. The two nested
 * classes are static, so the pictures can be built without an outer instance. Nothing here parses
 * or checks values, and getters return the stored objects themselves.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One article inside a topic. smeta holds its thumb (video posts) or its photos (other posts).
 */
public class NewsZhuantiChildBean extends BaseBean {

    private String id;
    /**
     * Stored as given. Nothing here checks it against smeta, so a post may carry a thumb, photos,
     * both or neither.
     */
    private String post_type;
    private String post_title;
    /**
     * Text as received; it is not parsed here.
     */
    private String post_date;
    private String post_source;
    private String source_avatar;
    /**
     * Null when no value was set. Nothing here falls back to another field.
     */
    private String zjyJumpUrl;
    private String attrs_full;
    /**
     * Null until set, so callers reading thumb or photo must check it first.
     */
    private SmetaBean smeta;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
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

    public SmetaBean getSmeta() {
        return smeta;
    }

    public void setSmeta(SmetaBean smeta) {
        this.smeta = smeta;
    }

    /**
     * Pictures of an article: thumb for video posts, photo for the others.
     */
    public static class SmetaBean extends BaseBean {
        private String thumb;
        /**
         * Returned as the stored list, not a copy, so changes made through getPhoto change this
         * bean. It may be null or empty.
         */
        private List<PhotoBean> photo;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public List<PhotoBean> getPhoto() {
            return photo;
        }

        public void setPhoto(List<PhotoBean> photo) {
            this.photo = photo;
        }
    }

    /**
     * One picture.
     */
    public static class PhotoBean extends BaseBean {
        /**
         * Kept as text, with no check that it is a valid URL.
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

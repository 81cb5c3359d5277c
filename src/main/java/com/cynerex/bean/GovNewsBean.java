/*
 * Holds one hot-news entry as public fields with matching accessors. Values pass through
 * unchanged.
 */
package com.cynerex.bean;

import java.util.List;

/**
 * A hot gov-news entry (news/hotnews): title, author, publish date, images and link.
 */
public class GovNewsBean extends BaseBean {
    public String title;
    /**
     * Holds the author text; the accessor names keep the same createor spelling.
     */
    public String createor;
    /**
     * Plain text. No parsing or date ordering happens here.
     */
    public String publishDate;
    public List<String> imgs;
    public String url;

    public GovNewsBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateor() {
        return createor;
    }

    public void setCreateor(String createor) {
        this.createor = createor;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Keeps the caller's list reference rather than a copy. The list is null when it is never set.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

package com.cynerex.jyrmtweixin.content;

/**
 * A web page share: title, description, page URL and a network image used as the thumbnail.
 * Share mode 3.
 */
public class ShareContentWebpage extends ShareContent {
    private String title;
    private String content;
    private String url;

    public ShareContentWebpage(String title, String content, String url, String imgUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.ImgUrl = imgUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getURL() {
        return url;
    }

    @Override
    public Integer getPictureResource() {
        return -1;
    }

    @Override
    public int getShareWay() {
        return 3;
    }
}

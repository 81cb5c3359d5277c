/*
 * Share content made only of a video link; its title and text are null, its picture resource is
 * -1, and its share-way code is 4.
 */
package com.cynerex.jyrmtweixin.content;

public class ShareContentVideo extends ShareContent {
    private String url;

    public ShareContentVideo(String url) {
        this.url = url;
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
    public String getTitle() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }


    @Override
    public int getShareWay() {
        return 4;
    }
}

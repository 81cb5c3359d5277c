/*
 * Share content made only of a local picture resource id; its title, text and link are null, and
 * its share-way code is always 2.
 */
package com.cynerex.jyrmtweixin.content;

public class ShareContentPicture extends ShareContent {
    private int pictureResource;

    public ShareContentPicture(int pictureResource) {
        this.pictureResource = pictureResource;
    }

    @Override
    public Integer getPictureResource() {
        return pictureResource;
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
    public String getURL() {
        return null;
    }

    @Override
    public int getShareWay() {
        return 2;
    }
}

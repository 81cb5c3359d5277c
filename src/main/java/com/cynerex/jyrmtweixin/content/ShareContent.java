/*
 * Abstract base for content to be shared. Subclasses supply the title, text, link, picture
 * resource and a share-way code, while the base keeps an optional image URL and image bytes.
 */
package com.cynerex.jyrmtweixin.content;

public abstract class ShareContent {
    //网络图片
    protected String ImgUrl = null;
    //对内容获取后的图片
    byte[] imgBytes = null;

    public byte[] getImgBytes() {
        return imgBytes;
    }

    public void setImgBytes(byte[] imgBytes) {
        this.imgBytes = imgBytes;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public abstract String getTitle();

    public abstract String getContent();

    public abstract String getURL();

    public abstract Integer getPictureResource();

    public abstract int getShareWay();
}

package com.cynerex.bean;

/**
 * The home top banner (app?template=ads&code=ad_index_top). A subtitle of "1" turns on the
 * grayscale mode.
 */
public class NewHomeBanner extends BaseBean {
    public String img;
    public String url;
    public String subtitle;

    public NewHomeBanner() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}

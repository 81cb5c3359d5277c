package com.cynerex.zjy.mainapp.view.user;

import com.cynerex.bean.BaseBean;

/**
 * One membership banner: img is the picture and pageCode the link a tap opens through
 * Router.codeJump.
 */
public class VipBannerBean extends BaseBean {

    private String img;
    private String pageCode;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

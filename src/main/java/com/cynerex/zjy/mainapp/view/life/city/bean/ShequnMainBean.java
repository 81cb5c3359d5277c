/*
 * Data holder that pairs a menu list of ShequnMemuBean items with a huodong_banner list of
 * ShequnBannerBean items; both stay null until their setters run.
 */
package com.cynerex.zjy.mainapp.view.life.city.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class ShequnMainBean extends BaseBean {

    List<ShequnMemuBean> menu;
    List<ShequnBannerBean> huodong_banner;

    public List<ShequnMemuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<ShequnMemuBean> menu) {
        this.menu = menu;
    }

    public List<ShequnBannerBean> getHuodong_banner() {
        return huodong_banner;
    }

    public void setHuodong_banner(List<ShequnBannerBean> huodong_banner) {
        this.huodong_banner = huodong_banner;
    }
}

/*
 * Data holder for one list of ShequnBannerBean items, kept in the field banner and exposed through
 * a plain getter and setter.
 */
package com.cynerex.zjy.mainapp.view.life.city.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class ShequnBannerListBean extends BaseBean {

    List<ShequnBannerBean> banner;

    public List<ShequnBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<ShequnBannerBean> banner) {
        this.banner = banner;
    }
}

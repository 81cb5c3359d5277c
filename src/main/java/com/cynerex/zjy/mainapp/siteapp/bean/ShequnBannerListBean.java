/*
 * Carries the banner items as HomeVideoBean; GuangChangFragment wraps a non-empty list in a type-1
 * ShequnNewsBean placed first in its feed.
 */
package com.cynerex.zjy.mainapp.siteapp.bean;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class ShequnBannerListBean extends BaseBean {

    private List<HomeVideoBean> banner;

    public List<HomeVideoBean> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeVideoBean> banner) {
        this.banner = banner;
    }
}

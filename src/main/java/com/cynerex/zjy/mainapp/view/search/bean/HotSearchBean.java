/*
 * Holds one hot-search category on top of BaseBean's fields: a name, a home image, a link and a
 * list of GovServiceBean entries. Each field has a plain getter and setter with no checks, so any
 * field may be null.
 */
package com.cynerex.zjy.mainapp.view.search.bean;

import com.cynerex.bean.BaseBean;
import com.cynerex.bean.GovServiceBean;

import java.util.List;

public class HotSearchBean extends BaseBean {

    String categoryName;
    String homeImg;
    String link;
    List<GovServiceBean> list;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHomeImg() {
        return homeImg;
    }

    public void setHomeImg(String homeImg) {
        this.homeImg = homeImg;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<GovServiceBean> getList() {
        return list;
    }

    public void setList(List<GovServiceBean> list) {
        this.list = list;
    }
}

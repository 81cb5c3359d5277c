package com.cynerex.bean;

import java.util.List;

/**
 * A top-level home category (customPageInfo/getCategorywithIconInfoTwo): its name, shown as
 * a tab, and its blocks.
 */
public class NewHomeCategorysBean extends BaseBean {
    public String categoryName;
    public List<NewHomeCategorysChildBean> list;

    public NewHomeCategorysBean() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<NewHomeCategorysChildBean> getList() {
        return list;
    }

    public void setList(List<NewHomeCategorysChildBean> list) {
        this.list = list;
    }

}

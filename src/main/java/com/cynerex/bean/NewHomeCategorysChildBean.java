package com.cynerex.bean;

import java.util.List;

/**
 * A block of a home category. type picks one of the five block layouts; list holds its
 * service entries.
 */
public class NewHomeCategorysChildBean extends BaseBean {
    public int type;
    public String categoryName;
    public List<GovServiceBean> list;

    public NewHomeCategorysChildBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

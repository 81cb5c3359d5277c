package com.cynerex.bean;

import java.util.List;

/**
 * A category block of the old home page. type picks the block layout (1 to 3); linkId is the
 * service tab category the block's "more" button opens.
 */
public class GovHomeCategoryBean extends BaseBean {
    public Integer sort;
    public Integer type;
    public String categoryName;
    public Integer linkId;
    public List<GovServiceBean> list;

    public GovHomeCategoryBean() {
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getLinkId() {
        return linkId;
    }

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }

    public List<GovServiceBean> getList() {
        return list;
    }

    public void setList(List<GovServiceBean> list) {
        this.list = list;
    }

}

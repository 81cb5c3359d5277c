/*
 * Holds one service category as public fields with matching accessors; nothing is computed or
 * checked.
 */
package com.cynerex.bean;

import java.util.List;

/**
 * A service category of the CMS (customPageInfo/allCategoryWithInfoItem): its id, name,
 * sort key and the service entries it holds.
 */
public class GovServiceMenuBean extends BaseBean {
    /**
     * Boxed Integer, so it is null when absent, and unboxing it to int would throw
     * NullPointerException.
     */
    public Integer categoryId;
    public String categoryName;
    /**
     * Also boxed; sorting with Integer.compareTo throws on a null sort key, so callers must handle
     * a missing one.
     */
    public Integer sort;
    /**
     * Kept by reference; null when never set.
     */
    public List<GovServiceBean> list;

    public GovServiceMenuBean() {
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public List<GovServiceBean> getList() {
        return list;
    }

    public void setList(List<GovServiceBean> list) {
        this.list = list;
    }

}

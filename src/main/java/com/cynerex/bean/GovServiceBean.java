package com.cynerex.bean;

import java.util.List;

/**
 * A service entry (tile) of the CMS: title, icons, link (url or pageCode), the permission list
 * that Router checks, and its sort number. A category entry also carries its name and child
 * entries in list. retIdImg is set only on local tiles (such as the "add" tile) and names a
 * bundled image. Entries sort by sortNo; one without a sortNo goes last.
 */
public class GovServiceBean extends BaseBean implements Comparable<GovServiceBean> {
    public String moduleId;
    public String title;
    public String icon;
    public String homeImg;
    public String description;
    public String categoryName;
    public String url;
    public String pageCode;
    public String link;
    public Integer sortNo;
    public List<Integer> permission;
    /** Whether a tap is reported to statistics/clickModule. Counted unless the server says no. */
    public Boolean isCount = true;
    public List<GovServiceBean> list;
    public Integer retIdImg;

    public GovServiceBean() {
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHomeImg() {
        return homeImg;
    }

    public void setHomeImg(String homeImg) {
        this.homeImg = homeImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public List<Integer> getPermission() {
        return permission;
    }

    public void setPermission(List<Integer> permission) {
        this.permission = permission;
    }

    public Boolean isCount() {
        return isCount == null || isCount;
    }

    public void setIsCount(Boolean isCount) {
        this.isCount = isCount;
    }

    public List<GovServiceBean> getList() {
        return list;
    }

    public void setList(List<GovServiceBean> list) {
        this.list = list;
    }

    @Override
    public int compareTo(GovServiceBean o) {
        if (sortNo == null) return o.sortNo == null ? 0 : 1;
        if (o.sortNo == null) return -1;
        return sortNo.compareTo(o.sortNo);
    }
}

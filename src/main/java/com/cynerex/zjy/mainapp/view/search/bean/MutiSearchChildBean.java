/*
 * One class serves as a result group, a single result and a nested item. A group fills source and
 * dataList with child beans, a gov-affairs entry fills items, and ordinary entries fill the title,
 * link, cover and publisher fields. Every field is a plain value with a getter and setter and no
 * checks.
 */
package com.cynerex.zjy.mainapp.view.search.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * A search result. In the multi-search reply a group carries source (10 services, 11 news,
 * 12 gov affairs, 13 community) and dataList; a gov-affairs entry carries its items, shown
 * while expand is true.
 */
public class MutiSearchChildBean extends BaseBean {
    int source;
    /**
     * A group's children use this same class; a list never set stays null, so callers check it
     * before iterating.
     */
    List<MutiSearchChildBean> dataList;
    String id;
    String title;
    String url;
    String categoryName;
    /**
     * A list of cover paths, so an entry may carry several covers or none.
     */
    List<String> coverPath;
    String publisher;
    String publisherAvatarPath;
    /**
     * Kept as the string the reply gives; nothing here parses it.
     */
    String publishTime;
    MutiSearchCustomBean customData;
    /**
     * Same type again, so nesting can go as deep as the reply goes.
     */
    List<MutiSearchChildBean> items;
    /**
     * Starts false, so a gov-affairs entry's items begin hidden until setExpand(true) is called.
     */
    boolean expand;

    public MutiSearchChildBean() {
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<MutiSearchChildBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MutiSearchChildBean> dataList) {
        this.dataList = dataList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<String> getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(List<String> coverPath) {
        this.coverPath = coverPath;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublisherAvatarPath() {
        return publisherAvatarPath;
    }

    public void setPublisherAvatarPath(String publisherAvatarPath) {
        this.publisherAvatarPath = publisherAvatarPath;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public MutiSearchCustomBean getCustomData() {
        return customData;
    }

    public void setCustomData(MutiSearchCustomBean customData) {
        this.customData = customData;
    }

    public List<MutiSearchChildBean> getItems() {
        return items;
    }

    public void setItems(List<MutiSearchChildBean> items) {
        this.items = items;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

}

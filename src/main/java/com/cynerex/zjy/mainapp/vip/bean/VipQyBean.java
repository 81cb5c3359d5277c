/*
 * Data holder for one section, with getters and setters only; each section carries its own tile
 * list.
 */
package com.cynerex.zjy.mainapp.vip.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * One benefit section of the membership page: name, description, link and its tiles.
 */
public class VipQyBean extends BaseBean {
    private String categoryName;
    private String description;
    private String link;
    /**
     * Holds VipServiceBean tiles, which can themselves hold nested lists; it stays null when the
     * reply has no tiles, so callers must check before iterating.
     */
    private List<VipServiceBean> list;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<VipServiceBean> getList() {
        return list;
    }

    public void setList(List<VipServiceBean> list) {
        this.list = list;
    }
}

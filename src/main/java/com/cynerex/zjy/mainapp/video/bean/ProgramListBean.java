/*
 * Plain record of one programme tile whose five string fields are stored and returned unchanged,
 * with no parsing or checks.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

/**
 * A TV programme tile. termid names the series whose episodes the detail screen loads.
 */
public class ProgramListBean extends BaseBean {
    /**
     * id and termid are two independent values held as strings; compare them with equals, and
     * expect either to be null when never set.
     */
    private String id;
    private String termid;
    private String name;
    private String description;
    /**
     * cover is stored unchecked and may be null or empty.
     */
    private String cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTermid() {
        return termid;
    }

    public void setTermid(String termid) {
        this.termid = termid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

}

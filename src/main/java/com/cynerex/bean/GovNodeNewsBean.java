/*
 * Holds one news or policy entry as public fields with matching accessors. Every value passes
 * through unchanged, and the lists are kept by reference.
 */
package com.cynerex.bean;

import java.util.List;

/**
 * A news or policy entry of a department node list (app?template=...): title, author, publish
 * date, images, and where it leads (a pageCode route, else a web url guarded by permission).
 */
public class GovNodeNewsBean extends BaseBean {
    /**
     * A string id; nothing here checks that it is present.
     */
    public String infoId;
    public String title;
    public String createor;
    public String publishDate;
    /**
     * Null when never set; setImgs keeps the caller's list, not a copy.
     */
    public List<String> imgs;
    /**
     * Both url and pageCode are stored side by side. This class does not pick between them, so the
     * choice of which link wins when both are set is made outside it.
     */
    public String url;
    public String pageCode;
    /**
     * Null when never set. No permission check happens in this class.
     */
    public List<Integer> permission;

    public GovNodeNewsBean() {
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateor() {
        return createor;
    }

    public void setCreateor(String createor) {
        this.createor = createor;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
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

    public List<Integer> getPermission() {
        return permission;
    }

    public void setPermission(List<Integer> permission) {
        this.permission = permission;
    }

}

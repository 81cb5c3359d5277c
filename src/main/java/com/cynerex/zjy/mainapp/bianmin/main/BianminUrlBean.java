/*
 * Plain holder for a version name, an integer version, a content text, a forced-update flag and a
 * URL, extending BaseBean. It has only getters and setters, with no checks or defaults beyond
 * Java's zero, false and null.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import com.cynerex.bean.BaseBean;

public class BianminUrlBean extends BaseBean {
    private String version;
    /**
     * Stored apart from the version string and unrelated to it in this class.
     */
    private int versionDigit;
    private String content;
    private boolean forcedUpdate;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionDigit() {
        return versionDigit;
    }

    public void setVersionDigit(int versionDigit) {
        this.versionDigit = versionDigit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

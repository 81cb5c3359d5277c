/*
 * Holds the parsed update-check reply in public fields, with matching accessors and no logic of
 * its own. version is a primitive int, so a reply that omits it reads as 0. The four text fields
 * read as null when absent, so code that compares versions or opens url gets these defaults.
 */
package com.cynerex.bean;

/**
 * The reply of version/client: the latest version code and name, its notes, download url and
 * the update type.
 */
public class UpgradeInfo extends BaseBean {
    public int version;
    public String version_name;
    public String update_type;
    public String desc;
    public String url;

    public UpgradeInfo() {
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

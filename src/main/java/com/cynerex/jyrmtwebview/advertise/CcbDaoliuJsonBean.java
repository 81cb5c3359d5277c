/*
 * Data holder with plain getters and setters for five string fields (stam, channel,
 * android_package, bussiness_new_param and ios_bundleid) on top of BaseBean. Nothing is converted
 * or checked, and the accessor names keep the underscores of the fields, as in getAndroid_package.
 */
package com.cynerex.jyrmtwebview.advertise;

import com.cynerex.bean.BaseBean;

public class CcbDaoliuJsonBean extends BaseBean{
    /**
     * Fields are package-private, so code in this package can read or write them without the
     * accessors.
     */
    String stam;
    String channel;
    String android_package;
    String bussiness_new_param;
    String ios_bundleid;

    public String getStam() {
        return stam;
    }

    public void setStam(String stam) {
        this.stam = stam;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAndroid_package() {
        return android_package;
    }

    public void setAndroid_package(String android_package) {
        this.android_package = android_package;
    }

    public String getBussiness_new_param() {
        return bussiness_new_param;
    }

    public void setBussiness_new_param(String bussiness_new_param) {
        this.bussiness_new_param = bussiness_new_param;
    }

    public String getIos_bundleid() {
        return ios_bundleid;
    }

    public void setIos_bundleid(String ios_bundleid) {
        this.ios_bundleid = ios_bundleid;
    }
}

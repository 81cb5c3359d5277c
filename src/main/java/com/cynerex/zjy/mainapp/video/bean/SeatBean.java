/*
 * Data holder for a seat: an id, a name, four URLs (push, rtmp, http, playback), code, videoid,
 * dongyunid, status and sort, plus the boolean isCheck. Every field except isCheck is a String and
 * stays null until its setter runs.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

public class SeatBean extends BaseBean {
    /**
     * The only non-string field. It starts false, so a new bean is unchecked until setCheck(true).
     */
    private boolean isCheck = false;
    private String id;
    private String seatname;
    private String pushurl;
    private String rtmpurl;
    private String httpurl;
    private String playbackurl;
    private String code;
    private String videoid;
    private String dongyunid;
    private String status;
    /**
     * sort and status are stored as text. Comparing sort values as strings puts "10" before "9",
     * so parse them first when numeric order is needed.
     */
    private String sort;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeatname() {
        return seatname;
    }

    public void setSeatname(String seatname) {
        this.seatname = seatname;
    }

    public String getPushurl() {
        return pushurl;
    }

    public void setPushurl(String pushurl) {
        this.pushurl = pushurl;
    }

    public String getRtmpurl() {
        return rtmpurl;
    }

    public void setRtmpurl(String rtmpurl) {
        this.rtmpurl = rtmpurl;
    }

    public String getHttpurl() {
        return httpurl;
    }

    public void setHttpurl(String httpurl) {
        this.httpurl = httpurl;
    }

    public String getPlaybackurl() {
        return playbackurl;
    }

    public void setPlaybackurl(String playbackurl) {
        this.playbackurl = playbackurl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getDongyunid() {
        return dongyunid;
    }

    public void setDongyunid(String dongyunid) {
        this.dongyunid = dongyunid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}

package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

/**
 * A lottery of a live room. begintime is in seconds since the epoch; lotteryLink is the lottery
 * web page.
 */
public class LotterBean extends BaseBean {
    private String id;
    private String begintime;
    private String lotteryLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getLotteryLink() {
        return lotteryLink;
    }

    public void setLotteryLink(String lotteryLink) {
        this.lotteryLink = lotteryLink;
    }

}

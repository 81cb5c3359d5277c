/*
 * Carries one pushed system message: log id, link target details, title, thumbnail, content, push
 * time and page code and url. Fields are public and also have getters and setters. The only
 * derived value is realTime, which setRealTime computes from pushTime with a caller-supplied
 * format; nothing else sets it.
 */
package com.cynerex.bean;

import com.cynerex.jyrmtlibrary.utils.TimeUtils;

public class MsgSystemBean {

    public int msgPushLogId; //消息日志ID'
    /**
     * Unlike the other link fields this is an int, so a missing value reads as 0.
     */
    public int linkModule;	//链接资源所属栏目
    public String resourceId;  //链接资源ID',
    public String linkTo;	//是否是跳转:0:无跳转,1:应用内跳转,2:外部跳转',
    public String linkType;	//跳转的类型：article：文章，ad：广告，url：链接地址,module:模块
    public String linkUrl;//跳转链接
    public String title;	//文章标题
    public String subjectImg;//缩略图
    public String content;	 //消息内容
    public String pushTime;	 //消息推送时间
    public String pagecode;	 //消息编码
    public String pageurl;	 //消息跳转

    /**
     * Null until setRealTime runs, and not refreshed when pushTime changes later, so call
     * setRealTime again after setPushTime.
     */
    private String realTime;

    //realTime
    public void setRealTime(String realTimeFormat){
        // The argument is a format, not a time: pushTime is read here, so it must already be set;
        // the third argument 1 is passed to TimeUtils unchanged.
        this.realTime=TimeUtils.formatNewsTime(pushTime,realTimeFormat, 1);
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public int getLinkModule() {
        return linkModule;
    }

    public void setLinkModule(int linkModule) {
        this.linkModule = linkModule;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getMsgPushLogId() {
        return msgPushLogId;
    }

    public void setMsgPushLogId(int msgPushLogId) {
        this.msgPushLogId = msgPushLogId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * Returns whatever the last setRealTime call produced, or null if it was never called.
     */
    public String getRealTime() {
        return realTime;
    }

    public String getPagecode() {
        return pagecode;
    }

    public void setPagecode(String pagecode) {
        this.pagecode = pagecode;
    }

    public String getPageurl() {
        return pageurl;
    }

    public void setPageurl(String pageurl) {
        this.pageurl = pageurl;
    }
}

/*
 * Carries one ad placement record as public fields: position, page, client type, schedule, media
 * type, link target and question-and-answer values. Nearly every value is a String, including
 * times, flags and sort order; only mediaType is an int, so callers parse the rest themselves.
 */
package com.cynerex.bean;

public class AdInfoBean {
    public String areaIds;
    public String name; //广告名称
    public String positionId;//广告位选中id
    public String areaList;
    public String enabled;
    public String clienttype;//终端类型
    public String startTime;//开始时间
    public String endTime;
    public String type;
    public String id;
    public String pageCode;
    public String pageUrl;
    public String positionName;
    public String positionCode;
    public String showTime;//持续播放时间
    public int mediaType;//广告资源类型:0:图片，1：网页,2:视频
    public String imgUrl;
    public String linkName;
    public String linkTo;
    public String linkType;
    public String linkModule;
    public String linkUrl;
    public String foreignId;
    public String foreignParentId;
    public String resourceId;

    public String sort;
    public String module;
    public String positionEnabled;

    public String title;//广告名称
    public String viewed;
    public String isLink;
    public String option1;
    public String option2;
    public String questions;
    public String answer;
    public String isAnswer;
}

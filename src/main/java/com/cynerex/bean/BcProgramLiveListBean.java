/*
 * Public-field holder for one programme live entry: ids, schedule, order, view count, display
 * text, images and a bound topic id.
 */
package com.cynerex.bean;

/**
 *栏目对象
 */

public class BcProgramLiveListBean {
    public int channelId;//栏目id
    public int endTime;//结束时间
    public int fmId;
    public int id;
    public int isLive;
    public int isShow;
    public int liveOrder;//场次
    public int startTime;//开始时间
    public int updateTime;
    public int view;
    public String name;//名称
    /**
     * title and banner start as empty strings rather than null unless something overwrites them.
     */
    public String title="";//直播标题
    public String description;
    public String url;
    public String logo;
    public String isInTime;
    public String location;
    public String displayType;
    public String number;
    public int interact;
    public String banner="";//图片
    public String shareImg;
    public String topicId;//直播间绑定的话题的id
    public int bcProgramTvLiveId;//栏目id
    public int bcProgramTvLiveTypeId;
    public int createTime;
}

/*
 * Holds one traffic notice: text, image list, cover, source, status, type code and timestamps.
 */
package com.cynerex.bean;

import java.util.List;

public class TrafficNotice {

    public String content;
    public List<String> contentImage;
    /**
     * Times are longs, so they read 0 when absent.
     */
    public long createTime;
    public int id;
    public String imgUrl;//封面图片
    public int sort;
    public String sourceImgUrl;
    public String sourceName;
    public int sourceId;
    public int status;
    public String title;
    public int type;//类型：1：出行措施，2：停限行，3：公告，4：其他
    public String contentWord;
    public int uid;
    public long updateTime;

}

/*
 * Public-field holder for one activity entry: title, link, image, dates, creator and view count.
 */
package com.cynerex.bean;

public class ActivityItem {
    public String beginDate;
    public String createor;
    public String img1;
    public String infoId;
    public Boolean isCanSign;
    public String publishDate;
    public String title;
    public String url;
    public int views;
}

/*
 * Serializable, so ChangShangPushMangerActivity and JPushMangaerActivity can carry it in Intent
 * extras and Bundles; holds the page code, page URL, title, content and an optional permission
 * list.
 */
package com.cynerex.zjy.mainapp.jpush;

import java.io.Serializable;
import java.util.List;

/**
 * 极光系统消息跳转bean
 */

public class JPushMessageSystemJumpBean implements Serializable {

    public String pagecode;
    public String pageurl;
    public String title;
    public String content;

    public List<Integer> permission;
}

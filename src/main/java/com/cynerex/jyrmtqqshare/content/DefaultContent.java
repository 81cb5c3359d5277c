/*
 * Immutable holder for the five values a QQ share needs: title, summary, target link, image link
 * and app name. They are set once in the constructor and read back through getters.
 */
package com.cynerex.jyrmtqqshare.content;

public class DefaultContent {
    /**
     * Starts at 1 and nothing here changes it, so getType always returns 1.
     */
    private int Type = 1;
    private String title;
    private String summary;
    private String targetUrl;
    private String imageUrl;
    private String appName;

    public DefaultContent(String title, String summary, String targetUrl, String imageUrl, String appName) {
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.appName = appName;
    }

    public int getType() {
        return Type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppName() {
        return appName;
    }
}

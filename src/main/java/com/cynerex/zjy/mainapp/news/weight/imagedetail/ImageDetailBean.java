package com.cynerex.zjy.mainapp.news.weight.imagedetail;

import com.cynerex.bean.BaseBean;

/**
 * One page of a post's picture pager: an image url, or for a video its cover url with the video
 * path to play.
 */
public class ImageDetailBean extends BaseBean {

    private String url;
    private String videoPath;
    private boolean video;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}

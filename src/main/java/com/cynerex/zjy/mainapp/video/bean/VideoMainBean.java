/*
 * Holds one parsed server response that combines app start-up settings with the content of the
 * video home page. The settings are the app name, a loading picture or video, a jump target, two
 * integer audit flags and three version strings. The page content sits in the nested
 * IndexContentBean: categories, a slide list, a home video list and an hours block. Every member
 * is a plain getter or setter with no checks or defaults, so a field the response leaves out stays
 * null, or 0 for the two ints.
 */
package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class VideoMainBean extends BaseBean {

    /**
     * Groups the four parts of the home page content. All four start out null, so code that reads
     * a list must check it for null before iterating.
     */
    public static class IndexContentBean implements Serializable {

        /**
         * Category entries for the page. Left null when the response has none.
         */
        private List<CategoryBean> category;

        private List<SlideVideoBean> slideVideoList;

        private List<HomeVideoBean> homeVideoList;

        /**
         * A single object, not a list, unlike its three siblings. It wraps its own video list
         * together with a heading.
         */
        private HoursVideoListBean hoursVideoList;

        public HoursVideoListBean getHoursVideoList() {
            return hoursVideoList;
        }

        public void setHoursVideoList(HoursVideoListBean hoursVideoList) {
            this.hoursVideoList = hoursVideoList;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<SlideVideoBean> getSlideVideoList() {
            return slideVideoList;
        }

        public void setSlideVideoList(List<SlideVideoBean> slideVideoList) {
            this.slideVideoList = slideVideoList;
        }

        public List<HomeVideoBean> getHomeVideoList() {
            return homeVideoList;
        }

        public void setHomeVideoList(List<HomeVideoBean> homeVideoList) {
            this.homeVideoList = homeVideoList;
        }

        /**
         * Pairs a short heading with the HomeVideoBean list shown under it. It reuses the same
         * item type as homeVideoList, so code that renders one list can render the other.
         */
        public static class HoursVideoListBean implements Serializable {
            private String smallTitle;
            private List<HomeVideoBean> videoList;

            public String getSmallTitle() {
                return smallTitle;
            }

            public void setSmallTitle(String smallTitle) {
                this.smallTitle = smallTitle;
            }

            public List<HomeVideoBean> getVideoList() {
                return videoList;
            }

            public void setVideoList(List<HomeVideoBean> videoList) {
                this.videoList = videoList;
            }

        }
    }

    private String appname;
    private String loadingpic;
    private String jumptarget;
    private String loadingvideo;
    /**
     * An int field defaults to 0 when it is never set. A missing flag therefore reads as 0, not as
     * null.
     */
    private int appstore_audit;
    private int appstore_audit2;
    /**
     * Three separate version strings are kept. Nothing in this class picks one of them or compares
     * them.
     */
    private String version;
    private String iosVersion;
    private String androidVersion;
    /**
     * Stays null until it is set, so callers must null-check it before reading any nested list.
     */
    private IndexContentBean indexContent;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getLoadingpic() {
        return loadingpic;
    }

    public void setLoadingpic(String loadingpic) {
        this.loadingpic = loadingpic;
    }

    public String getJumptarget() {
        return jumptarget;
    }

    public void setJumptarget(String jumptarget) {
        this.jumptarget = jumptarget;
    }

    public String getLoadingvideo() {
        return loadingvideo;
    }

    public void setLoadingvideo(String loadingvideo) {
        this.loadingvideo = loadingvideo;
    }

    public int getAppstore_audit() {
        return appstore_audit;
    }

    public void setAppstore_audit(int appstore_audit) {
        this.appstore_audit = appstore_audit;
    }

    public int getAppstore_audit2() {
        return appstore_audit2;
    }

    public void setAppstore_audit2(int appstore_audit2) {
        this.appstore_audit2 = appstore_audit2;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public IndexContentBean getIndexContent() {
        return indexContent;
    }

    public void setIndexContent(IndexContentBean indexContent) {
        this.indexContent = indexContent;
    }
}

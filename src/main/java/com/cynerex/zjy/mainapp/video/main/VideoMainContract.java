/*
 * Declares the callbacks a video main screen provides, so a presenter can hand it either a failure
 * code and message or the loaded VideoMainBean.
 */
package com.cynerex.zjy.mainapp.video.main;

import com.cynerex.zjy.mainapp.video.bean.VideoMainBean;

public class VideoMainContract {

    public interface View {

        /**
         * 请求失败
         *
         * @param code
         * @param message
         */
        void getDataFail(int code, String message);

        /**
         * 初始化类型
         *
         * @param liveMainBean
         */
        void initType(VideoMainBean liveMainBean);
    }
}

/*
 * Declares the callbacks a live-listing screen implements so that LiveCurrentPresenter can push
 * live, replay, upcoming, slide-banner and extra replay pages, or a failure message, into it.
 */
package com.cynerex.zjy.mainapp.video.livecurrent;

import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SlideVideoBean;

import java.util.List;

public class LiveCurrentContract {

    public interface View {
        //显示直播中数据
        void showLivingData(List<HomeVideoBean> data);

        //显示回看数据
        void showLivedData(List<HomeVideoBean> data);

        //获取更多数据
        void getMoreData(List<HomeVideoBean> data);

        //显示预告数据
        void showSoonData(List<HomeVideoBean> data);

        void showSlideVideo(List<SlideVideoBean> data);

        //获取数据失败
        void getDataFail(String msg);
    }
}

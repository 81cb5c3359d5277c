/*
 * Starts the video main request as soon as it is constructed and passes the returned data to the
 * view's initType. The failure callback is empty, so getDataFail is never called from here.
 */
package com.cynerex.zjy.mainapp.video.main;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.video.bean.VideoMainBean;

public class VideoMainPresenter extends BasePresenter {

    private VideoMainContract.View view;

    Context context;
    VideoMainBean liveMainBean;

    public VideoMainPresenter(VideoMainContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Because the request starts inside the constructor, the view passed in must already be
        // able to handle initType when the response comes back.
        initData();
    }

    @Override
    public void initData() {

        HttpUtils
                .getInstance()
                .getVideoApiServer()
                .getVideo()
                .http(new OnHttpListener<VideoMainBean>() {
                    @Override
                    public void onSuccess(HttpBean<VideoMainBean> response) {
                        // The data is kept in liveMainBean and passed on unchanged. A null payload
                        // would reach initType as null.
                        liveMainBean = response.getData();
                        view.initType(liveMainBean);
                    }

                    @Override
                    public void onFailure(HttpBean result) {
                    }
                });
    }


}

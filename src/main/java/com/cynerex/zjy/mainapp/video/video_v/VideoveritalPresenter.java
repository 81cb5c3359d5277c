/*
 * Loads and acts on one video for a vertical video screen. The constructor stores the view,
 * context and video id, then at once fires two independent requests: one for the comment list and
 * one for the video detail. Their results reach the view through VideoVeritalContract.View
 * callbacks. The detail result is cached in videoDataBean, and the follow and unfollow calls read
 * the author's user id from it, so those calls need the detail request to have succeeded first.
 * Share, comment and like calls each issue one request and report failures through
 * view.getDataFail with the server message.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.NetworkUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.VideoShareBean;

public class VideoveritalPresenter extends BasePresenter {
    private VideoVeritalContract.View view;
    Context context;
    String videoId;
    HomeVideoBean videoDataBean;

    public VideoveritalPresenter(VideoVeritalContract.View view, Context context, String videoId) {
        this.view = view;
        this.context = context;
        this.videoId = videoId;

        // Requests start here, so the view passed in must already be ready to receive callbacks
        // when the responses arrive.
        initData();
    }

    @Override
    public void initData() {

        // The two requests below are not chained, so either callback may run first. Comment-load
        // failures are ignored, and the view is told only when both the payload and its item list
        // are non-null.
        HttpUtils.getInstance().getVideoApiServer().getVideoComment(videoId, 1).http(new OnHttpListener<CommentListBean>() {
            @Override
            public void onSuccess(HttpBean<CommentListBean> bean) {
                if (bean.getData() != null) {
                    if (bean.getData().getItem() != null) {
                        view.getCommentData(bean.getData().getItem());
                    }
                }
            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });

        HttpUtils.getInstance().getVideoApiServer().getVideoDetail(videoId).http(new OnHttpListener<HomeVideoBean>() {
            @Override
            public void onSuccess(HttpBean<HomeVideoBean> bean) {
                // Kept so sendFollow and cancelFollow can read the author's user id; until this
                // runs, videoDataBean is null.
                videoDataBean = bean.getData();
                view.getDataSuccess(bean.getData());
            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }


    public void getShareData() {
        HttpUtils.getInstance().getVideoApiServer().getShareUrl(videoId).http(new OnHttpListener<VideoShareBean>() {
            @Override
            public void onSuccess(HttpBean<VideoShareBean> bean) {
                view.getShareUrl(bean.getData().getUrl());
            }

            @Override
            public void onFailure(HttpBean bean) {
                view.getDataFail(bean.getMsg());
            }
        });
    }

    public void sendFollow() {
        // Reads videoDataBean.getUserid(), so this depends on the detail callback having already
        // stored the bean.
        HttpUtils.getInstance().getVideoApiServer().doFollow(videoDataBean.getUserid()).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                view.doFollowSuccess();
            }

            @Override
            public void onFailure(HttpBean bean) {
                view.getDataFail(bean.getMsg());
            }
        });
    }

    public void cancelFollow() {
        HttpUtils.getInstance().getVideoApiServer().cancelFollow(videoDataBean.getUserid()).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                view.cancelFollowSuccess();
            }

            @Override
            public void onFailure(HttpBean bean) {
                view.getDataFail(bean.getMsg());

            }
        });
    }

    public void sendComment(String parentId,String content){
        // A null parentId is sent as an empty string, the same value CommentPopWindow passes.
        // Success only shows a toast saying the comment awaits review and does not notify the
        // view.
        HttpUtils.getInstance().getVideoApiServer().sendVideoComment(videoId,content,parentId == null ? "" : parentId, NetworkUtils.getConnectedWifiMacAddress(context)).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                T.show(context, "评论成功，请等待审核哦");
            }

            @Override
            public void onFailure(HttpBean bean) {
                view.getDataFail(bean.getMsg());
            }
        });
    }

    public void sendZan() {
        HttpUtils.getInstance().getVideoApiServer().doZan(videoId).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                view.doZanSuccess();
            }

            @Override
            public void onFailure(HttpBean bean) {
                view.getDataFail(bean.getMsg());
            }
        });
    }
}

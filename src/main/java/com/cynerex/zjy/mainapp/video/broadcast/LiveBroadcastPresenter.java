/*
 * Loads one news item by video_id and its comment list as soon as it is built, and sends comments
 * and likes for that same id. Results go back through LiveBroadcastContract.View. Because initData
 * runs inside the constructor, the view must be ready for callbacks before the presenter is
 * created. Results arrive asynchronously in OnHttpListener callbacks. Of the failure handlers,
 * only the one in sendZan reports to the view.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;

public class LiveBroadcastPresenter extends BasePresenter {
    private LiveBroadcastContract.View view;
    String video_id;
    Context context;
    NewsDetailBean videoDataBean;

    public LiveBroadcastPresenter(LiveBroadcastContract.View view, Context context, String video_id) {
        this.video_id = video_id;
        this.view = view;
        this.context = context;
        initData();
    }

    @Override
    public void initData() {
        // The detail and comment requests start back to back and do not wait on each other, so
        // getCommentData may reach the view before or after getDataSuccess.
        HttpUtils.getInstance().getNewsApiServer().getNewsDetail(video_id, "").http(new OnHttpListener<NewsDetailBean>() {
            @Override
            public void onSuccess(HttpBean<NewsDetailBean> bean) {
                videoDataBean = bean.getData();
                // getDataSuccess runs before getPlayVideo, so the view already has the detail when
                // it receives the video URL taken from post_video.
                view.getDataSuccess(bean.getData());
                view.getPlayVideo(bean.getData().getPost_video());
            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });
        HttpUtils.getInstance().getNewsApiServer().getNewsComment(video_id).http(new OnHttpListener<CommentListBean>() {
            @Override
            public void onSuccess(HttpBean<CommentListBean> bean) {
                view.getCommentData(bean.getData());
            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }

    /**
     * Posts the comment against the current video_id on behalf of uid; neither outcome is passed
     * to the view.
     */
    public void sendComment(String comment, String uid) {
        HttpUtils.getInstance().getNewsApiServer().sendNewsComment(video_id, uid, "", comment, uid).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {

            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }

    /**
     * Likes the current video_id; on failure the server's message goes to getDataFail.
     */
    public void sendZan() {
        HttpUtils.getInstance().getNewsApiServer().sendNewsZan(video_id).http(new OnHttpListener() {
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

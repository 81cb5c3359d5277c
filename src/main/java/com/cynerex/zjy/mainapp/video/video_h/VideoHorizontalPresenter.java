/*
 * Presenter for the horizontal video screen that fetches a video's detail and first comment page
 * and sends follow, like, collect, share and comment requests through the video API client. Each
 * method issues one or two asynchronous requests and routes the result to a callback on the stored
 * view; most failures reach the view through getDataFail with the server message. The constructor
 * starts loading at once, so callbacks can reach the view as soon as the presenter exists. The
 * detail response is cached in videoDataBean, and the follow actions need it because they read the
 * uploader id from it.
 */
package com.cynerex.zjy.mainapp.video.video_h;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.NetworkUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.VideoShareBean;

public class VideoHorizontalPresenter extends BasePresenter {
     private VideoHorizontalContract.View view;
    String videoId;
    Context context;
    /**
     * Holds the detail returned by getVideoDetail; it stays null until that request succeeds, and
     * sendFollow and cancelFollow depend on it.
     */
    HomeVideoBean videoDataBean;

    /**
     * Calls initData immediately, so the view must be ready to receive getDataSuccess, showSeat,
     * getPlayVideo and getCommentData before this constructor is even called.
     */
    public VideoHorizontalPresenter(VideoHorizontalContract.View view, Context context, String videoId) {
        this.view = view;
        this.context = context;
        this.videoId = videoId;
        initData();

    }

    @Override
    public void initData() {
        // Caches the detail first, then hands it to the view, and then picks exactly one follow-up
        // callback: showSeat when the seat list has at least one entry, otherwise getPlayVideo
        // with the video field.
        HttpUtils.getInstance().getVideoApiServer().getVideoDetail(videoId)
                .http(new OnHttpListener<HomeVideoBean>() {
                    @Override
                    public void onSuccess(HttpBean<HomeVideoBean> bean) {
                        videoDataBean = bean.getData();
                        view.getDataSuccess(bean.getData());
                        // A null seat list and an empty one are handled the same way, so both fall
                        // through to getPlayVideo.
                        if (bean.getData().getSeatlist() != null && bean.getData().getSeatlist().size() > 0) {
                            view.showSeat(bean.getData().getSeatlist());
                        } else {
                            view.getPlayVideo(bean.getData().getVideo());
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        view.getDataFail(bean.getMsg());
                    }
                });

        // Requests comment page 1 independently of the detail request, so the two responses may
        // arrive in either order; the failure handler is empty, so a failed load leaves the view
        // without any callback.
        HttpUtils.getInstance().getVideoApiServer().getVideoComment(videoId, 1)
                .http(new OnHttpListener<CommentListBean>() {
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
     * The share URL is fetched on demand for the current videoId and is not cached; each call
     * issues a new request.
     */
    public void getShareData() {
        HttpUtils.getInstance().getVideoApiServer().getShareUrl(videoId)
                .http(new OnHttpListener<VideoShareBean>() {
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

    /**
     * Does nothing, not even a failure callback, while videoDataBean is null or has no user id,
     * for example when the detail request has not yet returned.
     */
    public void sendFollow() {
        if (videoDataBean != null && videoDataBean.getUserid() != null)
            HttpUtils.getInstance().getVideoApiServer().doFollow(videoDataBean.getUserid())
                    .http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean bean) {
                            view.showFollowSuccess();
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            view.getDataFail(bean.getMsg());
                        }
                    });
    }

    /**
     * Has the same guard as sendFollow; without a loaded detail, the call is a silent no-op.
     */
    public void cancelFollow() {
        if (videoDataBean != null && videoDataBean.getUserid() != null)
            HttpUtils.getInstance().getVideoApiServer().cancelFollow(videoDataBean.getUserid())
                    .http(new OnHttpListener() {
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

    /**
     * The like, collect and uncollect requests key on videoId alone, so unlike the follow actions
     * they work before the detail has loaded.
     */
    public void sendZan() {
        HttpUtils.getInstance().getVideoApiServer().doZan(videoId)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        view.showLikeSuccess();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        view.getDataFail(bean.getMsg());
                    }
                });
    }

    public void collect() {
        HttpUtils.getInstance().getVideoApiServer().collectVideo(videoId)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        view.showCollectSuccess();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        view.getDataFail(bean.getMsg());
                    }
                });
    }

    public void cancelCollect() {
        HttpUtils.getInstance().getVideoApiServer().cancelCollectVideo(videoId)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        view.showCancelCollectSuccess();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        view.getDataFail(bean.getMsg());
                    }
                });
    }

    /**
     * Sends the content together with the parent id and the connected Wi-Fi MAC address read from
     * the context; success is shown as a toast rather than through a view callback, so the view is
     * not told to refresh comments.
     */
    public void sendComment(String parentId, String content) {
        HttpUtils.getInstance().getVideoApiServer().sendVideoComment(videoId, content, parentId, NetworkUtils.getConnectedWifiMacAddress(context))
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        // Only an exact empty-string parentId picks the resource message; any
                        // other value, including null since "".equals(null) is false, shows the
                        // literal message saying the comment is awaiting review.
                        T.show(context, "".equals(parentId) ? context.getString(R.string.send_comment_success) : "评论成功，请等待审核");
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        view.getDataFail(bean.getMsg());
                    }
                });

    }
}

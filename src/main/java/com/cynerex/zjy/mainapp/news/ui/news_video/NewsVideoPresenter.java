/*
 * Loads one news item's detail and comment list as soon as it is constructed, and sends like,
 * comment and collect or uncollect requests for that item. Detail, comment, like and collect
 * results go back through NewsVideoContract.View. Comment-send results are passed to T.show as
 * string resources instead. The detail response is the only writer of newsDetailData, and like and
 * collect do nothing until it is set, so they depend on the detail request having succeeded.
 */
package com.cynerex.zjy.mainapp.news.ui.news_video;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.NetworkUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;

import java.util.List;

public class NewsVideoPresenter extends BasePresenter {
    private NewsVideoContract.View view;
    Context context;
    /**
     * Item id used by every request here except the like, which uses the post id from the loaded
     * detail.
     */
    protected String current_newsId;
    /**
     * Null until the detail request succeeds; a success whose payload is null sets it back to
     * null.
     */
    NewsDetailBean newsDetailData;

    public NewsVideoPresenter(NewsVideoContract.View view, Context context, String current_newsId) {
        this.view = view;
        this.context = context;
        this.current_newsId = current_newsId;
        // Both requests start inside the constructor, so view and context must be ready to receive
        // callbacks before the constructor returns.
        initData();
    }

    @Override
    public void initData() {
        getNewsDetail();
        getComment();
    }

    private void getNewsDetail() {
        HttpUtils.getInstance().getNewsApiServer().getNewsDetail(current_newsId, "")
                .http(new OnHttpListener<NewsDetailBean>() {
                    @Override
                    public void onSuccess(HttpBean<NewsDetailBean> httpBean) {
                        newsDetailData = httpBean.getData();
                        // Only a non-null payload reaches the view; getNewsDataFail is called only
                        // from onFailure.
                        if (newsDetailData != null)
                            view.getNewsData(newsDetailData);
                    }

                    @Override
                    public void onFailure(HttpBean<NewsDetailBean> httpBean) {
                        view.getNewsDataFail(httpBean.getMsg());
                    }
                });
    }


    private void getComment() {
        HttpUtils.getInstance().getNewsApiServer().getNewsComment(current_newsId)
                .http(new OnHttpListener<CommentListBean>() {
                    @Override
                    public void onSuccess(HttpBean<CommentListBean> httpBean) {
                        // The view is called only when both the payload and its item list are
                        // present; otherwise whatever comments it already shows stay unchanged.
                        if (httpBean.getData() != null && httpBean.getData().getItem() != null) {
                            List<CommentBean> data = httpBean.getData().getItem();
                            view.getCommentData(data);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean<CommentListBean> httpBean) {

                    }
                });
    }

    public void initlike() {
        // Before the detail has loaded, a like request is silently skipped, with no message to the
        // view.
        if (newsDetailData == null)
            return;

        // Likes are sent by the post id from the loaded detail, not by current_newsId.
        HttpUtils.getInstance().getNewsApiServer().sendNewsZan(newsDetailData.getPost_id()).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                view.getFollowSuccess();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // Like failures reuse the detail-failure callback, so the view reports both
                // through the same method.
                view.getNewsDataFail(httpBean.getMsg());
            }
        });
    }

    public void sendComment(String s, String comment_id) {
        // Passes current_newsId, comment_id as given, an empty string, the text s, and the
        // connected Wi-Fi MAC address read through context.
        HttpUtils.getInstance().getNewsApiServer().sendNewsComment(current_newsId, comment_id, "", s, NetworkUtils.getConnectedWifiMacAddress(context))
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        // The result is not passed to the view; only a string resource goes to
                        // T.show.
                        com.cynerex.jyrmtlibrary.utils.T.show(context, context.getString(R.string.send_comment_success));
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        com.cynerex.jyrmtlibrary.utils.T.show(context, context.getString(R.string.send_comment_fail));
                    }
                });
    }

    //收藏
    public void collectNews() {
        if (newsDetailData == null)
            return;

        // Branches on the last loaded detail. For example, iscollect 1 sends the uncollect request
        // and reports collectSuccess(2). Any other value, such as 0, sends the collect request and
        // reports collectSuccess(1).
        if (newsDetailData.getIscollect() == 1) {
            HttpUtils.getInstance().getNewsApiServer().cancekNewsCollect(current_newsId).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean httpBean) {
                    view.collectSuccess(2);
                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    // The server's message goes to T.show as received, and the view is not
                    // notified.
                    com.cynerex.jyrmtlibrary.utils.T.show(context, httpBean.getMsg());
                }
            });
        } else {
            HttpUtils.getInstance().getNewsApiServer().newsCollect(current_newsId).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean httpBean) {
                    view.collectSuccess(1);
                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    com.cynerex.jyrmtlibrary.utils.T.show(context, httpBean.getMsg());
                }
            });
        }
    }

}

/*
 * Loads one news article and its comments for a detail screen, and sends likes, comments and
 * collect toggles for it. Results go back through the View callbacks. Construction starts both
 * loads at once, keyed by the given news id. Later like and collect actions read the stored
 * article, so they depend on a successful detail load. Comment-sending and collect failures are
 * shown as toasts instead.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.NetworkUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;

import java.util.List;

public class NewsDetailPresenter extends BasePresenter {

    private NewsDetailContract.View view;
    protected String current_newsId;
    /**
     * Last article returned by the detail request; it stays null until a response carrying data
     * arrives.
     */
    NewsDetailBean newsDetailData;
    Context context;

    public NewsDetailPresenter(NewsDetailContract.View view, Context context, String current_newsId) {
        this.view = view;
        this.context = context;
        this.current_newsId = current_newsId;
        // Loading starts inside the constructor, so the view passed in must already be able to
        // receive callbacks.
        initData();
    }

    @Override
    public void initData() {
        getNewsDetial();
        getComment();
    }

    private void getNewsDetial() {
        HttpUtils.getInstance().getNewsApiServer()
                .getNewsDetail(current_newsId, LoginManager.getToken())
                .http(new OnHttpListener<NewsDetailBean>() {
                    @Override
                    public void onSuccess(HttpBean<NewsDetailBean> bean) {
                        // Assigned even when null, so a response without data clears any earlier
                        // article and sends no callback to the view.
                        newsDetailData = bean.getData();
                        if (newsDetailData != null) {
                            view.getNewsData(newsDetailData);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        view.getNewsDataFail(bean.getMsg());
                    }
                });
    }

    /**
     * Reads the post id from the stored article, so it needs a prior successful detail load;
     * success only signals the view and leaves the stored data unchanged.
     */
    public void initlike() {
        HttpUtils.getInstance().getNewsApiServer()
                .sendNewsZan(newsDetailData.getPost_id())
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        view.getFollowSuccess();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        view.getNewsDataFail(bean.getMsg());
                    }
                });

    }

    public void getComment() {
        HttpUtils.getInstance().getNewsApiServer()
                .getNewsComment(current_newsId)
                .http(new OnHttpListener<CommentListBean>() {
                    @Override
                    public void onSuccess(HttpBean<CommentListBean> bean) {
                        // A missing body or item list is ignored, and the view gets no comment
                        // callback at all.
                        if (bean.getData() != null && bean.getData().getItem()!=null) {
                            List<CommentBean> item = bean.getData().getItem();
                            view.getCommentData(item);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean<CommentListBean> bean) {
                        // This is the same failure callback the detail and like requests use, so
                        // the call alone does not tell the view which request failed.
                        view.getNewsDataFail(bean.getMsg());
                    }
                });
    }


    /**
     * The outcome is only shown as a toast and the comment list is not reloaded here; the
     * connected Wi-Fi MAC address is sent along with the comment.
     */
    public void sendComment(String content, String replayId) {
        HttpUtils.getInstance().getNewsApiServer()
                .sendNewsComment(current_newsId, replayId, "", content, NetworkUtils.getConnectedWifiMacAddress(context))
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        T.show(context, context.getString(R.string.send_comment_success));
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        T.show(context, context.getString(R.string.send_comment_fail));
                    }
                });
    }


    public void collectNews() {
        // Without a loaded article the current collect state is unknown, so the action is dropped.
        if (newsDetailData == null) {
            return;
        }
        // Already collected: cancel; otherwise collect
        if (newsDetailData.getIscollect() == 1) {
            HttpUtils.getInstance().getNewsApiServer()
                    .cancekNewsCollect(current_newsId)
                    .http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean bean) {
                            // Code 2 tells the view the collect was removed, as opposed to 1 after
                            // adding it.
                            view.collectSuccess(2);
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            T.show(context, bean.getMsg());
                        }
                    });
        } else {
            HttpUtils.getInstance().getNewsApiServer()
                    .newsCollect(current_newsId)
                    .http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean bean) {
                            // Code 1 marks a successful add; newsDetailData keeps its loaded flag,
                            // so tracking the new state is left to the view.
                            view.collectSuccess(1);
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            T.show(context, bean.getMsg());
                        }
                    });
        }


    }
}

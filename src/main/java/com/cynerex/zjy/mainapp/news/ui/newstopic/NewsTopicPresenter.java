/*
 * Loads one news item's details and comments for a NewsTopicContract.View, and sends likes and new
 * comments. The constructor stores the view, context and news id and then calls initData at once,
 * so both loads start as soon as the presenter exists. The details response is also kept in
 * newsDetailData, which initlike needs for the post id. All load and like failures go to
 * view.getNewsDataFail. Comment sending reports its outcome with toasts instead of the view.
 */
package com.cynerex.zjy.mainapp.news.ui.newstopic;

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

public class NewsTopicPresenter extends BasePresenter {

    protected String current_newsId;
    NewsDetailBean newsDetailData;
    private NewsTopicContract.View view;
    Context context;

    public NewsTopicPresenter(NewsTopicContract.View view, Context context, String current_newsId) {
        this.view = view;
        this.context = context;
        this.current_newsId = current_newsId;
        initData();
    }

    @Override
    public void initData() {
        getNewsDetial();
        getComment();
    }

    private void getNewsDetial() {
        // Sends the user's login token with the id. A successful response with null data neither
        // stores anything nor calls the view, so the screen stays unfilled.
        HttpUtils.getInstance().getNewsApiServer()
                .getNewsDetail(current_newsId, LoginManager.getToken())
                .http(new OnHttpListener<NewsDetailBean>() {
                    @Override
                    public void onSuccess(HttpBean<NewsDetailBean> httpBean) {
                        newsDetailData = httpBean.getData();
                        if (newsDetailData != null) {
                            view.getNewsData(newsDetailData);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean<NewsDetailBean> httpBean) {
                        view.getNewsDataFail(httpBean.getMsg());
                    }
                });
    }

    /**
     * Reads newsDetailData without a null check, so it must run only after getNewsDetial
     * succeeded. The activity enforces this by checking its own copy of the same details first.
     */
    public void initlike() {
        HttpUtils.getInstance().getNewsApiServer().sendNewsZan(newsDetailData.getPost_id())
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        // On success the view only switches the like icon; no count or state is
                        // kept here.
                        view.getFollowSuccess();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        view.getNewsDataFail(httpBean.getMsg());
                    }
                });

    }

    public void getComment() {
        HttpUtils.getInstance().getNewsApiServer()
                .getNewsComment(current_newsId)
                .http(new OnHttpListener<CommentListBean>() {
                    @Override
                    public void onSuccess(HttpBean<CommentListBean> httpBean) {
                        // A success with missing data or item list makes no view call, so the
                        // comment section keeps its layout state. An empty list is passed on, and
                        // the view hides the section.
                        if (httpBean.getData() != null && httpBean.getData().getItem() != null) {
                            List<CommentBean> commentBeanList = httpBean.getData().getItem();
                            view.getCommentData(commentBeanList);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean<CommentListBean> httpBean) {
                        view.getNewsDataFail(httpBean.getMsg());
                    }
                });
    }

    /**
     * Posts the comment against current_newsId. The id argument is passed separately, along with
     * an empty string and the connected Wi-Fi MAC address from the stored context.
     */
    public void sendComment(String id, String comment) {
        HttpUtils.getInstance().getNewsApiServer()
                .sendNewsComment(current_newsId, comment, "", id, NetworkUtils.getConnectedWifiMacAddress(context))
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        // Outcomes are only shown as toasts; the comment list is not reloaded
                        // here.
                        T.show(context, context.getString(R.string.send_comment_success));
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(context, context.getString(R.string.send_comment_fail));
                    }
                });
    }
}

/*
 * Issues news API requests for one item through HttpUtils and reports the outcomes to a
 * TVVideoContract.View or shows messages using the given context. The constructor stores its
 * arguments and then calls initData, so the comment fetch for current_newsId starts as soon as the
 * presenter exists. initlike and sendComment run only when called. Each request completes through
 * an OnHttpListener with separate success and failure callbacks.
 */
package com.cynerex.zjy.mainapp.video.tv.tvdetail;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;

import java.util.List;

public class TVVideoPresenter extends BasePresenter {
    private TVVideoContract.View view;
    Context context;
    NewsBean newsDetailData;
    protected String current_newsId;

    public TVVideoPresenter(TVVideoContract.View view, NewsBean newsBean, Context context, String current_newsId) {
        this.view = view;
        this.context = context;
        this.current_newsId = current_newsId;
        this.newsDetailData = newsBean;
        initData();
    }

    @Override
    public void initData() {
        getComment();
    }


    private void getComment() {
        HttpUtils.getInstance().getNewsApiServer().getNewsComment(current_newsId)
                .http(new OnHttpListener<CommentListBean>() {
                    @Override
                    public void onSuccess(HttpBean<CommentListBean> httpBean) {
                        // Forwards the list only when both the data and its item list are
                        // non-null. Empty responses and failures never reach the view.
                        if (httpBean.getData() != null && httpBean.getData().getItem() != null) {
                            List<CommentBean> mList = httpBean.getData().getItem();
                            view.getCommentData(mList);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean<CommentListBean> httpBean) {
                    }
                });
    }

    public void initlike() {
        // Likes are keyed by the NewsBean's post id, not current_newsId. Success calls
        // getFollowSuccess, and failure passes the server message to getNewsDataFail.
        HttpUtils.getInstance().getNewsApiServer().sendNewsZan(newsDetailData.getPost_id())
                .http(
                        new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean httpBean) {
                                view.getFollowSuccess();
                            }

                            @Override
                            public void onFailure(HttpBean httpBean) {
                                view.getNewsDataFail(httpBean.getMsg());
                            }
                        });
    }
    public void sendComment(String id, String content) {
        // The comment text goes in both the second and fifth positions, with an empty string third
        // and the id from the result intent fourth. Either outcome only shows a message built from
        // string resources.
        HttpUtils.getInstance().getNewsApiServer().sendNewsComment(current_newsId, content, "", id, content)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        T.show(context, context.getString(R.string.send_comment_success));
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(context, context.getString(R.string.send_comment_fail));
                    }
                });
    }

}

/*
 * Fetches article pages for one id through the video API's getArticle and forwards the results to
 * the view. The third argument carries a cursor for newer items (update) and the fourth a cursor
 * for older items (loadMore); initData leaves both empty to get the first page. Each response list
 * is stored in data before it is forwarded. Every method returns early when id is null, and errors
 * reach the view as string resources.
 */
package com.cynerex.zjy.mainapp.video.live_h.article;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.video.bean.ArticleBean;
import com.cynerex.zjy.mainapp.video.bean.ArticleListBean;

import java.util.List;

public class ArticlePresenter extends BasePresenter {

    private ArticleContract.View view;
    String id;
    Context context;
    /**
     * The list from the most recent successful response of any of the three requests.
     */
    List<ArticleBean> data;

    public ArticlePresenter(ArticleContract.View view, Context context, String id) {
        this.view = view;
        this.id = id;
        this.context = context;
        // Fetching starts in the constructor, so creating the presenter is enough to load the
        // first page.
        initData();
    }

    @Override
    public void initData() {
        if (id == null) {
            return;
        }

        HttpUtils.getInstance().getVideoApiServer().getArticle(id, 1, "", "")
                .http(new OnHttpListener<ArticleListBean>() {
                    @Override
                    public void onSuccess(HttpBean<ArticleListBean> httpBean) {
                        if (httpBean == null || httpBean.getData() == null || httpBean.getData().getDataList() == null) {
                            view.getDataFail(context.getString(R.string.no_more_data));
                            return;
                        }

                        data = httpBean.getData().getDataList();
                        // An empty list still counts as success here, unlike in update and
                        // loadMore.
                        view.getDataSuccess(data);
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        view.getDataFail(context.getString(R.string.get_data_fail));
                    }
                });
    }

    /**
     * time is the post id of the newest item held by the view. isAutoRefresh true, as the timer
     * passes it, suppresses every message; false, from pull-down, shows them.
     */
    public void update(String time,boolean isAutoRefresh) {
        if (id == null) {
            return;
        }
        HttpUtils.getInstance().getVideoApiServer().getArticle(id, 1, time, "")
                .http(new OnHttpListener<ArticleListBean>() {
                    @Override
                    public void onSuccess(HttpBean<ArticleListBean> httpBean) {
                        if (httpBean == null || httpBean.getData() == null || httpBean.getData().getDataList() == null) {
                            if (!isAutoRefresh) {
                                view.getDataFail(context.getString(R.string.no_more_data));
                            }
                            return;
                        }

                        data = httpBean.getData().getDataList();
                        // An empty list means nothing newer, and the view's list is left
                        // unchanged.
                        if (data.size() < 1) {
                            if(!isAutoRefresh){
                                view.getDataFail(context.getString(R.string.no_more_data));
                            }
                            return;
                        }

                        view.update(data);
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        if (!isAutoRefresh) {
                            view.getDataFail(context.getString(R.string.get_data_fail));
                        }
                    }
                });
    }

    public void loadMore(String time) {
        if (id == null) {
            return;
        }

        // The older-items cursor goes in the fourth argument, leaving the newer-items slot empty.
        HttpUtils.getInstance().getVideoApiServer().getArticle(id, 1, "", time)
                .http(new OnHttpListener<ArticleListBean>() {
                    @Override
                    public void onSuccess(HttpBean<ArticleListBean> httpBean) {
                        // Here a missing body returns silently whatever the caller, whereas the
                        // other requests report no more data.
                        if (httpBean == null || httpBean.getData() == null || httpBean.getData().getDataList() == null) {
                            return;
                        }

                        data = httpBean.getData().getDataList();
                        // An empty page tells the user there is nothing older.
                        if (data.size() < 1) {
                            view.getDataFail(context.getString(R.string.no_more_data));
                            return;
                        }
                        view.loadMore(data);
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        view.getDataFail(context.getString(R.string.get_data_fail));
                    }
                });
    }
}

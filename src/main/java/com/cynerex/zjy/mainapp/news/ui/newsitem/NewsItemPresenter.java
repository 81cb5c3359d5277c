/*
 * Fetches news for one channel and reports the results to NewsItemContract.View. currentPager is
 * shared by paging and every refresh path: loadMore advances it, refreshes reset it to 1, and a
 * failed or empty page in initData rolls it back so the next load retries that page. The
 * constructor fetches page one right away. initTopList sends reFreshNum, a count of pulls, to the
 * hot-list endpoint.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;

import java.util.List;

public class NewsItemPresenter extends BasePresenter {
    String nav_id;
    private NewsItemContract.View view;
    Context context;
    /**
     * Pages count from 1, and a rollback never takes this below 1.
     */
    int currentPager = 1;
    List<NewsBean> total_data;
    /**
     * Starts at 0, so the first initTopList sends "1". A failed initData resets it to 1, so the
     * next pull sends "2".
     */
    int reFreshNum;

    public NewsItemPresenter(NewsItemContract.View view, Context context, String nav_id) {
        this.view = view;
        this.context = context;
        this.nav_id = nav_id;
        initData();
    }

    @Override
    public void initData() {
        HttpUtils.getInstance().getNewsApiServer().getNewsList(nav_id, "", currentPager)
                .http(new OnHttpListener<List<NewsBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<NewsBean>> httpBean) {
                        total_data = httpBean.getData();
                        // An empty page counts as no more data. For example, currentPager 3 goes
                        // back to 2 and the view shows the no-more-data text.
                        if (total_data != null && total_data.size() > 0) {
                            view.getNewsData(total_data);
                        } else {
                            if (currentPager > 1) currentPager--;
                            view.getNewsDataFail(context.getString(R.string.no_more_data));
                        }

                    }

                    @Override
                    public void onFailure(HttpBean<List<NewsBean>> httpBean) {
                        if (currentPager > 1) currentPager--;
                        view.getNewsDataFail(context.getString(R.string.get_data_fail));
                        reFreshNum = 1;
                    }
                });
    }


    /**
     * The new page arrives through getNewsData, which appends it.
     */
    public void loadMore() {
        currentPager++;
        initData();
    }


    public void initTopList() {
        currentPager = 1;
        reFreshNum++;
        HttpUtils.getInstance().getNewsApiServer().getNewsHotList(nav_id, reFreshNum + "", TimeUtils.getDateString()).http(new OnHttpListener<List<NewsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewsBean>> httpBean) {
                // An empty response calls nothing, so the list on screen stays as it was.
                if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                    total_data = httpBean.getData();
                    view.refreshData(total_data);
                }
            }

            @Override
            public void onFailure(HttpBean<List<NewsBean>> httpBean) {
                view.getNewsDataFail(context.getString(R.string.get_data_fail));

            }
        });
    }


    public void initTopList_Normal() {
        currentPager = 1;
        // Sends the same page-one request as initData, but the result goes to refreshDataNormal,
        // which replaces the list.
        HttpUtils.getInstance().getNewsApiServer().getNewsList(nav_id, "", currentPager).http(new OnHttpListener<List<NewsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewsBean>> httpBean) {
                if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                    total_data = httpBean.getData();
                    view.refreshDataNormal(total_data);
                }

            }

            @Override
            public void onFailure(HttpBean<List<NewsBean>> httpBean) {
                view.getNewsDataFail(context.getString(R.string.get_data_fail));

            }
        });
    }


    /**
     * Restarts at page 1 but goes through initData, so its rows reach the view through
     * getNewsData, which appends them.
     */
    public void reFresh() {
        currentPager = 1;
        initData();
    }


    /**
     * A failure passes null on, so no banner rows are added. The data is passed on even when null,
     * which addBannerData tolerates.
     */
    public void initBanner() {
        HttpUtils.getInstance().getNewsApiServer().gethotNewsBanner().http(new OnHttpListener<HotNewsBannerBean>() {
            @Override
            public void onSuccess(HttpBean<HotNewsBannerBean> httpBean) {
                view.getHotBannerSuccess(httpBean.getData());
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                view.getHotBannerSuccess(null);
            }
        });
    }
}

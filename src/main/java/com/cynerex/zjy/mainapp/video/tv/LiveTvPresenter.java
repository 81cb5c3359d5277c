/*
 * Fetches live TV data for one category id and passes it to a LiveTvContract.View. The constructor
 * calls initData right away, so building the presenter starts the first request. initData resets
 * page to 1, and each loadMore then asks for the next page number. page is the only state the two
 * methods share.
 */
package com.cynerex.zjy.mainapp.video.tv;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.video.bean.LiveTVBean;
import com.cynerex.zjy.mainapp.video.bean.ProgramListBean;

import java.util.List;

public class LiveTvPresenter extends BasePresenter {

    private LiveTvContract.View view;
    String categoryId;
    LiveTVBean liveTvBean;
    Context context;
    /**
     * The last page requested, where the first full load counts as page 1.
     */
    int page=1;

    public LiveTvPresenter(LiveTvContract.View iv, Context context, String categoryId) {
        this.view = iv;
        this.context = context;
        this.categoryId = categoryId;
        initData();
    }

    @Override
    public void initData() {
        // page is reset before the request, so a later loadMore asks for page 2 even if this
        // request fails.
        page=1;
        HttpUtils.getInstance()
                .getVideoApiServer()
                .getTVList(categoryId)
                .http(new OnHttpListener<LiveTVBean>() {
                    @Override
                    public void onSuccess(HttpBean<LiveTVBean> bean) {
                        liveTvBean = bean.getData();
                        // getCategory and getprogrames receive the lists even when they are null,
                        // and only the slide list is checked, so the view must handle null itself.
                        view.getCategory(liveTvBean.getChildCategoryList());
                        view.getprogrames(liveTvBean.getProgramList());
                        // A null slide list skips getSlides, which leaves the fragment's banner as
                        // it was. An empty list still reaches getSlides, which hides the banner.
                        if (liveTvBean.getSlideList() != null) {
                            view.getSlides(liveTvBean.getSlideList());
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // The page count is left unchanged here, unlike in loadMore's failure
                        // path.
                        view.getDataFail(bean.getMsg());

                    }
                });
    }

    public void loadMore() {
        // Counted up before the request, and onFailure counts it back down. If page 2 fails, the
        // next call asks for page 2 again.
        ++page;
        HttpUtils.getInstance()
                .getVideoApiServer()
                .getTVListMore(categoryId,page)
                .http(new OnHttpListener<List<ProgramListBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<ProgramListBean>> bean) {
                        // The data may be null or empty, and getMoreData treats both as no more
                        // data. page stays advanced in that case: if page 3 comes back empty, the
                        // next call asks for page 4.
                        view.getMoreData(bean.getData());
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        --page;
                        view.getDataFail(bean.getMsg());
                    }
                });
    }
}

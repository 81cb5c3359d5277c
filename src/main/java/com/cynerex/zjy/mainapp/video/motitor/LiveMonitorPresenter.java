/*
 * Fetches pages of the monitor video list and passes them to a LiveMonitorContract.View. The
 * constructor immediately requests page 1, and loadMore requests the page after the last one asked
 * for. Both deliver results through the view's getMoreData. The page field is shared between the
 * two requests and tracks the latest page requested.
 */
package com.cynerex.zjy.mainapp.video.motitor;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SlideVideoBean;

import java.util.List;

public class LiveMonitorPresenter extends BasePresenter {

    List<HomeVideoBean> homeVideoBeans;
    int page;
    List<SlideVideoBean> slideVideoBeans;
    public String order = "comment";
    private LiveMonitorContract.View view;
    Context context;

    public LiveMonitorPresenter(LiveMonitorContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // The request starts inside the constructor, so view and context are assigned first; its
        // callback may use them once the response arrives.
        initData();
    }

    @Override
    public void initData() {
        // The counter resets so a following loadMore asks for page 2.
        page = 1;
        HttpUtils.getInstance().getVideoApiServer().getMonitorList("3",page,"").http(new OnHttpListener<List<HomeVideoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                homeVideoBeans = bean.getData();
                // The first page goes through getMoreData, not getData.
                view.getMoreData(homeVideoBeans);
            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // page advances before the request and steps back if the page fails or comes back empty.
        page++;
        HttpUtils.getInstance().getVideoApiServer().getMonitorList("3",page,"").http(new OnHttpListener<List<HomeVideoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                // A non-empty page is passed on; a null or empty one falls to the else branch.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    if (bean.getData() != null&&bean.getData().size() > 0) {
                        view.getMoreData(bean.getData());
                    }else{
                        T.show(context,context.getString(R.string.no_more_data));
                    }
                }else{
                    // The page steps back: after page 2, an empty page 3 leaves page at 2, so the
                    // next loadMore asks for page 3 again.
                    page--;
                    T.show(context,context.getString(R.string.no_more_data));
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                // A failed request rolls back the same way, so the page can be retried.
                page--;
            }
        });
    }

}

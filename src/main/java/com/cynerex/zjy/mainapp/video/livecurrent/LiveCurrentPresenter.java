/*
 * Loads the live tab's data for a LiveCurrentContract.View and pushes it into that view. The
 * constructor starts the first getCurrentList request at once, so the view must be ready for
 * callbacks from the moment it is passed in. initData routes each non-null list in the response to
 * its own view method. loadMore fetches replay pages by number and hands each non-empty page to
 * getMoreData.
 */
package com.cynerex.zjy.mainapp.video.livecurrent;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.LiveCurrentBean;

import java.util.List;

public class LiveCurrentPresenter extends BasePresenter {

    private LiveCurrentContract.View view;
    Context context;
    /**
     * Holds the latest getCurrentList payload, and is replaced on each successful response.
     */
    LiveCurrentBean liveCurrentBean;
    /**
     * Replay page number. It is reset to 1 by initData and advanced before each loadMore request.
     */
    int page = 1;

    public LiveCurrentPresenter(LiveCurrentContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // The request starts inside the constructor, so a response can reach the view before the
        // caller has finished setting up.
        initData();
    }


    @Override
    public void initData() {
        page = 1;
        HttpUtils.getInstance().getVideoApiServer().getCurrentList("2").http(new OnHttpListener<LiveCurrentBean>() {
            @Override
            public void onSuccess(HttpBean<LiveCurrentBean> bean) {
                // A null payload passes every check below as false, so the view receives no calls
                // and keeps its previous content.
                liveCurrentBean = null;
                liveCurrentBean = bean.getData();
                if (liveCurrentBean!=null&&liveCurrentBean.getLivingList()!=null){
                    LiveCurrentPresenter.this.view.showLivingData(liveCurrentBean.getLivingList());
                }
                if (liveCurrentBean!=null&&liveCurrentBean.getLivedList()!=null){
                    LiveCurrentPresenter.this.view.showLivedData(liveCurrentBean.getLivedList());
                }
                if (liveCurrentBean!=null&&liveCurrentBean.getPreliveList()!=null){
                    LiveCurrentPresenter.this.view.showSoonData(liveCurrentBean.getPreliveList());
                }
                if (liveCurrentBean!=null&&liveCurrentBean.getSlideList()!=null){
                    LiveCurrentPresenter.this.view.showSlideVideo(liveCurrentBean.getSlideList());
                }
            }

            // A failed request neither changes the view nor calls getDataFail.
            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }


    /*加载更多*/
    public void loadMore() {
        page++;
        HttpUtils.getInstance().getVideoApiServer().getHuiKanList(page).http(new OnHttpListener<List<HomeVideoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                // An empty or missing page shows a toast and leaves page advanced, so after page 2
                // comes back empty the next call requests page 3.
                if (bean.getData() == null || bean.getData().size() <= 0) {
                    T.show(context, context.getString(R.string.no_more_data));
                } else {
                    LiveCurrentPresenter.this.view.getMoreData(bean.getData());
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                // The counter steps back on failure, so a failed page-2 request is retried as page
                // 2 next time. The message is then passed to the view's getDataFail.
                page--;
                LiveCurrentPresenter.this.view.getDataFail(context.getString(R.string.get_data_fail));
            }
        });


    }
}

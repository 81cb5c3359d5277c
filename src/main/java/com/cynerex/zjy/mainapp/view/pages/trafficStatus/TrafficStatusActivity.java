/*
 * Shows a paged, pull-to-refresh list of monitor items fetched with getMonitorList("3", page, "")
 * and drawn by LiveMonitorAdapter over the shared data list. The refresh listeners change the page
 * counter and then call initData. The response either replaces the list on page 1 or appends to
 * it, and then notifies the adapter. page is the only paging state: it moves forward before a
 * request and steps back when a later page fails or comes back empty, so the next pull-up asks for
 * that page again.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.LiveBannerModel;
import com.cynerex.zjy.mainapp.video.motitor.LiveMonitorAdapter;
import com.cynerex.zjy.mainapp.video.motitor.LiveMonitorPresenter;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class TrafficStatusActivity extends BaseActivity {

    @BindView(R.id.rrl_video_monitor)
    RefreshRelativeLayout rrl;
    @BindView(R.id.prrv_live_monitor)
    RecyclerView rv;
    @BindView(R.id.ll_live_monitor_rank)
    LinearLayout ll_rank;
    @BindView(R.id.tv_live_monitor_rank)
    TextView tv_rank;
    @BindView(R.id.ll_monitor_slide)
    LinearLayout ll_slide;
    @BindView(R.id.layout_gov_banner)
    View mLayoutLiveBanner;
    private LiveBannerModel liveBannerModel;
    boolean isSelectNUm = true;
    /**
     * Backing list handed to the adapter, which shares the same object; changes to it show up only
     * after notifyDataSetChanged.
     */
    List<HomeVideoBean> data = new ArrayList<>();
    LiveMonitorAdapter adapter;
    /**
     * One-based page number sent with each request; a value of 1 makes a non-empty reply replace
     * data instead of appending to it.
     */
    int page = 1;
    LiveMonitorPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_monitor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_slide.setVisibility(View.GONE);
        // The adapter wraps data, so list updates are made by changing data and then calling a
        // notify method.
        adapter = new LiveMonitorAdapter(_act, data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        tUtils.setTitle("视频路况").setBack();
        rrl.addRefreshListener(new IRefreshListener() {
            @Override
            public void onPositiveRefresh() {
                // Pull-down waits 200 ms on the xUtils task handler, resets to page 1 and
                // refetches. The refresh indicator is completed right after the request starts,
                // not when the reply arrives; the null check covers the view field being cleared
                // during the delay.
                x.task().postDelayed(
                        () -> {
                            page = 1;
                            initData();
                            if (rrl != null) {
                                rrl.positiveRefreshComplete();
                            }
                        }, 200
                );
            }

            @Override
            public void onNegativeRefresh() {
                x.task().postDelayed(
                        () -> {
                            // Pull-up advances the page before requesting it, and the callbacks
                            // step it back if that page fails or is empty, e.g. page 2 becomes 3
                            // and an empty reply returns it to 2.
                            page++;
                            initData();
                            if (rrl != null) {
                                rrl.negativeRefreshComplete();
                            }
                        }, 200
                );
            }
        });
        // First load of page 1, issued once the views and adapter are in place.
        initData();
    }

    /**
     * Requests whatever page the caller left in page and merges the reply into data.
     */
    private void initData() {
        HttpUtils.getInstance()
                .getVideoApiServer()
                .getMonitorList("3", page, "")
                .http(new OnHttpListener<List<HomeVideoBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                        hideLoad();
                        // Null or empty data ends paging here. A toast is shown, the current
                        // items are kept and a later page is stepped back.
                        if (bean.getData() == null || bean.getData().size() <= 0) {
                            if (page > 1) {
                                page--;
                            }
                            T.show(_act, getString(R.string.no_more_data));
                        } else {
                            // Old items are cleared only once a non-empty page 1 arrives, so a
                            // failed or empty reload keeps what was already shown.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // A failed later page rolls the counter back so it is retried; page 1
                        // stays at 1 and the shown list is left as it was.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

}

/*
 * Shows traffic notices in two places from the same endpoint. The text of type-2 notices goes to a
 * scrolling notice view, and type-3 notices fill a list whose rows are TrafficStatusMapHolder
 * through CommonAdapter. createView sets up the map helper with the app bar, starts the type-2
 * request, configures the list and then starts the type-3 request. Each reply carries a JSON
 * object whose "noticeList" string is parsed into TrafficNotice objects.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.cynerex.bean.TrafficNotice;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.view.common.CommonAdapter;
import com.cynerex.zjy.mainapp.view.pages.trafficStatus.widget.InterceptEventFrameLayout;
import com.cynerex.zjy.mainapp.view.pages.trafficStatus.widget.TrafficNoticeView;

import io.reactivex.Observable;

import java.util.List;

public class TrafficStatusMapFragment extends BaseFragment {


    /**
     * Notice type sent to getTrafficNotice for the scrolling text view.
     */
    private static final int TYPE_NOTICE = 2;
    /**
     * Notice type sent to getTrafficNotice for the list of notice rows.
     */
    private static final int TYPE_TRAFFIC = 3;

    @BindView(R.id.mapContainer)
    public InterceptEventFrameLayout mapContainer;
    @BindView(R.id.trafficNotice)
    public TrafficNoticeView trafficNotice;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * 列表数据
     */
    public CommonAdapter noticesListAdapter;
    /**
     * 地图
     */
    public TrafficStatusMapUtils trafficStatusMapUtils;
    @BindView(R.id.app_bar)
    public AppBarLayout appBarLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traffic_status_fragment_map;
    }

    @Override
    public void createView() {
        // The map helper gets the app bar layout and is initialised before either request is sent.
        trafficStatusMapUtils = new TrafficStatusMapUtils(appBarLayout);
        trafficStatusMapUtils.initData();
        initNoticesData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_act, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Fixed size lets the list skip re-measuring its own bounds when items change, and with
        // nested scrolling off the list sends no nested scroll events to its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are bound by TrafficStatusMapHolder; the list stays empty until initNoticesListData
        // passes data through setmData.
        noticesListAdapter = new CommonAdapter<>(_act, TrafficStatusMapHolder.class);
        recyclerView.setAdapter(noticesListAdapter);
        initNoticesListData();
    }

    private void initNoticesListData() {
        // The loading indicator is hidden on both success and failure.
        showLoad();
        HttpUtils.getInstance()
                .getTrafficMapService()
                .getTrafficNotice(TYPE_TRAFFIC)
                .http(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onSuccess(HttpBean<JSONObject> bean) {
                        hideLoad();
                        // noticeList arrives as a JSON string inside the object and is parsed a
                        // second time into TrafficNotice objects, which are passed to the adapter
                        // with setmData.
                        List<TrafficNotice> list = JSON.parseArray(bean.getData().getString("noticeList"), TrafficNotice.class);
                        L.i("加载数据:" + list.size());
                        noticesListAdapter.setmData(list);
                    }

                    @Override
                    public void onFailure(HttpBean<JSONObject> bean) {
                        hideLoad();
                    }
                });
    }

    private void initNoticesData() {
        HttpUtils.getInstance()
                .getTrafficMapService()
                .getTrafficNotice(TYPE_NOTICE)
                .http(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onSuccess(HttpBean<JSONObject> bean) {
                        // Each parsed notice is mapped to its contentWord text; the Observable is
                        // built from an in-memory list, so blockingGet returns straight away on
                        // this thread.
                        List<String> contentWords = Observable.fromIterable(
                                JSON.parseArray(bean.getData().getString("noticeList"),
                                        TrafficNotice.class))
                                .map(notice -> notice.contentWord)
                                .toList()
                                .blockingGet();
                        trafficNotice.setData(contentWords);
                    }

                    // A failed request leaves the notice view unchanged.
                    @Override
                    public void onFailure(HttpBean<JSONObject> bean) {

                    }
                });
    }

}

/*
 * Builds a services home screen: a status bar spacer, a banner, a hot-service grid, a map of
 * nearby stores, an order-status text and a three-tab list of comments, news or videos. createView
 * runs each loader once and wires pull-to-refresh to run the data loaders again. Network callbacks
 * refill the shared lists commentBeans, newsBeans and homeVideoBeans. showTabData hands the list
 * for the selected tab to a new adapter. The map position is kept in latitude and longitude:
 * initMap seeds them from the cached location, panning updates them, and initShops sends them in
 * the store query. setMap then draws the results on the map that initMap set up.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.bean.BianminCommentBean;
import com.cynerex.bean.BianminCommentListBean;
import com.cynerex.bean.CivilianServerBean;
import com.cynerex.bean.LocationBean;
import com.cynerex.bean.StoreLocationBean;
import com.cynerex.jyrmtbaidumap.LocationClientUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.view.conveniences.BianminServiceQueryActvity;
import com.cynerex.zjy.mainapp.view.conveniences.map.ConveniencesMapActivity;
import com.cynerex.zjy.mainapp.view.conveniences.order.BianminCommentAdapter;
import com.cynerex.zjy.mainapp.view.conveniences.order.ConvenienceOrderActivity;
import com.cynerex.zjy.mainapp.view.user.feedback.FeedbackActivity;
import com.mbg.library.RefreshRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 便民
 */
public class BianMinMainFragment extends BaseFragment {


    /**
     * Receives the server message from initUserDan, or a default text when it is empty; a click on
     * it opens the order screen.
     */
    @BindView(R.id.tv_bianmin_main_status)
    TextView tv_status;
    /**
     * Spacer whose height createView sets to the status bar height.
     */
    @BindView(R.id.view_top)
    View view_top;
    /**
     * Pull-to-refresh container; the binding nulls it on unbind, so the delayed refresh callback
     * checks it first.
     */
    @BindView(R.id.base_refresh)
    public RefreshRelativeLayout mRefreshLatyout;

    /**
     * Layout that holds every view id bound to the fields of this fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bianmin_home;
    }

    @BindView(R.id.layout_gov_banner)
    public View layout_gov_banner;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.location_map_view)
    MapView mMapView;
    @BindView(R.id.bianmin_tablayout)
    TabLayout tab;
    @BindView(R.id.rv_bianmin)
    RecyclerView rv;
    /**
     * Formats coordinates with six decimals for the store query, e.g. 120.5f becomes "120.500000".
     */
    DecimalFormat df = new DecimalFormat("#.000000");
    public HotserviceUtils conveniencesHotserviceUtils;
    BianMinHomeBannerUtils bianMinHomeBannerUtils;
    public List<CivilianServerBean> datas;
    /**
     * Stores from the last successful nearByStores response; emptied at the start of each
     * initShops call and drawn by setMap.
     */
    List<StoreLocationBean> shopsGps;
    private BaiduMap mBaiduMap;
    private LocationClientUtils locationClientUtils;
    /**
     * Map centre as float, which keeps about seven significant digits; written by initMap, by the
     * location callback and when panning ends, and read by initShops.
     */
    private float latitude;
    private float longitude;
    /**
     * Starts as the unselected marker image; setMap replaces it with the selected one, and
     * onDestroy recycles whichever it holds last.
     */
    private BitmapDescriptor markerIcon;
    /**
     * Only the finish callback records anything, so the coordinates change once per pan and not on
     * every intermediate frame.
     */
    private BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            latitude = (float) status.target.latitude;
            longitude = (float) status.target.longitude;
        }
    };

    /**
     * Tab titles in the same order as the positions 0, 1 and 2 handled by showTabData.
     */
    String[] categorys = new String[]{"口碑精选", "资讯科普", "视频直播"};

    @Override
    public void createView() {
        // Makes the spacer as tall as the status bar, so the content below it starts under the
        // bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(getActivity()));
        view_top.setLayoutParams(params);
        bianMinHomeBannerUtils = new BianMinHomeBannerUtils(layout_gov_banner);

        conveniencesHotserviceUtils = new HotserviceUtils(gridView, _act);
        shopsGps = new ArrayList<>();

        // On pull, waits 200 ms, closes the refresh indicator and then reruns the data loaders;
        // map setup and tabs are not rebuilt.
        mRefreshLatyout.addPositiveRefreshListener(() -> x.task().postDelayed(() -> {
            if (mRefreshLatyout != null)
                mRefreshLatyout.positiveRefreshComplete();
            bianMinHomeBannerUtils.updateHomeBanner();
            conveniencesHotserviceUtils.initData(true);
            initShops();
            initNews();
            initVideo();
            initUserDan();
            initComment();
        }, 200));

        // initMap runs before initShops so the coordinates are seeded and mBaiduMap exists for
        // setMap. initTab runs before the news and comment requests so their callbacks find tabs
        // to select.
        bianMinHomeBannerUtils.updateHomeBanner();
        conveniencesHotserviceUtils.initData(true);
        initMap();
        initShops();
        initTab();
        initNews();
        initVideo();
        initUserDan();
        initComment();
    }

    /**
     * Sets the status text from the returned message; a failure leaves the text unchanged.
     */
    private void initUserDan() {
        HttpUtils.getInstance().getNewCilianService()
                .findUserDanStatus()
                .http(new OnHttpListener<BianMinUserStatus>() {
                    @Override
                    public void onSuccess(HttpBean<BianMinUserStatus> bean) {
                        if (bean.getData().getMsg() == null || bean.getData().getMsg().equals("")) {
                            tv_status.setText("我的订单");
                        } else {
                            tv_status.setText(bean.getData().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpBean<BianMinUserStatus> bean) {

                    }
                });
    }

    List<NewsBean> newsBeans = new ArrayList<>();

    List<HomeVideoBean> homeVideoBeans = new ArrayList<>();

    List<BianminCommentBean> commentBeans = new ArrayList<>();

    private void initComment() {
        // Cleared together with the refill in onSuccess, so a refresh never duplicates entries.
        // On failure the list keeps its previous entries.
        HttpUtils.getInstance().getNewCilianService()
                .findComment()
                .http(new OnHttpListener<BianminCommentListBean>() {
                    @Override
                    public void onSuccess(HttpBean<BianminCommentListBean> bean) {
                        if (bean.getData() != null && bean.getData().getEvaluationList() != null) {
                            commentBeans.clear();
                            commentBeans.addAll(bean.getData().getEvaluationList());
                            // select() alone does not fire onTabSelected when tab 0 is already
                            // selected, so showTabData(0) is called directly to rebuild the list.
                            // Either way, arriving comments switch the view to the comment tab.
                            // Exceptions here are ignored.
                            try {
                                tab.getTabAt(0).select();
                                showTabData(0);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        T.show(getActivity(), R.string.get_data_fail);
                    }
                });
    }

    private void initVideo() {
        // This fills the list and refreshes the grid if the video adapter is the one shown.
        HttpUtils.getInstance().getVideoApiServer().getVideoList("12", null, "1").http(new OnHttpListener<List<HomeVideoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                // The list is cleared even for an empty or null response, so an empty result
                // empties the video grid.
                homeVideoBeans.clear();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    homeVideoBeans.addAll(bean.getData());
                }
                // When another tab is shown, the list is only filled; the adapter that
                // showTabData(2) builds later reads it.
                if (rv.getAdapter() instanceof BianMinVideoAdapter) {
                    rv.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                T.show(getActivity(), R.string.get_data_fail);
            }
        });
    }

    private void initNews() {
        // Unlike the video loader, this redraws only when the response has items.
        HttpUtils.getInstance().getNewsApiServer().getNewsList("158", "", 1).http(new OnHttpListener<List<NewsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewsBean>> bean) {
                newsBeans.clear();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    newsBeans.addAll(bean.getData());
                    // Skips the redraw when the host activity is already finishing.
                    if (_act.isFinishing()) return;
                    try {
                        // Rebuilds whichever tab is selected, which need not be the news tab.
                        showTabData(tab.getSelectedTabPosition());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(HttpBean<List<NewsBean>> bean) {

            }
        });
    }

    /**
     * The first tab added to an empty TabLayout is selected at once, before the listener is
     * attached, so no list is built here; the comment callback builds the first one.
     */
    private void initTab() {
        TabLayout.Tab tabLayout_Tab = tab.newTab();
        tabLayout_Tab.setText(categorys[0]);
        tab.addTab(tabLayout_Tab);

        tabLayout_Tab = tab.newTab();
        tabLayout_Tab.setText(categorys[1]);
        tab.addTab(tabLayout_Tab);

        tabLayout_Tab = tab.newTab();
        tabLayout_Tab.setText(categorys[2]);
        tab.addTab(tabLayout_Tab);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                // The tab position picks the data set, as in showTabData.
                showTabData(t.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Each call makes a new adapter and layout manager. The adapters get the shared list objects,
     * so later clear and addAll calls in the loaders change what they show. Positions other than 0
     * to 2 change nothing.
     */
    private void showTabData(int position) {
        switch (position) {
            case 0:
                BianminCommentAdapter commentAdapter = new BianminCommentAdapter(_act, commentBeans);
                rv.setLayoutManager(new LinearLayoutManager(_act));
                rv.setAdapter(commentAdapter);
                break;
            case 1:
                NewsAdapter adapter = new NewsAdapter(_act, newsBeans, "7");
                rv.setLayoutManager(new LinearLayoutManager(_act));
                rv.setAdapter(adapter);
                break;
            case 2:
                BianMinVideoAdapter videoAdapter = new BianMinVideoAdapter(_act, homeVideoBeans);
                // Videos use a two-column grid; the other two tabs use a vertical list.
                rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                rv.setAdapter(videoAdapter);
                break;

        }
    }

    private void initShops() {
        // Cleared before the request is sent, so the list stays empty when the response fails, has
        // no "objs" key or cannot be parsed.
        shopsGps.clear();
        // The current map centre goes out as six-decimal strings through df, longitude first.
        HttpUtils.getInstance().getCivilianService().nearByStores(null, df.format(longitude), df.format(latitude),1,5).http(new OnHttpListener<JSONObject>() {
            @Override
            public void onSuccess(HttpBean<JSONObject> bean) {
                try {
                    JSONObject obj = bean.getData();


                    // Without "objs", the markers already on the map stay as they are.
                    if (!obj.containsKey("objs")) {
                        return;
                    }
                    // "objs" is read as a JSON array string and parsed into store beans.
                    List<StoreLocationBean> storeLocationBeans = JSON.parseArray(obj.getString("objs"), StoreLocationBean.class);

                    shopsGps.addAll(storeLocationBeans);
                    // Redraws the markers only after the list has been refilled.
                    setMap();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(HttpBean<JSONObject> bean) {

            }
        });
    }

    /**
     * Float.valueOf needs numeric strings in the cached location; null or other text throws before
     * the map is set up.
     */
    public void initMap() {
        LocationBean locationBean = LocationBean.getLocationBean();
        longitude = Float.valueOf(locationBean.longitude);
        latitude = Float.valueOf(locationBean.latitude);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 普通地图
        // LatLng takes latitude first, then longitude.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        mBaiduMap.setMapStatus(msu);
        // 设置地图默认缩略等级
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
        // 隐藏右下角缩放按钮
        mMapView.showZoomControls(false);

        // The my-location layer stays on until onDestroy turns it off.
        mBaiduMap.setMyLocationEnabled(true);

        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.gov_unselect_mark);

        // A zero longitude is taken as "no cached fix". A one-off query then recentres the map,
        // and the stores are queried again for the new position.
        if (longitude == 0) {
            // Kept in a field so that onDestroy can stop a query that is still running.
            locationClientUtils = new LocationClientUtils(_act);
            locationClientUtils.queryLocation(new LocationClientUtils.OnLocationListener() {
                @Override
                public void onSuccess(LocationBean locationBean) {
                    longitude = Float.valueOf(locationBean.longitude);
                    latitude = Float.valueOf(locationBean.latitude);
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                    // Animates to the new fix, while the cached fix above is set without
                    // animation.
                    mBaiduMap.animateMapStatus(msu);
                    initShops();
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        }

        // From here on, each finished pan moves the coordinates used by the next initShops call,
        // e.g. on pull-to-refresh.
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);

    }

    @OnClick(R.id.iv_bianmin_tomap)
    public void toMapActivity() {
        toAct(ConveniencesMapActivity.class);
    }

    /**
     * clear() removes every overlay, then one marker per store is added with zIndex 9 and dragging
     * on. With an empty list the map is only cleared.
     */
    public void setMap() {
        mBaiduMap.clear();
        if (shopsGps.size() > 0) {
            for (int i = 0; i < shopsGps.size(); i++) {
                markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.gov_select_mark);
                // Each store bean holds its position in the lat and lng fields.
                LatLng latLng_ = new LatLng(shopsGps.get(i).lat, shopsGps.get(i).lng);
                OverlayOptions markerOptions1 = new MarkerOptions().position(latLng_).icon(markerIcon).zIndex(9).draggable(true);
                mBaiduMap.addOverlay(markerOptions1);
            }
        }

    }

    /**
     * Stops any pending location query, turns off the my-location layer and destroys the map view
     * before dropping the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClientUtils != null) {
            locationClientUtils.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = null;
        markerIcon.recycle();
    }

    @OnClick(R.id.tv_bianmin_main_status)
    public void toMyOrderActivity() {
        toAct(ConvenienceOrderActivity.class);
    }

    @OnClick(R.id.iv_bianmin_main_advise)
    public void toAdvise() {
        // FeedbackActivity receives the extra "type" with the value "2".
        Intent intent = new Intent(_act, FeedbackActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }


    @OnClick(R.id.query_btn)
    public void search() {
        toAct(BianminServiceQueryActvity.class);
    }

    @OnClick(R.id.iv_bianmin_main_shop)
    public void toshop() {
        toAct(DownloadBianminAppActivity.class);
    }


    @OnClick(R.id.iv_12345)
    public void callTel() {
        // Dials the number held in the string resource through JumpPageUtils.
        JumpPageUtils.call(getString(R.string.settings_12345_tel));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        // Closes the whole host activity, not just this fragment.
        _act.finish();
    }

}

/*
 * Shows stores near a map point. The map starts at the saved location, and initData asks the
 * server for a page of stores around longitude and latitude; each reply is appended to datas,
 * refreshes the pager and redraws markers through setMap. When the map stops moving,
 * mapStatusChangeListener takes the new centre, empties the list and loads again from the first
 * page, and the back-to-location button does the same after re-centring. Selecting a pager page
 * pans to that store under a temporary listener so the pan does not reload, and reaching the
 * second-to-last page loads the next page. datas, chooseid and the pager adapter are shared by all
 * these paths.
 */
package com.cynerex.zjy.mainapp.view.conveniences.map;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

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
import com.baidu.mapapi.model.LatLng;
import com.cynerex.bean.LocationBean;
import com.cynerex.bean.StoreLocationBean;
import com.cynerex.jyrmtbaidumap.LocationClientUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.PageUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 便民服务周边商家地图
 */
public class ConveniencesMapActivity extends BaseActivity {

    /**
     * Formats coordinates with six decimals for the request, e.g. 120.5 becomes "120.500000".
     */
    DecimalFormat df = new DecimalFormat("#.000000");

    @BindView(R.id.image_back_location)
    ImageView image_back_location;
    @BindView(R.id.shop_view_pager)
    ViewPager viewpager;

    @BindView(R.id.location_map_view)
    MapView mMapView;

    private LocationClientUtils locationClientUtils;

    private PageUtils pageUtils;

    /**
     * One list object is kept for the screen's whole lifetime and is handed to each new adapter.
     * Reloads clear it and replies append to it.
     */
    List<StoreLocationBean> datas;

    StoreLocationAdapter adapter;
    //地图

    private float longitude;

    private float latitude;

    private BitmapDescriptor bdA;

    private BaiduMap mBaiduMap;

    /**
     * Index in datas of the store whose marker setMap draws with the selected icon.
     */
    private int chooseid = 0;

    /**
     * True while the user drags the pager. It is read when a pan finishes, to decide whether the
     * reload listener goes back on.
     */
    private boolean isSwipeByViewPager = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("周围商家");
        // PageUtils is built with 15. initPage is called before each fresh load, and nextPage is
        // called after each reply that carries stores.
        pageUtils = new PageUtils(15);
        datas = new ArrayList<>();
        initMap();
        setViewPager();
        initData();
    }

    /**
     * 初始化地图
     */
    public void initMap() {
        LocationBean locationBean = LocationBean.getLocationBean();
        // Float.valueOf throws if the saved coordinates are not numeric text.
        longitude = Float.valueOf(locationBean.longitude);
        latitude = Float.valueOf(locationBean.latitude);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        mBaiduMap.setMapStatus(u);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
        mMapView.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(true);
        bdA = BitmapDescriptorFactory.fromResource(R.mipmap.gov_unselect_mark);
        // A longitude of 0 is taken as having no saved fix. A live location query then runs, and
        // if it succeeds the map animates to the new point.
        if (longitude == 0) {
            locationClientUtils = new LocationClientUtils(_act);
            locationClientUtils.queryLocation(new LocationClientUtils.OnLocationListener() {
                @Override
                public void onSuccess(LocationBean bean) {
                    longitude = Float.valueOf(bean.longitude);
                    latitude = Float.valueOf(bean.latitude);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                    mBaiduMap.animateMapStatus(u);
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }
        //设置地图状态改变事件的监听器
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
    }

    //重新定位
    @OnClick(R.id.image_back_location)
    void toOrderLocation() {
        longitude = 0;
        latitude = 0;
        //清除地图
        mBaiduMap.clear();
        // initMap attaches the reload listener again after it moves the map.
        mBaiduMap.setOnMapStatusChangeListener(null);
        initMap();
        datas.clear();
        adapter = new StoreLocationAdapter(_act, datas);
        viewpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        pageUtils.initPage();
        initData();
    }

    /**
     * 初始化中间的viewpager
     */
    public void setViewPager() {
        // Three pages on each side of the current one stay built, so nearby store cards are ready
        // while swiping.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setPageMargin(30);
        adapter = new StoreLocationAdapter(this, datas);
        viewpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                chooseid = position;
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(datas.get(position).lat, datas.get(position).lng));
                // Swaps in a listener that ignores map movement, so this pan to the store does not
                // clear the list and reload. When the pan ends and the pager is not being dragged,
                // the reload listener is put back.
                mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus) {

                    }

                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                    }

                    @Override
                    public void onMapStatusChange(MapStatus mapStatus) {
                    }

                    @Override
                    public void onMapStatusChangeFinish(MapStatus mapStatus) {
                        if (!isSwipeByViewPager) {
                            // 设置地图状态改变事件的监听器
                            mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
                        }
                    }
                });
                mBaiduMap.animateMapStatus(u);
                setMap();
                // Reaching the second-to-last page loads more: with 15 stores, selecting index 13
                // starts the next request.
                if (position == datas.size() - 2) {
                    initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is the pager's dragging state; the settling and idle states both clear
                // the flag.
                isSwipeByViewPager = state == 1 ? true : false;
            }
        });
    }

    //监听地图的状态
    private BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * @param status 地图状态改变开始时的地图状态
         */
        public void onMapStatusChangeStart(MapStatus status) {

        }

        /**
         * 地图状态变化中
         * @param status 当前地图状态
         */
        public void onMapStatusChange(MapStatus status) {
        }

        /**
         * 地图状态改变结束
         * @param status 地图状态改变结束后的地图状态
         */
        public void onMapStatusChangeFinish(MapStatus status) {
            // The stopped map's centre becomes the new search point. The list is emptied and a
            // fresh adapter is set before the first page is requested again.
            latitude = (float) status.target.latitude;
            longitude = (float) status.target.longitude;
            datas.clear();
            adapter = new StoreLocationAdapter(_act, datas);
            viewpager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            pageUtils.initPage();
            initData();
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }
    };

    /***
     * 拉取数据
     */
    private void initData() {
        showLoad();
        HttpUtils.getInstance()
                .getCivilianService()
                .nearByStores(null,
                        df.format(longitude),
                        df.format(latitude),
                        pageUtils.getPageIndex(),
                        pageUtils.getPageSize())
                .http(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onSuccess(HttpBean<JSONObject> bean) {
                        hideLoad();
                        JSONObject obj = bean.getData();
                        // A reply without "objs" returns here and leaves the list and the page
                        // index as they were.
                        if (!obj.containsKey("objs")) return;
                        List<StoreLocationBean> objs_rec = JSON.parseArray(obj.getString
                                ("objs"), StoreLocationBean.class);
                        // Appends rather than replaces, so each page adds to the stores already
                        // shown.
                        datas.addAll(objs_rec);
                        adapter.setDatas(datas);
                        pageUtils.nextPage();
                        // The selection mark stays on the store the pager shows.
                        chooseid = viewpager.getCurrentItem();
                        setMap();
                    }

                    @Override
                    public void onFailure(HttpBean<JSONObject> bean) {
                        hideLoad();
                    }
                });
    }

    //设置地图
    public void setMap() {
        // Clearing first makes every call redraw all markers from scratch, so the selected icon
        // follows chooseid.
        mBaiduMap.clear();
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (i == chooseid) {
                    // bdA ends up holding the last icon created here, which onDestroy recycles.
                    bdA = BitmapDescriptorFactory.fromResource(R.mipmap.gov_select_mark);
                } else {
                    bdA = BitmapDescriptorFactory.fromResource(R.mipmap.gov_unselect_mark);
                }
                LatLng latLng = new LatLng(datas.get(i).lat, datas.get(i).lng);
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(bdA)
                        .zIndex(9)
                        .draggable(true);
                mBaiduMap.addOverlay(option);
            }

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown stops location updates, turns off the location layer and destroys the map view.
        // mMapView is then nulled so that later null checks find it gone.
        if (locationClientUtils != null) {
            locationClientUtils.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = null;
        // 回收 bitmap 资源
        bdA.recycle();
    }
}

/*
 * Shows monitoring points on a Baidu map with its live traffic layer, hosted inside a given
 * AppBarLayout. The constructor binds the map and the two zoom views, then sets up the map, so
 * binding has to come first. The caller then calls initData, which fetches the monitor list into
 * listData and, on success, hands it to showMonitors. showMonitors turns each record that has
 * coordinates into a marker that carries the record itself, and the shared marker click listener
 * reads that record back to open it through JumpUtils.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TrafficStatusMapUtils {

    /**
     * The key under which each marker's Bundle stores its HomeVideoBean. mapOverlayOptions writes
     * it and the click listener reads it, so both must use the same key.
     */
    private static final String KEY_LIVE_ID = "liveId";

    public AppBarLayout appBarLayout;

    /**
     * These views are injected by ButterKnife.bind in the constructor and stay null until then.
     */
    @BindView(R.id.mapView)
    public MapView mapView;

    @BindView(R.id.view_zoom_up)
    public View zoomUp;

    @BindView(R.id.view_zoom_down)
    public View zoomDown;

    public Context context;

    /**
     * Holds the records from the latest successful fetch. initData clears it first, so a reload
     * replaces the records instead of appending to them.
     */
    public ArrayList<HomeVideoBean> listData = new ArrayList();

    public TrafficStatusMapUtils(AppBarLayout appBarLayout) {
        // This must run before initMapView, which uses mapView, zoomUp and zoomDown.
        ButterKnife.bind(this, appBarLayout);
        context = appBarLayout.getContext();
        this.appBarLayout = appBarLayout;
        initMapView();
    }

    private void initMapView() {
        // The built-in zoom controls are hidden because zoomUp and zoomDown take their place.
        mapView.showZoomControls(false);
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.setPixelFormatTransparent(true);
        //开启路况图
        baiduMap.setTrafficEnabled(true);
        // Limits zooming to the 4 to 17 range, so the start level of 13 and each button step stay
        // inside it.
        baiduMap.setMaxAndMinZoomLevel(4.0f, 17.0f);

        LatLng ll = new LatLng(31.9,120.28);
        // This fixed start center and zoom level do not depend on where the markers end up after
        // loading.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 13f));

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override public void onMapStatusChangeStart(MapStatus mapStatus) {}
            @Override public void onMapStatusChangeStart(MapStatus mapStatus, int i) {}
            @Override public void onMapStatusChangeFinish(MapStatus mapStatus) {}
            // This only logs the camera position on every move and does not change any state.
            @Override public void onMapStatusChange(MapStatus mapStatus) {
                Log.i("DebugMap", String.format("Status: [lat=%s, lng=%s, level=%s]",
                                                mapStatus.target.latitude,
                                                mapStatus.target.longitude,
                                                mapStatus.zoom
                ));
            }
        });

        // Both click lambdas capture the local baiduMap, so they keep acting on this map view.
        zoomUp.setOnClickListener(v -> baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn()));
        zoomDown.setOnClickListener(v -> baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut()));
    }

    public void initData() {
        // The list is cleared before the request, so if the request fails it stays empty.
        listData.clear();
        HttpUtils.getInstance()
                .getVideoApiServer()
                .getMonitorList("3", 1 ,"")
                .http(new OnHttpListener<List<HomeVideoBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<HomeVideoBean>> httpBean) {
                        List<HomeVideoBean> data = httpBean.getData();
                        listData.addAll(data);
                        // showMonitors runs only after the data arrives, so the markers match the
                        // full fetched list.
                        showMonitors();
                    }

                    @Override
                    public void onFailure(HttpBean<List<HomeVideoBean>> httpBean) {
                        // On failure only the message is shown, and markers from an earlier load
                        // stay on the map.
                        T.show(context, httpBean.getMsg());
                    }
                });
    }

    private void showMonitors() {
        // Each record becomes a Maybe, and empty ones are dropped. Every Maybe returned is already
        // complete, so each blockingGet returns at once and the whole chain runs synchronously on
        // the calling thread. Example: three records, one with lat "0", give two markers.
        List<OverlayOptions> overlayOptions = Observable.fromIterable(listData)
                .map(this::mapOverlayOptions)
                .filter(it -> !it.isEmpty().blockingGet()) // Maybe 放出些空消息, 在这里过滤
                .map(Maybe::blockingGet)
                .toList()
                .blockingGet();

        // Clearing first keeps a reload from stacking duplicate markers, but it also removes any
        // other overlay on the map.
        mapView.getMap().clear();
        mapView.getMap().addOverlays(overlayOptions);

        // The same listener instance is set again on each reload.
        mapView.getMap().setOnMarkerClickListener(listener);
    }


    private Maybe<OverlayOptions> mapOverlayOptions(HomeVideoBean videoBean) {
        try {
            double lat = Double.parseDouble(videoBean.getLat());  //纬度
            double lng = Double.parseDouble(videoBean.getLng());  //经度
            // A zero in either coordinate counts as having no location. For example, lat "31.5"
            // with lng "0" gives no marker.
            if (lat != 0 && lng != 0) {
                LatLng latLng = new LatLng(lat, lng);
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_gov_traffic_monitor);
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_LIVE_ID,videoBean);

                OverlayOptions options = new MarkerOptions()
                        .position(latLng)
                        .extraInfo(bundle)
                        .icon(icon);
                return Maybe.just(options);
            }

            return Maybe.empty();
        } catch (Exception e) {
            // Text that can't be parsed, such as a null or non-numeric value, gives an empty
            // result, so one bad record doesn't stop the others.
            return Maybe.empty();
        }
    }


    /**
     * Returning true consumes the click. Returning false when there is no context leaves the click
     * to the map's default handling.
     */
    private BaiduMap.OnMarkerClickListener listener = marker -> {
        if (context == null) {
            return false;
        }

        // 点击Marker, 取出extra
        Bundle bundle = marker.getExtraInfo();
        // Every marker added by showMonitors carries its record under KEY_LIVE_ID. When no record
        // is found, nothing opens, but the click is still consumed.
        HomeVideoBean videoBean = (HomeVideoBean) bundle.getSerializable(KEY_LIVE_ID);
        if (videoBean != null) {
            JumpUtils.jump(videoBean, context);
        }

        return true;
    };


}

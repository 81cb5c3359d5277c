/*
 * Gets a single device location from the Baidu LocationClient after a location permission check
 * and hands it to the caller as a LocationBean. queryLocation stores the caller's listener. When
 * permission is granted it builds a new client and registers it with the one shared
 * MyLocationListener. That callback reports success or failure and then stops the client. The
 * listener field is overwritten on each call, so only the most recent caller is notified.
 */
package com.cynerex.jyrmtbaidumap;

import android.Manifest;
import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cynerex.bean.LocationBean;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;

/***
 * 坐标点获取工具类
 */
public class LocationClientUtils {

    /**
     * Rebuilt on each granted permission check; stop() resets it to null, which means no request
     * is running.
     */
    private LocationClient mLocationClient;
    /**
     * One instance is registered with every client created, so it always reports to whichever
     * locationListener is current.
     */
    private MyLocationListener myListener = new MyLocationListener();
    private OnLocationListener locationListener;
    private Activity act;

    public LocationClientUtils(Activity act) {
        this.act = act;
    }

    public void queryLocation(final OnLocationListener locationListener_) {
        locationListener = locationListener_;
        PermissionApi.doWithPermissionCheck(act,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        // Stopping the previous client first means two clients are never
                        // registered to the shared listener at the same time.
                        if (mLocationClient != null) {
                            stop();
                        }
                        mLocationClient = new LocationClient(act.getApplicationContext());     //声明LocationClient类
                        mLocationClient.registerLocationListener(myListener);    //注册监听函数

                        LocationClientOption option = new LocationClientOption();

                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
                        option.setCoorType("gcj02");//可选，默认gcj02，设置返回的定位结果坐标系，

                        // Kept at 0 because the callback stops the client after its first result
                        // anyway.
                        int span = 0;
                        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的

                        // Needed because the callback reads the province, city, district and
                        // street.
                        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要

                        mLocationClient.setLocOption(option);
                        mLocationClient.start();
                    }

                    @Override
                    public void onFailure() {
                        // The null check allows queryLocation to be called with a null listener.
                        if (locationListener != null)
                            locationListener.onFailure("获取定位权限失败");
                    }
                });

    }

    /**
     * 定位接口
     */
    public interface OnLocationListener {
        void onSuccess(LocationBean locationBean);

        void onFailure(String string);
    }

    /**
     * With no client running this only resets the field, so it can be called repeatedly.
     */
    public void stop() {
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
        mLocationClient = null;
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Success needs a GPS, network, offline or cache fix type; a null location or any
            // other type, such as an error code, is reported as a failure.
            if (bdLocation == null
                    || (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                    && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation
                    && bdLocation.getLocType() != BDLocation.TypeOffLineLocation
                    && bdLocation.getLocType() != BDLocation.TypeCacheLocation)) {
                if (locationListener != null) locationListener.onFailure("定位失败");
                // Errors from stopping are swallowed, so the failure callback already sent is the
                // caller's only outcome.
                try {
                    stop();
                } catch (Exception e) {
                }
                return;
            }
            LocationBean lb = new LocationBean();

            // The coordinates are kept as decimal strings, for example 39.9 becomes "39.9", in the
            // gcj02 system set on the option.
            lb.latitude = String.valueOf(bdLocation.getLatitude());
            lb.longitude = String.valueOf(bdLocation.getLongitude());

            lb.province = bdLocation.getProvince();
            lb.city = bdLocation.getCity();
            lb.district = bdLocation.getDistrict();
            lb.street = bdLocation.getStreet();

            // This is done before the caller is notified, so the listener runs after
            // setLocationBean has received the result.
            LocationBean.setLocationBean(lb);

            if (locationListener != null) locationListener.onSuccess(lb);

            // Stopping after each fix makes every query produce one callback.
            try {
                stop();
            } catch (Exception e) {
            }

        }

    }
}

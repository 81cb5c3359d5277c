/*
 * Asks the held activity for fine and coarse location permission and, once it is granted, starts a
 * single high-accuracy location request that also asks for address details. The inner listener
 * stops the client on the first result. It copies the coordinates and address parts into a
 * LocationBean, stores that bean through LocationBean.setLocationBean and hands it to the callback
 * saved by queryLocation. The callback field is shared by all requests, so a later queryLocation
 * call replaces the listener that any pending result goes to.
 */
package com.cynerex.zjy.mainapp.utils;

import android.Manifest;
import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cynerex.bean.LocationBean;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;

/**
 * Each granted queryLocation call builds its own client and stops the previous one.
 */
public class LocationClientUtils {
    private LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    private OnLocationListener locationListener;

    private double longituded, latituded;

    public interface OnLocationListener {
        void onSuccess(LocationBean bean);
    }
    private Activity act;
    public LocationClientUtils(Activity context){
        this.act=context;
    }
    public void queryLocation(OnLocationListener lisr) {
        // Stored before the permission check so it is already set when a result arrives; a second
        // call overwrites the first caller's listener.
        locationListener = lisr;
        PermissionApi.doWithPermissionCheck(act, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess() {
                // An earlier client is stopped before being replaced so that only the newest one
                // keeps requesting; all clients report to the same myListener.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                // The client is built from the application context rather than the activity
                // itself.
                mLocationClient = new LocationClient(act.getApplicationContext());
                //声明LocationClient类
                mLocationClient.registerLocationListener(myListener);
                //注册监听函数
                LocationClientOption option = new LocationClientOption();
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                //设置定位模式：高精度
                option.setCoorType("bd09ll");
                //设置返回经纬度坐标类型：bd09ll（百度经纬度坐标）
                option.setScanSpan(0);
                //设置发起定位请求的间隔，int类型，单位ms
                //设置为0，则代表单次定位，即仅定位一次
                option.setIsNeedAddress(true);
                //设置需要地址信息
                mLocationClient.setLocOption(option);
                //将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
                mLocationClient.start();
                //调用LocationClient的start()方法，发起定位请求
            }

            @Override
            public void onFailure() {

            }

        });
    }

    /**
     * Only stops the current client and keeps the reference, so a later queryLocation may call
     * stop on it again before replacing it.
     */
    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * 定位回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping here ends the request after the first fix, whatever scan span was set.
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            LocationBean bean = new LocationBean();
            // Coordinates are kept as text, for example a latitude of 30.5 becomes "30.5".
            bean.latitude = String.valueOf(location.getLatitude());
            bean.longitude = String.valueOf(location.getLongitude());
            bean.province = location.getProvince();
            bean.city = location.getCity();
            bean.district = location.getDistrict();
            bean.street = location.getStreet();
            // The bean is stored before the callback runs, so the listener can read it back from
            // LocationBean.
            LocationBean.setLocationBean(bean);
            if (locationListener != null) {
                locationListener.onSuccess(bean);
            }
        }
    }
}

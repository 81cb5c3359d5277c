/*
 * Gets the device location and answers the page with latitude, longitude and a joined address
 * string. A type of 1 first asks GpsApiUtil to open GPS and locates only after that succeeds. Any
 * other type, or one that can't be parsed, locates directly. Each request uses a fresh
 * LocationClientUtils, which is stopped after its answer.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.LocationBean;
import com.cynerex.jyrmtbaidumap.LocationClientUtils;
import com.cynerex.jyrmtlibrary.gps.GpsApiUtil;
import com.cynerex.jyrmtwebview.X5WebView;

/**
 * @describe 定位
 */
public class QueryLocation_10006 implements AbsCommand {


    @Override
    public Long commandID() {
        return 10006L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) {

        Object obj = callBackMethod.getInputParams("type");
        // type falls back to 0 when it is missing or not an integer: "1" or 1 gives 1, while "abc"
        // gives 0.
        int type = 0;
        if (obj != null) {
            try {
                type = Integer.valueOf(obj.toString());
            } catch (Exception e) {

            }
        }

        if (type == 1) {
            GpsApiUtil.openGps(activity, new GpsApiUtil.GpsOpenListener() {
                @Override
                public void onSuccess() {
                    queryLocation(activity, callBackMethod);
                }

                @Override
                public void onFailure() {
                    callBackMethod.error("GPS打开失败");
                }
            });
        } else {
            queryLocation(activity, callBackMethod);
        }

        // Returns false at once, and the location reaches the page later through the listener
        // callbacks.
        return false;
    }


    private void queryLocation(Activity activity, final CallBackMethod callBackMethod) {

        final LocationClientUtils locationClientUtils = new LocationClientUtils(activity);
        locationClientUtils.queryLocation(new LocationClientUtils.OnLocationListener() {
            @Override
            public void onSuccess(LocationBean locationBean) {
                retrunLocation(locationBean, callBackMethod);
                try {
                    locationClientUtils.stop();
                } catch (Exception e2) {
                }
            }

            @Override
            public void onFailure(String msg) {
                //获取缓存中的定位信息
                LocationBean locationBean = LocationBean.getLocationBean();
                // If the cached bean is flagged isDefault, the locator's failure message goes to
                // the page. Otherwise the cached coordinates are returned as if they were fresh.
                if (locationBean.isDefault) {
                    callBackMethod.error(msg);
                } else {
                    retrunLocation(locationBean, callBackMethod);
                }
                // stop() runs after the reply on both paths, and any exception it throws is
                // swallowed so it cannot affect the answer already sent.
                try {
                    locationClientUtils.stop();
                } catch (Exception e2) {
                }
            }
        });

    }

    /**
     * 返回定位信息
     * @param locationBean
     * @param callBackMethod
     */
    private void retrunLocation(LocationBean locationBean, CallBackMethod callBackMethod){
        JSONObject data = new JSONObject();
        // Address parts are joined with no separator and null parts are skipped. For example,
        // province "A", city null and district "C" give "AC".
        String address = "";
        if (locationBean.province != null)
            address += (locationBean.province);
        if (locationBean.city != null)
            address += (locationBean.city);
        if (locationBean.district != null)
            address += (locationBean.district);
        if (locationBean.street != null)
            address += (locationBean.street);
        data.put("latitude", locationBean.latitude);
        data.put("longitude", locationBean.longitude);
        data.put("address", address);
        callBackMethod.success(data);

    }
}

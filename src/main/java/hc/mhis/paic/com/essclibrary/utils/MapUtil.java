/*
 * Checks whether the Gaode or Baidu map apps are installed and opens either one through its URI
 * scheme to search for, or route to, a text address. mapAppList reports which apps are present as
 * short codes, and callers can use them to choose between openGaoDeMap and openBaiDuMap.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import essclib.pingan.ai.request.biap.net.LogUtils;

import java.util.ArrayList;

/**
 * 判断当前手机是否存在高德地图或者百度地图
 */
public class MapUtil {

    private static String GAODE_MAP_APP = "com.autonavi.minimap";
    private static String BAIDU_MAP_APP = "com.baidu.BaiduMap";

    /**
     * An app counts as installed when getPackageInfo returns normally; a missing package throws
     * NameNotFoundException, which is logged and reported as false.
     */
    private static boolean checkMap(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        }catch (Exception e) {
            LogUtils.e("map","check " + packagename + " error");

        }
        return packageInfo == null ? false : true;
    }



    /**
     * Returns codes in a fixed order, "gd" before "bd", and an empty list when neither app is
     * present.
     */
    public static ArrayList<String> mapAppList(Context context) {
        ArrayList<String> appList = new ArrayList<String>();
        appList.clear();
        if (checkMap(context, GAODE_MAP_APP)) {
            LogUtils.e("map","have gaode");
            appList.add("gd");
        }
        if (checkMap(context, BAIDU_MAP_APP)) {
            LogUtils.e("map","have baidu");
            appList.add("bd");
        }
        return appList;
    }


    /**
     * 打开高德地图
     */
    public static void openGaoDeMap(String address, Context context) {
        try {
            String uri = getGdMapUri(address);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Setting the package sends the intent only to the Gaode app; if that app is absent,
            // startActivity throws and the error is only logged.
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        }catch (Exception e) {
            LogUtils.e("maperror",e.toString());
        }

    }


    /**
     * 打开百度地图
     */
    public static void openBaiDuMap(String address, Context context) {
        String url = getBaiduMapUri(address);
        Intent intent = new Intent();
        // No package or action is set here, so resolution relies on the baidumap scheme alone, and
        // unlike openGaoDeMap any failure to start propagates to the caller.
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }


    /**
     * 跳转到高德地图的定义路径
     */
    private static String getGdMapUri(String end) {
        StringBuffer stringBuffer = new StringBuffer();
        // Uri.encode percent-encodes the address, so spaces and Chinese text survive as one query
        // value.
        stringBuffer.append("androidamap://keywordNavi").append("?sourceApplication=").append("softname").append("&keyword=").append(Uri.encode(end)).append("&style=2");
        return stringBuffer.toString();
    }

    /**
     * 跳转到百度地图的定义路径
     */
    private static String getBaiduMapUri(String end) {
        StringBuffer stringBuffer = new StringBuffer();
        // Builds a directions request with the encoded address as the destination and bd09ll as
        // the coordinate type.
        stringBuffer.append("baidumap://map/direction?").append("destination=").append(Uri.encode(end)).append("&coord_type=bd09ll&src=andr.example.app");
        return stringBuffer.toString();
    }

}

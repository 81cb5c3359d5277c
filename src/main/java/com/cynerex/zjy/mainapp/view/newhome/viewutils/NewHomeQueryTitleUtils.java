/*
 * Drives the home screen's search-and-weather title strip on a view tree handed in by its caller.
 * The constructor keeps the activity for navigation, looks up the weather icon and temperature
 * views directly, then lets ButterKnife attach the search button's click handler. initWeather must
 * be called separately to fetch the forecast. Its success path fills the two views, and every
 * failure path, including a bad or empty response, falls back to a dash and a default icon.
 */
package com.cynerex.zjy.mainapp.view.newhome.viewutils;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerex.bean.WeatherBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.utils.WeatherUtil;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import java.util.List;

/**
 * 查询 && 天气 工具类
 */
public class NewHomeQueryTitleUtils {



    public Activity _act;
    /**
     * The weather views are found by hand because only the search button's click handler goes
     * through ButterKnife, so rootView must contain all three ids.
     */
    public NewHomeQueryTitleUtils(View rootView, Activity activity){
        _act=activity;

        weather_icon = rootView.findViewById(R.id.weather_icon);
        weather_tmp = rootView.findViewById(R.id.weather_tmp);

        ButterKnife.bind(this,rootView);

    }


    public PermissionUtils permissionUtils;
    public static int REQUEST_CODE_SCAN = 2132;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA};

    //检查登录 请注意此方法返回值==false就是没有登录
    public boolean doLoginIfNot() {
        if (!LoginManager.checkLoginState()) {
            JumpPageUtils.toActRequestCode(_act, null, LoginActivity.class, 100);
            return false;
        }
        return true;

    }

    @OnClick(R.id.query_btn)
    public void query_btn() {
        JumpPageUtils.toAct(_act, MutiSearchActivity.class);
    }

    public ImageView weather_icon;
    public TextView weather_tmp;
    public void initWeather(){

        HttpUtils.getInstance().getSiteappApiServer().queryWeather().http(new OnHttpListener<List<WeatherBean>>() {
            @Override
            public void onSuccess(HttpBean<List<WeatherBean>> t) {
                try {
                    // Only the first entry is used. An empty or null list throws here, and the
                    // catch below routes that to onFailure. For example, a minimum of 3 and a
                    // maximum of 9 give the label "3~9".
                    WeatherBean bean = t.getData().get(0);
                    TVUtils.setText(weather_tmp,bean.getMinTmp() + "~" + bean.getMaxTmp());
                    weather_icon.setImageResource(WeatherUtil.getWeatherRetId(bean.getDayCode()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Passing null is fine because onFailure never reads its argument.
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(HttpBean<List<WeatherBean>> t) {
                TVUtils.setText(weather_tmp,"-");
                try {
                    // Guarded on its own so that a failed icon lookup cannot undo the dash already
                    // shown.
                    weather_icon.setImageResource(WeatherUtil.getWeatherRetId(-999));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}

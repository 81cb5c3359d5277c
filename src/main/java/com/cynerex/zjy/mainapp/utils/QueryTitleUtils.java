/*
 * Drives a title bar. It looks up the weather views in the given layout, binds the scan-icon and
 * search-button clicks through ButterKnife, and fills the weather views when initWeather is
 * called. A scan click asks for camera permission and opens the code scanner only if the
 * permission is granted; a search click opens the multi-search screen. doLoginIfNot sends a
 * logged-out user to the login screen with request code 100 and returns whether the user was
 * already logged in.
 */
package com.cynerex.zjy.mainapp.utils;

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
import com.cynerex.jyrmtlibrary.hwsan.HwSanUtils;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import java.util.List;

public class QueryTitleUtils{


    public ImageView weather_icon ;
    public TextView weather_tmp;


    public QueryTitleUtils(View title_q ,Activity ctx){
        _act = ctx;
        weather_icon = title_q.findViewById(R.id.weather_icon);
        weather_tmp = title_q.findViewById(R.id.weather_tmp);
        // ButterKnife.bind resolves the generated QueryTitleUtils_ViewBinding, which throws if
        // title_q lacks icon_scan or query_btn.
        ButterKnife.bind(this,title_q);
    }

    public Activity _act;

    public  static int REQUEST_CODE_SCAN= 2132 ;
    /**
     * Only the camera permission is requested before scanning.
     */
    private  static String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA};
    public PermissionUtils permissionUtils;
    public boolean doLoginIfNot(){
        if(!LoginManager.checkLoginState()){
            // The login screen is started for a result with code 100, so the calling Activity can
            // react once the user returns.
            JumpPageUtils.toActRequestCode(_act,null, LoginActivity.class, 100);
            return false;
        }return true;
    }




    @OnClick(R.id.icon_scan)
    public void  icon_scan(){
        PermissionApi.doWithPermissionCheck(_act, PERMISSIONS_STORAGE, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess() {
                HwSanUtils.openZxing(_act);
            }
            @Override
            public void onFailure() {
                T.show(_act,"此功能需要您授权，否则将不能正常使用");
            }
        });


    }



    @OnClick(R.id.query_btn)
    public void query_btn(){
        JumpPageUtils.toAct(_act, MutiSearchActivity.class);
    }



    public void initWeather(){
        HttpUtils.getInstance().getSiteappApiServer().queryWeather().http(new OnHttpListener<List<WeatherBean>>()
        {
            @Override
            public void onSuccess(HttpBean<List<WeatherBean>> httpBean) {
                // A missing body, an empty list or a failing icon lookup throws here and is routed
                // to onFailure. The temperature shows as min~max, for example 12 and 20 give
                // "12~20".
                try {
                    WeatherBean bean = httpBean.getData().get(0);
                    TVUtils.setText(weather_tmp, bean.getMinTmp() + "~" + bean.getMaxTmp());
                    weather_icon.setImageResource(WeatherUtil.getWeatherRetId(bean.getDayCode()));
                }catch (Exception e){
                    e.printStackTrace();
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(HttpBean<List<WeatherBean>> httpBean) {
                // The failure path shows "-" and sets the icon image with code -999.
                // WeatherUtil errors are caught.
                TVUtils.setText(weather_tmp,"-");
                try {
                    weather_icon.setImageResource(WeatherUtil.getWeatherRetId(-999));
                }catch (Exception e){e.printStackTrace();}
            }
        });
    }

}

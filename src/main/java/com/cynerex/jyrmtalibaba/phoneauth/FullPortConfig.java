/*
 * Configures the full-screen portrait page used for one-tap number login. configAuthPage works on
 * the mAuthHelper, mActivity and mContext fields inherited from BaseUIConfig, and applies three
 * settings in order. First it sets a click listener that logs or reacts to SDK control codes. Next
 * it replaces any custom views with a single "switch_msg" view. Last it builds the AuthUIConfig
 * with privacy links, colours, images, animations and an orientation chosen by API level.
 */
package com.cynerex.jyrmtalibaba.phoneauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cynerex.jyrmtalibaba.R;
import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏竖屏样式
 */
public class FullPortConfig extends BaseUIConfig {
    /**
     * Log tag for every message the click listener below writes.
     */
    private final String TAG = "全屏竖屏样式";

    /**
     * Passes both arguments to BaseUIConfig; the rest of the class reads them back through the
     * inherited mActivity and mAuthHelper fields.
     */
    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    /**
     * 初始化授权页每个控件
     */
    @Override
    public void configAuthPage() {
        /*
         * 设置授权页点击动作的回调
         */
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // A null or empty payload leaves jsonObject null. A payload that cannot be parsed
                // becomes an empty object, whose optBoolean returns false and optString returns an
                // empty string.
                JSONObject jsonObject;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    } else {
                        jsonObject = null;
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                // The code string tells which built-in control was tapped; any code not listed is
                // ignored.
                switch (code) {
                    case "700001":  //点击授权页默认“切换其它账号”按钮
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700003":    //点击授权页默认check box
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;
                    case "700004":  //点击协议
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name")
                                + ", url: " + jsonObject.optString("url"));
                        break;
                    case "700002":  //点击登录
                        // A missing isChecked counts as unchecked. Only the unchecked case acts,
                        // by showing the terms toast; when the box is checked nothing is done
                        // here.
                        if (!jsonObject.optBoolean("isChecked")) {
                            Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700000": //点击返回
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        // Quits the SDK page and then finishes the hosting activity, so the back
                        // button closes both screens.
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        /**
         * view 切换其他登录方式
         * 自定义view自己的样式，考虑各个分辨率的尺寸
         */
        mAuthHelper.removeAuthRegisterXmlConfig();
        // Clears earlier XML and view registrations, so after this call switch_msg is the only
        // custom view registered.
        mAuthHelper.removeAuthRegisterViewConfig();
        // Tapping this custom view only quits the login page. Unlike the back button, it leaves
        // mActivity open.
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(350))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        //处理点击事件
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());


        // Portrait that follows the sensor by default. On API 26 exactly, the page instead uses
        // SCREEN_ORIENTATION_BEHIND, which takes the orientation of the activity beneath it.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Lets the page layout extend under the status bar.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // The SDK's own switch-account button is hidden, leaving switch_msg as the way out. The
        // SDK's login-button toast is also hidden, so the 700002 branch above is what shows the
        // terms reminder.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()

                /* 隐私相关设置项：
                 * 必须定义协议名称，协议地址，否则默认显示为"协议"
                 * */
                .setAppPrivacyOne("《隐私条款》", AgreementUtils.getIntimacyUrl())
                .setAppPrivacyTwo("《用户协议》", AgreementUtils.getAgreementUrl())
                // 设置隐私条款文字颜色，协议文字颜色
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))

                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                // 设置授权页登录按钮背景
                .setLogBtnBackgroundDrawable(mContext.getDrawable(R.drawable.bg_rect_circle_theme))
                // 设置授权页状态栏颜色
                .setStatusBarColor(mContext.getResources().getColor(R.color.colorPrimary))
                // 设置授权页状态栏UI标志
                .setStatusBarUIFlag(uiFlags)

                // 设置授权页导航栏色值
                .setNavColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setLightColor(true)
                .setWebNavTextSizeDp(20)    // 设置协议条款授权页标题字体大小

                .setAuthPageActIn("in_activity", "out_activity")

                // 修改授权页默认动画
                .setAuthPageActOut("in_activity", "out_activity")
                // 设置运营商协议名称的前后缀
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                // 设置页面背景图片
                .setPageBackgroundPath("page_background_color")
                // 传入新添加的图片参数
                .setLogoImgPath("mytel_app_launcher")
                // 设置授权登录按钮点击前图片
                .setLogBtnBackgroundPath("login_btn_bg")
                // 使用控制变量控制横竖屏切换
                .setScreenOrientation(screenOrientation)
                .create());


    }
}

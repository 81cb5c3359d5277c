/*
 * Turns an authorization-login link into a confirmation screen and submits the login request once
 * the user confirms. The static start method reads five query parameters from the uri into static
 * fields, checks them and launches the screen without extras, so onCreate and the submit handler
 * read those same static fields. On create, checkLogin sends the user to log in first and, when
 * type is "2", to the authentication screen; onActivityResult re-checks after each and closes the
 * screen if a step still fails. Once confirmed, the submit button posts all five values and closes
 * the screen on success.
 */
package com.cynerex.zjy.mainapp.view.qrlogin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

public class QrLoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_login;
    }

    /**
     * Shared by start, onCreate and bt_submit; the values outlive any one screen instance until
     * the next call to start overwrites them.
     */
    private static String appId,timestamp,appSign,code,type;

    public static void start(Uri uri, Context context){
        // Reset first so a parameter missing from this uri cannot keep a value left by an earlier
        // link.
        appId=null;timestamp=null;appSign=null;code=null;type=null;
        try {
            appId=uri.getQueryParameter("appId");
            timestamp=uri.getQueryParameter("timestamp");
            appSign=uri.getQueryParameter("appSign");
            code=uri.getQueryParameter("code");
            type=uri.getQueryParameter("type");

            if(StringUtils.isEmpty(appId)){
                T.show(context,"授权登录[appId]错误");
                return;
            }
            if(StringUtils.isEmpty(timestamp)){
                T.show(context,"授权登录[timestamp]错误");
                return;
            }
            if(StringUtils.isEmpty(appSign)){
                T.show(context,"授权登录[appSign]错误");
                return;
            }
            // Any type other than "1", including null, becomes "2"; for example "3" or a missing
            // type both end up as "2".
            if("1".equals(type)){
            }else{
                type="2";
            }
            // A missing code is sent as an empty string rather than null.
            if (StringUtils.isEmpty(code)){
                code="";
            }
            // No extras are attached; the new screen depends entirely on the static fields set
            // above.
            context.startActivity(new Intent(context,QrLoginActivity.class));
        }catch (Exception e ){
            e.printStackTrace();
            T.show(context,"授权登录参数错误");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repeats the checks of start because the screen can be opened with the static fields
        // unset, for example by another path or after they have been reset.
        if(StringUtils.isEmpty(appId)){
            T.show(QrLoginActivity.this,"授权登录[appId]错误");
            finish();
            return;
        }
        if(StringUtils.isEmpty(timestamp)){
            T.show(QrLoginActivity.this,"授权登录[timestamp]错误");
            finish();
            return;
        }
        if(StringUtils.isEmpty(appSign)){
            T.show(QrLoginActivity.this,"授权登录[appSign]错误");
            finish();
            return;
        }
        if("1".equals(type)){
        }else{
            type="2";
        }
        if (StringUtils.isEmpty(code)){
            code="";
        }


        // The name and identity rows are shown only for type "2", the same case in which
        // checkLogin also demands authentication.
        if("2".equals(type)){
            user_authenticationName.setVisibility(View.VISIBLE);
            user_code.setVisibility(View.VISIBLE);
        }else{
            user_authenticationName.setVisibility(View.GONE);
            user_code.setVisibility(View.GONE);
        }

        tUtils.setTitle("授权登录").setBack();
        checkLogin();
        initUserInfo();
    }

    /**
     * Login is checked first; authentication is checked only once the user is logged in and type
     * is "2". Each missing step opens a screen for a result, and onActivityResult continues the
     * flow.
     */
    private void checkLogin(){
        if(!LoginManager.checkLoginState()){
            toAct(LoginActivity.class,requestCode_login);
            return;
        }
        if("2".equals(type)){
            if(!LoginManager.checkAuthState()){
                toAct(AuthActivity.class,requestCode_code);
                return;
            }
        }
    }

    private static final int requestCode_login=3276;
    private static final int requestCode_code=3275;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resultCode is ignored: success is judged only by asking LoginManager again. After
        // login the flow re-enters checkLogin so a type "2" link can go on to authentication; any
        // other request code just refreshes the user info.
        L.i("onActivityResult 回调:"+requestCode);
        if(requestCode==requestCode_login){
            if(!LoginManager.checkLoginState()){
                T.show(QrLoginActivity.this,"登录失败");
                finish();
                return;
            }
            checkLogin();
        }else if (requestCode==requestCode_code){
            if(!LoginManager.checkAuthState()){
                T.show(QrLoginActivity.this,"实名失败");
                finish();
                return;
            }
        }
        initUserInfo();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With no stored user it returns without touching the views, leaving them as laid out.
     */
    private void initUserInfo(){
        UserInfo userInfo = LoginManager.getUserInfo();
        if(userInfo==null){
            return;
        }
        String userName = userInfo.getUsername();
        String authenticationName = userInfo.getAuthenticationName();
        String identityId = userInfo.getIdentityId();

        TVUtils.setText(user_name,userName);
        TVUtils.setText(user_authenticationName,authenticationName);
        TVUtils.setText(user_code,getCodeStr(identityId));

        SimpleImgUtils.simpleDesplay(user_info_img,userInfo.getHeadimg());
    }
    /**
     * Keeps only the first and last character around sixteen stars, e.g. "110101199001011234"
     * gives "1****************4"; a one-character id "X" gives "X****************X".
     */
    private String getCodeStr(String code){
        if(StringUtils.isEmpty(code)){
            return "";
        }
        return code.substring(0,1)+"****************"+code.substring(code.length()-1);
    }

    @BindView(R.id.user_info_img)
    public SimpleDraweeView user_info_img;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.user_authenticationName)
    public TextView user_authenticationName;
    @BindView(R.id.user_code)
    public TextView user_code;

    @OnClick(R.id.bt_submit)
    public void bt_submit(){
        // The loading indicator is hidden in both callbacks; on failure the screen stays open so
        // the user can submit again.
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().qrlogin(appId,timestamp,appSign,code,type)
                .http(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onSuccess(HttpBean<JSONObject> response) {
                        hideLoad();
                        T.show(_this,response.getMsg());
                        finish();
                    }

                    @Override
                    public void onFailure(HttpBean response) {
                        hideLoad();
                        T.show(_this,response.getMsg());
                    }
                });
    }
}

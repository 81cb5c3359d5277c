/*
 * Account security screen: shows whether a login password exists, links to rebinding the mobile
 * number and to the password-auth flow, and holds a gesture-password switch. onCreate asks the
 * server whether a login password is set. When a user is logged in, it also sets the switch from
 * the cached user info before attaching the change listener. Flipping the switch starts
 * PasswordAuthActivity for a result, or turns the feature off directly when no gesture password
 * exists. onActivityResult then saves the new status and refreshes the cached user, or flips the
 * switch back if the flow did not return RESULT_OK. isPress stays false from the moment the
 * listener acts until runnable runs about a second after the outcome, and while it is false the
 * listener does nothing, so reverting the switch in code starts no new flow.
 */
package com.cynerex.zjy.mainapp.view.user.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.auth.PasswordAuthActivity;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.user.VerifyCodeActivity;
import com.suke.widget.SwitchButton;

import org.xutils.x;

/**
 * 账号安全中心
 */
public class AccountSecurityActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.account_update_login_password)
    public View account_update_login_password;

    @BindView(R.id.mLoginPwdLabel)
    public TextView mLoginPwdLabel;

    @BindView(R.id.mLoginPwdStateTextView)
    public TextView mLoginPwdStateTextView;
    /**
     * Request code for both switch-driven launches of PasswordAuthActivity; onActivityResult
     * checks it.
     */
    public static  int PASSWORD_AUTH_REQUEST_CODE = 1001;
    @BindView(R.id.binding_passwordauth_open_btn)
    SwitchButton sw_open;
    /**
     * "1" means the gesture password is enabled; any other value leaves the switch unchecked.
     */
    String isPasswordOpen = "1";
    /**
     * Gate for onCheckedChanged: true means the next change is handled, false means it is ignored.
     */
    private boolean isPress = true;
    /**
     * Reopens the gate; it is posted with a 1000 ms delay after each outcome.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isPress = true;
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("账号安全");
        // Runs before the login check below, so the request is sent even without a logged-in user.
        showLoginPasswordState();
        // With no user the method returns before the listener is attached, so the switch then
        // starts nothing.
        if(LoginManager.getUserInfo()==null){
            T.show(_act,"请先登录");
            return;
        }
        isPasswordOpen =  LoginManager.getUserInfo().getGesturePasswordEnabled();
        // Set before the listener is attached, so restoring the saved state does not launch the
        // auth flow.
        if(isPasswordOpen.equals("1")){
            sw_open.setChecked(true);
        }
        sw_open.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @OnClick(R.id.binding_new_mobile_btn)
    public void binding_new_mobile_btn(){
        if (!doLoginIfNot()) {
            return;
        }
        // Goes through code verification for the current mobile number, with the
        // "validatephonecode" type, before BindingNewMobileActivity.
        VerifyCodeActivity.toCheckVerifyCode(_this, BindingNewMobileActivity.class,
                LoginManager.getUserMobile(), "validatephonecode");
    }

    @OnClick(R.id.binding_passwordauth_btn)
    public void change_password(){
        if (!doLoginIfNot()) {
            return;
        }
        Intent intent = new Intent(_act, PasswordAuthActivity.class);
        // Started with AUTH_TYPE 3 and not for a result, so its outcome never reaches
        // onActivityResult here.
        intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 3);
        _act.startActivity(intent);
    }
    /**
     * False until the server reports isHasPass equal to 1; it stays false if the request fails or
     * the key is absent.
     */
    private boolean isSettingLoginPwd;
    @OnClick(R.id.account_update_login_password)
    public void account_update_login_password(){
        if (!doLoginIfNot()) {
            return;
        }
        // Handed over through the static field on SettingsLoginPawActivity, set before that
        // activity is started.
        SettingsLoginPawActivity.isSettingLoginPwd = isSettingLoginPwd;
        toAct(SettingsLoginPawActivity.class);
    }

    public void showLoginPasswordState(){
        // Hidden until the response arrives; on failure it stays hidden.
        account_update_login_password.setVisibility(View.GONE);
        String userMobile = LoginManager.getUserMobile();


        showLoad();
        HttpUtils.getInstance().getApiCenterServer().check_login_pwd_is_exist(userMobile).http(new OnHttpListener<JSONObject>() {
            @Override
            public void onSuccess(HttpBean<JSONObject> result) {
                hideLoad();

                // When isHasPass is missing, the earlier value is kept.
                if(result.getData().containsKey("isHasPass")){
                    isSettingLoginPwd = result.getData().getIntValue("isHasPass") == 1;
                }
                account_update_login_password.setVisibility(View.VISIBLE);
                // A set password shows the update label and no state text; otherwise the set label
                // appears with the not-set note.
                mLoginPwdLabel.setText(isSettingLoginPwd ? R.string.settings_update_login_pwd : R.string.settings_setting_login_pwd);
                mLoginPwdStateTextView.setText(isSettingLoginPwd ? "" : getString(R.string.account_security_no_setting));

            }

            @Override
            public void onFailure(HttpBean<JSONObject> result) {
                hideLoad();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==PASSWORD_AUTH_REQUEST_CODE){

            // The server receives the switch's current position: checked saves "1", unchecked
            // saves "0".
            if(resultCode == RESULT_OK){
                (sw_open.isChecked()
                        ? HttpUtils.getInstance().getApiCenterServer().savePasswordAuthStatus("1")
                        : HttpUtils.getInstance().getApiCenterServer().savePasswordAuthStatus("0"))
                        .http(new OnHttpListener(){

                    @Override
                    public void onSuccess(HttpBean bean) {
                        refreshUserinfo();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        T.show(_act, "关闭手势密码失败");
                        // On failure, the switch returns to its state before the tap.
                        isPress = false;
                        // Cancels any pending reopen first, so the gate stays closed while the
                        // switch is flipped back, then reopens it after a second.
                        x.task().removeCallbacks(runnable);
                        sw_open.setChecked(!sw_open.isChecked());
                        x.task().postDelayed(runnable,1000);
                    }

                });

            }else{
                // Any other result reverts the switch: a change to on flips back to off, and a
                // change to off flips back to on.
                if(sw_open.isChecked()){
                    sw_open.setChecked(false);
                }else{
                    sw_open.setChecked(true);
                }
            }
            // Posted for both outcomes, so the gate reopens about a second after the auth flow
            // returns.
            x.task().postDelayed(runnable,1000);

        }
    }
    void refreshUserinfo(){
        // Reloads the user and stores it in LoginManager, so later reads of the gesture fields see
        // the saved status.
        HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(HttpBean<UserInfo> result) {
                T.show(_act, "设置成功");

                LoginManager.saveUserInfo(result.getData());
            }

            @Override
            public void onFailure(HttpBean<UserInfo> result) {
                T.show(_this, result.getMsg());
            }
        });
    }
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Ignored while the gate is closed, so switch changes made in code during that time start
        // nothing.
        if(isPress){
            if(isChecked){
                // With an existing gesture password the flow uses AUTH_TYPE 4; without one it uses
                // AUTH_TYPE 1. Both report back through onActivityResult.
                if(LoginManager.getUserInfo().getHasGesturePassword().equals("1")){//有手势密码
                    Intent intent = new Intent(_act, PasswordAuthActivity.class);
                    intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 4);
                    _act.startActivityForResult(intent,PASSWORD_AUTH_REQUEST_CODE);
                }else{//没有手势密码
                    Intent intent = new Intent(_act, PasswordAuthActivity.class);
                    intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 1);
                    _act.startActivityForResult(intent,PASSWORD_AUTH_REQUEST_CODE);
                }

            }else{
                // Turning the switch off with an existing gesture password goes through the same
                // AUTH_TYPE 4 launch as turning it on.
                if(LoginManager.getUserInfo().getHasGesturePassword().equals("1")){//有手势密码
                    Intent intent = new Intent(_act, PasswordAuthActivity.class);
                    intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 4);
                    _act.startActivityForResult(intent,PASSWORD_AUTH_REQUEST_CODE);
                }else{//没有手势密码-直接关闭
                    // No auth activity is started here; "0" is saved directly, and the callbacks
                    // handle the outcome.
                    HttpUtils.getInstance().getApiCenterServer().savePasswordAuthStatus("0").http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean result) {
                            sw_open.setOnCheckedChangeListener(AccountSecurityActivity.this);
                            refreshUserinfo();
                            x.task().postDelayed(runnable,1000);
                        }

                        @Override
                        public void onFailure(HttpBean result) {
                            T.show(_act, "关闭手势密码失败");
                            // Saving failed, so the switch goes back to on; the closed gate keeps
                            // this from starting a new flow.
                            sw_open.setChecked(true);
                            x.task().postDelayed(runnable,1000);
                        }
                    });
                }

            }
            // Closes the gate right after any handled change; it reopens only when the runnable
            // runs.
            isPress = false;
        }

    }

    @Override
    public void onDestroy() {
        //清除延时任务
        x.task().removeCallbacks(runnable);
        super.onDestroy();
    }
}

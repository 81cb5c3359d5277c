/*
 * Screen listing the identity-verification methods a logged-in user can pick. On creation it sends
 * a user who is not logged in to the login screen and closes. Otherwise it hides every method row,
 * sets both status labels from the verification state, then asks the server which method values
 * are offered and reveals a row for each one it recognises. Tapping a row opens the result screen
 * if the user is already verified, or else the input screen for that method. A LoginStateEvent of
 * type 1, 2 or 3 refreshes the labels. An OK result for request 10001 either starts a logout or
 * posts a type-3 event, and then the screen closes.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.AuthTypeBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthActivity extends BaseActivity {

    @BindView(R.id.auth_type_box)
    public View auth_type_box;
    @BindView(R.id.auth_type_tel)
    public View auth_type_tel;
    @BindView(R.id.auth_type_alicloud_rp)
    public View auth_type_alicloud_rp;

    @BindView(R.id.auth_type_tel_text)
    public TextView auth_type_tel_text;
    @BindView(R.id.auth_type_alicloud_rp_text)
    public TextView auth_type_alicloud_rp_text;
    /**
     * Label text color when checkAuthState() is true; authColor2 is used together with the button
     * background when it is false.
     */
    @BindColor(R.color.color_f8ab0f_yellow)
    public int authColor1;
    @BindColor(R.color.white)
    public int authColor2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("实名认证").setBack().setBackground(android.R.color.transparent);
        setTitleScroll();
        // The return is needed so that no view setup or network call runs on an activity that is
        // already finishing.
        if (!LoginManager.checkLoginState()) {
            toAct(LoginActivity.class);
            finish();
            return;
        }
        // The rows stay hidden until onAuthType reveals them, so a failed request or an empty list
        // leaves none of them visible.
        auth_type_box.setVisibility(View.GONE);
        auth_type_tel.setVisibility(View.GONE);
        auth_type_alicloud_rp.setVisibility(View.GONE);
        // The labels are set before the request so they show the current state while the type list
        // is loading.
        initAuthViews();
        initAuthType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(LoginStateEvent loginStateEvent) {
        // Event types other than 1, 2 and 3 are ignored.
        switch (loginStateEvent.getType()) {
            case 1:
            case 2:
            case 3:
                initAuthViews();
                break;
        }
    }

    /**
     * Verification state is one flag, so both labels always get the same text, background and
     * color whichever method was used.
     */
    private void initAuthViews() {
        if (LoginManager.checkAuthState()) {
            auth_type_tel_text.setText("已认证");
            auth_type_tel_text.setBackgroundResource(android.R.color.transparent);
            auth_type_tel_text.setTextColor(authColor1);
            auth_type_alicloud_rp_text.setText("已认证");
            auth_type_alicloud_rp_text.setBackgroundResource(android.R.color.transparent);
            auth_type_alicloud_rp_text.setTextColor(authColor1);
        } else {
            auth_type_tel_text.setText("去认证");
            auth_type_tel_text.setBackgroundResource(R.mipmap.icon_certification_btn_bg);
            auth_type_tel_text.setTextColor(authColor2);
            auth_type_alicloud_rp_text.setText("去认证");
            auth_type_alicloud_rp_text.setBackgroundResource(R.mipmap.icon_certification_btn_bg);
            auth_type_alicloud_rp_text.setTextColor(authColor2);
        }
    }

    private void initAuthType() {
        // The loader is hidden in both callbacks, so it does not stay up when the request fails.
        showLoad();
        HttpUtils.getInstance().getUserApiServer().queryAuthType()
                .http(new OnHttpListener<List<AuthTypeBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<AuthTypeBean>> httpBean) {
                        hideLoad();
                        onAuthType(httpBean.getData());
                    }

                    @Override
                    public void onFailure(HttpBean<List<AuthTypeBean>> httpBean) {
                        hideLoad();
                    }
                });
    }

    /**
     * Values other than 3 and 4 are skipped, and the container is shown only when at least one is
     * found. Example: values [3, 5] show the container and the tel row, while the alicloud row
     * stays hidden.
     */
    public void onAuthType(List<AuthTypeBean> auths) {
        if (ListUtils.isEmpty(auths))
            return;
        for (AuthTypeBean authType : auths) {
            switch (authType.getValue()) {
                case 3://TEL
                    auth_type_box.setVisibility(View.VISIBLE);
                    auth_type_tel.setVisibility(View.VISIBLE);
                    break;
                case 4://ALICLOUD_RP
                    auth_type_box.setVisibility(View.VISIBLE);
                    auth_type_alicloud_rp.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.auth_type_tel)
    public void auth_type_tel() {
        // A verified user is sent to the result screen with the same arguments from either row;
        // only unverified users reach the input screen, which gets the same type code that
        // onAuthType matched.
        if (LoginManager.checkAuthState()) {
            AuthReslutActivity.toAuthReslutActivity(_act, 0, false);
            return;
        }
        AuthInputActivity.startAuthInputActivity(_act, 3);//TEL
    }

    @OnClick(R.id.auth_type_alicloud_rp)
    public void auth_type_alicloud_rp() {
        if (LoginManager.checkAuthState()) {
            AuthReslutActivity.toAuthReslutActivity(_act, 0, false);
            return;
        }
        AuthInputActivity.startAuthInputActivity(_act, 4);//ALICLOUD_RP
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with RESULT_OK is acted on; any other result leaves the screen
        // open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                // AUTH_TYPE is a static field shared with AuthFindOldActivity. It is reset to 0
                // here, before the logout starts, so a later result does not trigger another
                // logout.
                if (AuthFindOldActivity.AUTH_TYPE == 1) {
                    AuthFindOldActivity.AUTH_TYPE = 0;
                    showLoad();
                    HttpUtils.getInstance().getApiCenterServer().logout()
                            .http(new OnHttpListener<JSONObject>() {
                                @Override
                                public void onSuccess(HttpBean<JSONObject> httpBean) {
                                }

                                @Override
                                public void onFailure(HttpBean<JSONObject> httpBean) {
                                    hideLoad();
                                }
                            });
                } else {
                    EventBus.getDefault().post(new LoginStateEvent(3));
                }
                // Both branches close the screen at once, without waiting for the logout response.
                finish();
            }
        }
    }
}

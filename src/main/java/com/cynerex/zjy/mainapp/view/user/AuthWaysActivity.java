/*
 * A screen listing three ways to verify the account: face recognition, WeChat and QQ. Each row
 * shows whether it is bound and toggles that state when tapped. onCreate reads the cached user
 * from LoginManager, sending the user to login when there is none, and sets each row's label and
 * marker. Tapping a bound WeChat or QQ row asks for confirmation and calls the unbind API. Tapping
 * an unbound row starts that provider's login, whose result arrives as a WxLoginEvent for WeChat
 * or through onActivityResult and listener for QQ, and is sent to the bind API. After a successful
 * bind or unbind, updateStatus refetches the user, saves it and posts a LoginStateEvent.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynerex.bean.QQLoginBean;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.event.WxLoginEvent;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;
import com.cynerex.zjy.mainapp.view.user.login.WxLoginUtils;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证方式
 */
public class AuthWaysActivity extends BaseActivity {
    @BindView(R.id.tv_auth_ways_rl)
    TextView tv_rl;
    @BindView(R.id.tv_auth_ways_rl_main)
    TextView tv_rl_main;
    @BindView(R.id.tv_auth_ways_wx)
    TextView tv_wx;
    @BindView(R.id.tv_auth_ways_wx_main)
    TextView tv_wx_main;
    @BindView(R.id.tv_auth_ways_qq)
    TextView tv_qq;
    @BindView(R.id.tv_auth_ways_qq_main)
    TextView tv_qq_main;
    @BindView(R.id.ll_auth_ways_rl)
    LinearLayout ll_rl;
    @BindView(R.id.ll_auth_ways_qq)
    LinearLayout ll_qq;
    @BindView(R.id.ll_auth_ways_wx)
    LinearLayout ll_wx;

    /**
     * The cached user read in onCreate. If it is null, setup stops and no row state is set.
     */
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("绑定方式认证");
        userInfo = LoginManager.getUserInfo();
        // Returns before any view is touched, so the null user is never dereferenced below.
        if(null==userInfo) {
            toAct(LoginActivity.class);
            return;
        }
        // The face row's bound state comes from LoginManager.checkAuthState, not from the user
        // object.
        if (LoginManager.checkAuthState()) {
            tv_rl.setVisibility(View.VISIBLE);
            tv_rl_main.setText("人脸识别认证(已绑定)");
        } else {
            tv_rl.setVisibility(View.INVISIBLE);
            tv_rl_main.setText("人脸识别认证");
        }
        // An openid counts as unbound when it is null, empty, or the literal text "null"; any
        // other value marks WeChat as bound.
        if (null == userInfo.getOpenid() || userInfo.getOpenid().equals("") || userInfo.getOpenid().equals("null")) {
            tv_wx.setVisibility(View.INVISIBLE);
            tv_wx_main.setText("微信账号");
        } else {
            tv_wx_main.setText("微信账号(已绑定)");
            tv_wx.setVisibility(View.VISIBLE);
        }
        if (null == userInfo.getQqOpenid() || userInfo.getQqOpenid().equals("") || userInfo.getQqOpenid().equals("null")) {
            tv_qq.setVisibility(View.INVISIBLE);
            tv_qq_main.setText("QQ账号");
        } else {
            tv_qq_main.setText("QQ账号(已绑定)");
            tv_qq.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.ll_auth_ways_qq)
    public void bindByQQ() {
        // Bound state is read back from the label: only the "(已绑定)" texts contain 已. Changing
        // those label strings therefore changes this check.
        if (tv_qq_main.getText().toString().contains("已")) {
            //取消QQ绑定
            DigUtils.createDefaultOkNo(_act, "确定取消QQ绑定?", (i, s) -> {
                // Only dialog result 2 continues. Any other value leaves the binding untouched.
                if (i != 2) return;
                // Type "2" is used for QQ and "1" for WeChat, consistently across the bind and
                // unbind calls in this class.
                HttpUtils.getInstance().getnewSiteAppApiserver().unBindQQAndWX("2").http(new OnHttpListener<UserInfo>() {
                    @Override
                    public void onSuccess(HttpBean<UserInfo> bean) {
                        hideLoad();
                        tv_qq.setVisibility(View.INVISIBLE);
                        tv_qq_main.setText("QQ账号");
                        // The label is reset locally first, and then updateStatus refreshes the
                        // cached user so other screens see the change.
                        updateStatus();
                    }

                    @Override
                    public void onFailure(HttpBean<UserInfo> bean) {
                        T.show(_act, bean.getMsg());
                    }
                });
            });
        } else {
            //绑定QQ
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", _act.getApplicationContext());
            // Login starts only when the Tencent session is not valid. With a valid session, this
            // tap does nothing further.
            if (!mTencent.isSessionValid()) {
                // The login result returns through onActivityResult, which hands it to listener.
                mTencent.login(_act, "all", listener);
            }
        }
    }

    @OnClick(R.id.ll_auth_ways_wx)
    public void BindByWechat() {
        if (tv_wx_main.getText().toString().contains("已")) {
            //取消微信绑定
            DigUtils.createDefaultOkNo(_act, "确定取消微信绑定?", (i, s) -> {
                if (i != 2) return;
                HttpUtils.getInstance().getnewSiteAppApiserver().unBindQQAndWX("1").http(new OnHttpListener<UserInfo>() {
                    @Override
                    public void onSuccess(HttpBean<UserInfo> bean) {
                        hideLoad();
                        tv_wx.setVisibility(View.INVISIBLE);
                        tv_wx_main.setText("微信账号");
                        updateStatus();
                    }

                    @Override
                    public void onFailure(HttpBean<UserInfo> bean) {
                        T.show(_act, bean.getMsg());
                    }
                });
            });
        } else {
            //绑定微信
            new WxLoginUtils(_act).wxLogin();
        }

    }

    @OnClick(R.id.ll_auth_ways_rl)
    public void bindByRL() {
        // An already-verified face row only shows a toast, because this screen offers no unbind
        // path for it.
        if (tv_rl_main.getText().toString().contains("已")) {
            T.show(_act, "已完成人脸认证");
        } else {
            toAct(AuthActivity.class);
        }

    }

    /**
     * In EventBus ASYNC mode this runs on a background thread. The login code from the event is
     * sent to the bind API with type "1".
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void wxLogin(WxLoginEvent event) {
        String code = event.code;
        HttpUtils.getInstance().getnewSiteAppApiserver().BindQQAndWX("1", code).http(new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(HttpBean<UserInfo> bean) {
                // updateStatus runs before the label is set. Both happen in the same callback, so
                // the refetch does not depend on the label change.
                hideLoad();
                //绑定成功，刷新用户信息
                updateStatus();
                tv_wx_main.setText("微信账号(已绑定)");
                tv_wx.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(HttpBean<UserInfo> bean) {
                T.show(_act, bean.getMsg());
            }
        });
    }

    Tencent mTencent;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is forwarded to the Tencent SDK, which then reports the outcome
        // to listener. Other results go only to the superclass.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    /**
     * onComplete parses the login response into a QQLoginBean and sends its access token to the
     * bind API with type "2". If parsing or the request setup throws, the exception is caught and
     * the screen is left unchanged. Cancel, error and warning callbacks do nothing.
     */
    IUiListener listener = new DefaultUiListener() {
        @Override
        public void onComplete(Object o) {
            try {
                QQLoginBean qqLoginBean = JSON.parseObject(o.toString(), QQLoginBean.class);
                HttpUtils.getInstance().getnewSiteAppApiserver().BindQQAndWX("2", qqLoginBean.getAccess_token()).http(new OnHttpListener<UserInfo>() {
                    @Override
                    public void onSuccess(HttpBean<UserInfo> bean) {
                        hideLoad();
                        tv_qq_main.setText("QQ账号(已绑定)");
                        tv_qq.setVisibility(View.VISIBLE);
                        updateStatus();
                    }

                    @Override
                    public void onFailure(HttpBean<UserInfo> bean) {
                        T.show(_act, bean.getMsg());
                    }
                });
            } catch (Exception e) {
            }

        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onWarning(int i) {
        }
    };


    /**
     * Refetches the current user. On success it stores the result in LoginManager and posts
     * LoginStateEvent(3) for listeners elsewhere. On failure nothing happens, so the cached user
     * keeps its old values.
     */
    final void updateStatus() {
        HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(HttpBean<UserInfo> bean) {
                LoginManager.saveUserInfo(bean.getData());
                EventBus.getDefault().post(new LoginStateEvent(3));
            }

            @Override
            public void onFailure(HttpBean<UserInfo> bean) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authways;
    }
}

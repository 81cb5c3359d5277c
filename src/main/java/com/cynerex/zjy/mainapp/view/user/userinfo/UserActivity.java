/*
 * User centre screen: it shows a profile header, an authentication badge and version text that
 * depend on login state, and routes taps to other screens. On create and on each pull-to-refresh,
 * initView() fetches the user record for a logged-in user, stores it through LoginManager, posts a
 * LoginStateEvent of type 3 and redraws. initLoginStats() reads only LoginManager state, so it can
 * run on resume and on login-state events without a network call. Logout goes through a
 * confirmation dialog and the logout API, then clears local login data and the push alias and
 * posts type 2. The about, version, share and back handlers skip the doLoginIfNot() check that the
 * other navigation handlers make.
 */
package com.cynerex.zjy.mainapp.view.user.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtjpush.JPushUtils;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.AppUpgradeEvent;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.score.NewScoreActivity;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.collect.CollectActivity;
import com.cynerex.zjy.mainapp.view.message.MessageActivity;
import com.cynerex.zjy.mainapp.view.user.AuthWaysActivity;
import com.cynerex.zjy.mainapp.view.user.about.AboutActivity;
import com.cynerex.zjy.mainapp.view.user.order.MyOrderActivity;
import com.cynerex.zjy.mainapp.view.user.settings.SettingsActivity;
import com.mbg.library.RefreshRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 用户界面
 */
public class UserActivity extends BaseActivity {

    @BindView(R.id.user_info_nickname)
    public TextView                     user_info_nickname  ;
    @BindView(R.id.user_info_img)
    public SimpleDraweeView             user_info_img       ;
    @BindView(R.id.zjy_login_or_userinfo)
    public Button                       zjy_login_or_userinfo;
    @BindView(R.id.app_version)
    public TextView                     app_version         ;
    @BindView(R.id.base_refresh)
    public RefreshRelativeLayout        mRefreshLatyout     ;
    @BindView(R.id.exit_app)
    public View                         exit_app            ;
    @BindView(R.id.iv_auth)
    SimpleDraweeView                    iv_auth         ;
    @BindView(R.id.tv_user_auth)
    TextView                            tv_auth             ;
    @BindView(R.id.rl_auth)
    RelativeLayout                      rl                  ;
    /**
     * Set to true in app_version_btn just before the upgrade event is posted; it is public static
     * so other code can read it, and this class never resets it.
     */
    public static boolean               isUserFragmentAppUpDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newuser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleScroll();
        initView();
        // Completion is posted 200 ms later on the xUtils task queue: the spinner stops first,
        // then initView() reloads only for a logged-in user.
        mRefreshLatyout.addPositiveRefreshListener(() -> x.task().postDelayed(() -> {
            // The null check covers the delayed task running after the bound view has been
            // cleared.
            if (mRefreshLatyout != null)
                mRefreshLatyout.positiveRefreshComplete();
            if (!LoginManager.checkLoginState()) return;
            initView();
        }, 200));
    }

    public void initView(){
        //设置版本号
        TVUtils.setText(app_version, SPUtils.getString("versionName"));
        if (!LoginManager.checkLoginState()) return;
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer()
                .findUserInfoById()
                .http(new OnHttpListener<UserInfo>() {
                    @Override
                    public void onSuccess(HttpBean<UserInfo> httpBean) {
                        hideLoad();
                        //更新本地用户信息,再发出更新通知
                        LoginManager.saveUserInfo(httpBean.getData());
                        EventBus.getDefault().post(new LoginStateEvent(3));
                        initLoginStats();
                    }

                    @Override
                    public void onFailure(HttpBean<UserInfo> httpBean) {
                        // On failure the header keeps whatever initLoginStats() last drew from
                        // stored data.
                        T.show(_this, httpBean.getMsg());
                        hideLoad();
                    }
                });
    }

    /**
     * 跟随界面变化
     * @param loginStateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(LoginStateEvent loginStateEvent){
        // Types 1, 2 and 3 all end by redrawing from LoginManager; any other type is ignored.
        switch (loginStateEvent.getType()){
            case 1://登录成功
            case 2://用户成功登出
                initLoginStats();
            case 3://用户信息更新完成,执行登录状态显示顺带更新外框数据
                initLoginStats();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on each resume so that changes to LoginManager state made while another screen
        // was in front appear on return.
        initLoginStats();
    }

    private void initLoginStats() {
        if (LoginManager.checkLoginState()) {
            // The default avatar is set first and stays if getUserInfo() returns null.
            user_info_img           .setImageResource(R.mipmap.icon_user_defaylt);
            user_info_nickname      .setVisibility      (View.VISIBLE)          ;
            zjy_login_or_userinfo   .setText            ("个人信息设置")               ;
            exit_app                .setVisibility      (View.VISIBLE)          ;
            // In the not-authenticated branch tv_auth keeps its current text; only the logged-out
            // branch sets it.
            if(!LoginManager.checkAuthState()){
                iv_auth.setImageResource(R.mipmap.icon_unauth);
            }else{
                //认证后换为已认证样式
                iv_auth.setImageResource(R.mipmap.icon_auth);
                tv_auth.setText("已认证");
            }
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null) {
                TVUtils.setText(user_info_nickname, userInfo.getUsername());
                SimpleImgUtils.simpleDesplay(user_info_img, userInfo.getHeadimg());
            }
        } else {
            user_info_img           .setImageResource(R.mipmap.icon_user_defaylt);
            user_info_nickname      .setVisibility      (View.GONE)             ;
            zjy_login_or_userinfo   .setText            ("登录/注册")               ;
            exit_app                .setVisibility      (View.INVISIBLE)        ;
            iv_auth.setImageResource(R.mipmap.icon_unauth);
            tv_auth.setText("前往认证");
        }
    }

    /**
     * 个人信息
     */
    @OnClick(R.id.zjy_login_or_userinfo)
    public void zjy_login_or_userinfo(View view) {
        if (!doLoginIfNot()) return;
        toAct(UserInfoActivity.class);
    }

    /**
     * 个人认证
     */
    @OnClick(R.id.certification_btn)
    public void certification_btn(View view) {
        if (!doLoginIfNot()) return;
        toAct(AuthActivity.class);
    }

    /**
     * 我的订单
     * @param view
     */
    @OnClick(R.id.user_my_order)
    public void toMyOrder(View view){
        if (!doLoginIfNot()) return;
        toAct(MyOrderActivity.class);
    }

    /**
     * 认证流程
     * @param view
     */
    @OnClick(R.id.user_auth_ways)
    public void toAuthWays(View view){
        if (!doLoginIfNot()) return;
        toAct(AuthWaysActivity.class);
    }

    /**
     * 积分行为
     * @param view
     */
    @OnClick(R.id.user_score_action_btn)
    public void toScoreAct(View view){
        if (!doLoginIfNot()) return;
        toAct(NewScoreActivity.class);
    }

    /**
     * 收藏
     */
    @OnClick(R.id.collect_btn)
    public void collect_btn(View view) {
        if (!doLoginIfNot()) return;
        toAct(CollectActivity.class);
    }

    /**
     * 消息
     */
    @OnClick(R.id.message_btn)
    public void message_btn(View view) {
        if (!doLoginIfNot()) return;
        toAct(MessageActivity.class);
    }

    /**
     * 设置
     */
    @OnClick(R.id.settings_btn)
    public void settings_btn(View view) {
        if (!doLoginIfNot()) return;
        toAct(SettingsActivity.class);
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.about_btn)
    public void about_btn(View view) {
        toAct(AboutActivity.class);
    }

    /**
     * app 版本
     */
    @OnClick(R.id.app_version_btn)
    public void app_version_btn(View view) {
        isUserFragmentAppUpDate = true;
        //app更新逻辑 发布事件
        EventBus.getDefault().post(new AppUpgradeEvent(true));
    }

    /**
     * 退出
     */
    @OnClick(R.id.exit_app)
    public void exit_app(View view) {
        // The two-argument lambda is the dialog listener; only ok equal to 2 continues to the
        // logout request.
        DigUtils.createDefaultOkNo(_act,"确定退出当前账号?",(int ok,String txt)->{
            if (ok == 2){
                showLoad();
                HttpUtils.getInstance().getApiCenterServer().logout().http(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onSuccess(HttpBean<JSONObject> httpBean) {
                        hideLoad();
                        //清除本地配置
                        LoginManager.clearAll();
                        //清空推送消息
                        JPushUtils.clearAlias(_act);
                        //登出
                        EventBus.getDefault().post(new LoginStateEvent(2));
                        T.show(_act, "退出登录成功");
                        //界面更新
                        user_info_img           .setImageResource   (R.mipmap.icon_user_defaylt);
                        user_info_nickname      .setVisibility      (View.GONE)                 ;
                        zjy_login_or_userinfo   .setText            ("登录/注册")                   ;
                        exit_app                .setVisibility      (View.INVISIBLE)            ;
                        iv_auth.setImageResource(R.mipmap.icon_unauth);
                        tv_auth.setText("前往认证");
                    }

                    @Override
                    public void onFailure(HttpBean<JSONObject> httpBean) {
                        hideLoad();
                        // On failure nothing local is cleared, so the app still treats the user as
                        // logged in.
                        T.show(_act,httpBean.getMsg());
                    }
                });
            }
        });
    }

    /*分享应用*/
    @OnClick(R.id.share_btn)
    void shareNaiNanjing(){
        // Link and logo are both built on Constants.Host.ROOT_URL; the title and text come from
        // string resources.
        String url = Constants.Host.ROOT_URL + "/share/jsp?service_name=wap&method_name=shareJsp&appscheme=cynerex";
        String logo = Constants.Host.ROOT_URL + "/images/app_share_logo.png";
        String title = getString(R.string.znj_share_title);
        String content = getString(R.string.znj_share_content);
        //分享链接
        ShareUtils.shareShowApp(_act, title, content, url, logo);
    }

    /**
     * Bound to the title bar's back button; it finishes only this activity.
     */
    @OnClick(R.id.tUtils_back_btn)
    public void back() {
        _act.finish();
    }
}

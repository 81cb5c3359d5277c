/*
 * Turns navigation requests into screens: scanned text, clicked beans and scheme URIs end in an
 * activity, the in-app web view, another installed app, or an EventBus event. Ad, service and push
 * beans go through the seven-argument route, which applies the permission codes and a one-second
 * debounce; jumRouter then chooses between pageCode and link URL. The other bean overloads go
 * directly to the four-argument route, opendWebView or codeJump. A pageCode is dispatched by
 * scheme: mhjy paths through mhjyJump, cynerex through JumpUtils. Links get user and location
 * placeholders filled by replaceParameters before they open.
 */
package com.cynerex.zjy.mainapp.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.CivilianAdvertiseBean;
import com.cynerex.bean.DepartmentBean;
import com.cynerex.bean.GovAdsBean;
import com.cynerex.bean.GovNodeActivityBean;
import com.cynerex.bean.GovNodeBean;
import com.cynerex.bean.GovNodeNewsBean;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.LocationBean;
import com.cynerex.bean.NewHomeBannerBean;
import com.cynerex.bean.UserInfo;
import com.cynerex.event.ScoreDuihuanSuccessEvent;
import com.cynerex.jyrmtlibrary.gps.GpsApiUtil;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.ApkExistUtils;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.UrlUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.mainapp.auth.PasswordAuthActivity;
import com.cynerex.zjy.mainapp.event.CloseBianminOrderViewEvent;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.event.MainJumpEvent;
import com.cynerex.zjy.mainapp.jpush.JPushMessageSystemJumpBean;
import com.cynerex.zjy.mainapp.newbianmin.NewBianMinActivity;
import com.cynerex.zjy.mainapp.newbianmin.category.BianminCategoryDetailActivity;
import com.cynerex.zjy.mainapp.newbianmin.mine.BianminMineOrderActivity;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminServiceActivity;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminShopActivity;
import com.cynerex.zjy.mainapp.score.NewScoreActivity;
import com.cynerex.zjy.mainapp.score.ScoreGoodRecordsActivity;
import com.cynerex.zjy.mainapp.score.ScoreGoodsDetailActivity;
import com.cynerex.zjy.mainapp.score.ScoreMainActivity;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.collect.CollectActivity;
import com.cynerex.zjy.mainapp.view.conveniences.order.ConvenienceOrderDetailActivity;
import com.cynerex.zjy.mainapp.view.message.MessageActivity;
import com.cynerex.zjy.mainapp.view.message.MessageSystemDetailsActivity;
import com.cynerex.zjy.mainapp.view.newhome.bannerandlist.BannerAndListActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.certificate.CertifivateActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.commoncard.CardActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.commoncard.YiBaoRegisterActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.AddQuanActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.QuanActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.QuanDetailActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.QuanHexiaoActivity;
import com.cynerex.zjy.mainapp.view.newhome.category.CategoryDetailActivity;
import com.cynerex.zjy.mainapp.view.newhome.category.NewCategoryActivity;
import com.cynerex.zjy.mainapp.view.newhome.guanai.GuanaiNewsActivity;
import com.cynerex.zjy.mainapp.view.pages.citizenCard.CitizenCardActivity;
import com.cynerex.zjy.mainapp.view.pages.commonweal.CommonwealListActivity;
import com.cynerex.zjy.mainapp.view.pages.commonweal.CommonwealMainActivity;
import com.cynerex.zjy.mainapp.view.pages.creditManifest.CreditManifestActivity;
import com.cynerex.zjy.mainapp.view.pages.creditPersonInfo.CreditPersonInfoActivity;
import com.cynerex.zjy.mainapp.view.pages.declare.DeclareActivity;
import com.cynerex.zjy.mainapp.view.pages.departments.DepartmentsActivity;
import com.cynerex.zjy.mainapp.view.pages.departments.DepartmentsDetailActivity;
import com.cynerex.zjy.mainapp.view.pages.departments.DepartmentsDetailJycxhlActivity;
import com.cynerex.zjy.mainapp.view.pages.departments.department.DepartmentListActivity;
import com.cynerex.zjy.mainapp.view.pages.providentFund.ProvidentFundActivity;
import com.cynerex.zjy.mainapp.view.pages.publicBicycle.PublicBicycleActivity;
import com.cynerex.zjy.mainapp.view.pages.socialSecurityCard.SocialSecurityCardActivity;
import com.cynerex.zjy.mainapp.view.pages.trafficStatus.TrafficStatusActivity;
import com.cynerex.zjy.mainapp.view.qrlogin.QrLoginActivity;
import com.cynerex.zjy.mainapp.view.readcard.ReadIdCardActivity;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;
import com.cynerex.zjy.mainapp.view.user.WalletActivity;
import com.cynerex.zjy.mainapp.view.user.feedback.FeedbackActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;
import com.cynerex.zjy.mainapp.view.user.login.WxLoginUtils;
import com.cynerex.zjy.mainapp.view.user.order.MyOrderActivity;
import com.cynerex.zjy.mainapp.view.user.settings.SettingsActivity;
import com.cynerex.zjy.mainapp.view.zjycode.ZjyCodeActivity;
import com.cynerex.zjy.mainapp.view.zxing.QrResultActivity;
import com.cynerex.zjy.mainapp.vip.ZJyVipActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

/**
 * All members are static. The only mutable state is lastClickTime, which every caller of
 * isFastDoubleClick shares, so an accepted route from one screen can suppress a route started from
 * another screen within the debounce window.
 */
public class Router {

    //跳转scheme
    public static final String GDMM_SCHEME = "cynerex";


    //GOV政务
    public static final String GOV_SCHEME = "mhjy";

    //URL路径
    public static final String URL_SCHEME = "urlmhjy";


    //点击之间间隔
    private static final int TIME = 1000;
    /**
     * Milliseconds of the last call that isFastDoubleClick accepted; together with TIME it forms a
     * 1000 ms debounce window. It starts at 0, so the first call always passes, because the
     * difference is then the whole current epoch time.
     */
    private static long lastClickTime;

    /**
     * Handles text from a QR scan. Text that UrlUtils.isHttp accepts opens in the web view. A URI
     * with the mhjy or cynerex scheme is passed on as a pageCode, and an urlmhjy URI has its
     * scheme prefix cut off and is opened as a link. Anything else, including text with no scheme,
     * is shown raw in QrResultActivity. Empty text does nothing.
     */
    public static void codeJump(String url, Context mContext) {
        L.i("扫码获取信息   text==>" + url);
        if (StringUtils.isEmpty(url)) return;
        // opendWebView gets a null permission list, so no login, auth or GPS gate applies to
        // scanned web links.
        if (UrlUtils.isHttp(url)) {
            opendWebView("", url, mContext,null);
            return;
        }

        Uri uri = Uri.parse(url);
        String linkUrl = null;
        String pageCode = null;

        if (null != uri) {
            //获取其他数据信息
            String scheme = uri.getScheme();
            // Text without a scheme is treated as a plain scan result and shown as-is rather than
            // routed.
            if (null == scheme) {
                Intent intent = new Intent(mContext, QrResultActivity.class);
                intent.putExtra("key_zxing_result", url);
                mContext.startActivity(intent);
                return;
            }

            // Only the three declared schemes are recognised. Any other scheme leaves both
            // pageCode and linkUrl null and falls through to the raw-result screen below.
            switch (scheme) {
                case Router.GOV_SCHEME:
                case Router.GDMM_SCHEME:
                    pageCode = uri.toString();
                    break;
                case Router.URL_SCHEME: //直接请求url
                    String temUrl = uri.toString();
                    linkUrl = temUrl.substring(10, temUrl.length());
                    L.i("浏览器scheme跳转 url:" + linkUrl);
                    break;
            }

            if (pageCode != null || linkUrl != null) {

                // Routes with an empty title, null permission and null isCount, so only the
                // debounce applies; jumRouter then prefers pageCode and otherwise opens linkUrl.
                route(mContext, "", linkUrl, pageCode,null,null,null);
            } else {
                Intent intent = new Intent(mContext, QrResultActivity.class);
                intent.putExtra("key_zxing_result", url);
                mContext.startActivity(intent);

            }
        } else {
            Intent intent = new Intent(mContext, QrResultActivity.class);
            intent.putExtra("key_zxing_result", url);
            mContext.startActivity(intent);

        }
    }

    /**
     * Opens url in the web view after checking the permission codes. Codes 2, 4 and 6 need login;
     * 4 and 6 also need real-name auth; 5 and 6 need GPS on; 8 needs login plus gesture
     * verification when the user has it enabled. Checks run in that order, and the first failure
     * redirects and returns. For example, permission [6] while logged out only opens
     * LoginActivity. A null list skips every check.
     */
    public static void opendWebView(String title, String url, Context mContext, List<Integer> permission) {

        if (permission != null) {
            if ((permission.contains(2) || permission.contains(4) || permission.contains(6)) && !LoginManager.checkLoginState()) {
                Toast.makeText(mContext, "该功能需要登录", Toast.LENGTH_SHORT).show();
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            if ((permission.contains(4) || permission.contains(6)) && !LoginManager.checkAuthState()) {
                Toast.makeText(mContext, "该功能需要实名认证", Toast.LENGTH_SHORT).show();
                mContext.startActivity(new Intent(mContext, AuthActivity.class));
                return;
            }
            // When GPS is off, GpsApiUtil is asked to open it and the method returns without
            // opening the page; nothing here retries once GPS is on.
            if ((permission.contains(5) || permission.contains(6)) && !GpsApiUtil.isOpen(mContext)) {
                Toast.makeText(mContext, "该功能需要打开GPS", Toast.LENGTH_SHORT).show();
                GpsApiUtil.openGps(mContext, null);
                return;
            }
            if (permission.contains(7)) {

            }
            if (permission.contains(8)) {
                if (!LoginManager.checkLoginState()) {
                    T.show(mContext, "请先登录");
                    return;
                }
                // If the gesture password is enabled and set, PasswordAuthActivity opens in mode 0
                // with type 1, and title and url are passed as extras; the web view is not opened
                // here. If it is enabled but not set, mode 1 opens with no destination extras.
                // Users without the feature enabled fall through to the normal open.
                if (LoginManager.getUserInfo().getGesturePasswordEnabled() != null && LoginManager.getUserInfo().getGesturePasswordEnabled().equals("1")) {
                    if (LoginManager.getUserInfo().getHasGesturePassword().equals("1")) {
                        Intent intent = new Intent(mContext, PasswordAuthActivity.class);
                        intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 0);
                        intent.putExtra("type", "1");
                        intent.putExtra("title",title);
                        intent.putExtra("url",url);
                        mContext.startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(mContext, PasswordAuthActivity.class);
                        intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 1);
                        mContext.startActivity(intent);
                        return;
                    }
                }
            }
        }

        L.i("打开webView   title==>" + title + "   url:" + url);

        // The empty check comes after the permission gates, so a gate can still redirect to login
        // even though nothing would open afterwards.
        if (StringUtils.isEmpty(url)) return;
        // Placeholders such as {mobile} are filled from the current user and location. Callers
        // arriving through jumRouter have already done this, and a second pass changes nothing
        // because the encoded values cannot contain braces.
        url = replaceParameters(url);
        // A URL carrying this source marker is not shown. Its code query parameter goes to
        // opendApp to launch an external app instead. If that step throws, the URL falls through
        // to the web view.
        if (url.contains("source=ZJY991821")) {
            try {
                Uri uri = Uri.parse(url);
                String code = uri.getQueryParameter("code");
                opendApp(code, mContext);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WebViewUtils.open(title, url, mContext, "");
    }

    /**
     * Civilian ad click: records the id, then branches on linkType. Type 1 opens linkUrl in the
     * web view titled 便民服务, or does nothing if linkUrl is empty. Type 2 treats linkUrl as scanned
     * text through codeJump. Any other linkType does nothing after the record.
     */
    public static void route(Context mContext, CivilianAdvertiseBean civilianAdvertiseBean) {
        ScoreUtils.postBehavior(ScoreUtils.GONGNENG, "" + civilianAdvertiseBean.id);
        L.i("便民服务跳转:" + JSON.toJSONString(civilianAdvertiseBean));
        if (civilianAdvertiseBean.linkType == 1) {
            if (StringUtils.isEmpty(civilianAdvertiseBean.linkUrl)) return;
            opendWebView("便民服务", civilianAdvertiseBean.linkUrl, mContext,null);
        } else if (civilianAdvertiseBean.linkType == 2) {
            Router.codeJump(civilianAdvertiseBean.getLinkUrl(), mContext);
        }
    }


    /**
     * News or policy item, where pageCode wins over url. The pageCode path goes through the
     * four-argument route, which has no permission checks and no debounce. Only the url path
     * checks the item's permission list, inside opendWebView.
     */
    public static void route(Context mContext, GovNodeNewsBean govNodeNewsBean) {
        ScoreUtils.postBehavior(ScoreUtils.GONGNENG, govNodeNewsBean.infoId);
        L.i("新闻与政策法规跳转方法:" + JSON.toJSONString(govNodeNewsBean));

        if (!TextUtils.isEmpty(govNodeNewsBean.pageCode)) {
            Router.route(mContext, govNodeNewsBean.pageCode, govNodeNewsBean.url, govNodeNewsBean.title);
        } else if (!TextUtils.isEmpty(govNodeNewsBean.url)) {
            Router.opendWebView(govNodeNewsBean.title, govNodeNewsBean.getUrl(), mContext,govNodeNewsBean.getPermission());
        }
    }

    /**
     * Home banner click. Runs the same permission gates as opendWebView. For codes 2, 4 or 6 it
     * then waits for a fresh user-info fetch and navigates from the success callback with click
     * counting on; a failed fetch shows the server message and goes nowhere. Without those codes
     * it falls through to pageCode or url directly, with no debounce and no click count.
     */
    public static void route(Context context, NewHomeBannerBean newHomeBannerBean) {
        ScoreUtils.postBehavior(ScoreUtils.GONGNENG, newHomeBannerBean.getId());
        L.i("新闻与政策法规跳转方法:" + JSON.toJSONString(newHomeBannerBean));


        List<Integer> permission = newHomeBannerBean.getPermission();
        if (permission != null) {
            if ((permission.contains(2) || permission.contains(4) || permission.contains(6)) && !LoginManager.checkLoginState()) {
                Toast.makeText(context, "该功能需要登录", Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if ((permission.contains(4) || permission.contains(6)) && !LoginManager.checkAuthState()) {
                Toast.makeText(context, "该功能需要实名认证", Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, AuthActivity.class));
                return;
            }
            if ((permission.contains(5) || permission.contains(6)) && !GpsApiUtil.isOpen(context)) {
                Toast.makeText(context, "该功能需要打开GPS", Toast.LENGTH_SHORT).show();
                GpsApiUtil.openGps(context, null);
                return;
            }

            if (permission.contains(7)) {
            }
            if (permission.contains(8)) {
                if (!LoginManager.checkLoginState()) {
                    T.show(context, "请先登录");
                    return;
                }
                if (LoginManager.getUserInfo().getGesturePasswordEnabled() != null && LoginManager.getUserInfo().getGesturePasswordEnabled().equals("1")) {
                    // Gesture verification receives type 2 with title, pageCode, isCount true,
                    // moduleId and url, the same extras the seven-argument route sends, so the
                    // whole banner target travels with it.
                    if (LoginManager.getUserInfo().getHasGesturePassword().equals("1")) {
                        Intent intent = new Intent(context, PasswordAuthActivity.class);
                        intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 0);
                        intent.putExtra("type", "2");
                        intent.putExtra("title",newHomeBannerBean.getName());
                        intent.putExtra("pageCode", newHomeBannerBean.getPageCode());
                        intent.putExtra("isCount", true);
                        intent.putExtra("moduleId", newHomeBannerBean.getId());
                        intent.putExtra("url", newHomeBannerBean.getUrl());
                        context.startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(context, PasswordAuthActivity.class);
                        intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 1);
                        context.startActivity(intent);
                        return;
                    }
                }
            }

            // Reached only after login, and auth where required, has passed. The user info is
            // refreshed so that permission-related fields are current, and LoginStateEvent(3) is
            // posted to subscribers.
            if (permission.contains(2) || permission.contains(4) || permission.contains(6)) {
                HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {
                    @Override
                    public void onSuccess(HttpBean<UserInfo> bean) {
                        LoginManager.saveUserInfo(bean.getData());
                        EventBus.getDefault().post(new LoginStateEvent(3));
                        // Navigation for these codes happens only here, after the refresh, with
                        // the banner name as title and the banner id as moduleId.
                        Router.jumRouter(context, newHomeBannerBean.getName(), newHomeBannerBean.getUrl(), newHomeBannerBean.getPageCode(), true, newHomeBannerBean.getId());
                    }

                    @Override
                    public void onFailure(HttpBean<UserInfo> bean) {
                        T.show(context, bean.getMsg());
                    }
                }); // 获取用户新数据刷新权限验证信息

                return;
            }

        }


        // The pageCode branch takes its title from getText(), while the url branch takes it from
        // getName(). The url branch runs the permission checks again inside opendWebView.
        if (!TextUtils.isEmpty(newHomeBannerBean.getPageCode())) {
            Router.route(context, newHomeBannerBean.getPageCode(), newHomeBannerBean.getUrl(), newHomeBannerBean.getText());
        } else if (!TextUtils.isEmpty(newHomeBannerBean.getUrl())) {
            Router.opendWebView(newHomeBannerBean.getName(), newHomeBannerBean.getUrl(), context,newHomeBannerBean.getPermission());
        }

    }

    /**
     * Department activity item: opens url in the web view with its permission list, whichever
     * value isNews has. An empty url does nothing beyond recording the click.
     */
    public static void route(Context mContext, GovNodeActivityBean govNodeActivityBean, boolean isNews) {
        ScoreUtils.postBehavior(ScoreUtils.GONGNENG, govNodeActivityBean.infoId);
        L.i("部门动态活动跳转:" + JSON.toJSONString(govNodeActivityBean));
        if (!TextUtils.isEmpty(govNodeActivityBean.url)) {
            if (isNews) {
                Router.opendWebView(govNodeActivityBean.title, govNodeActivityBean.getUrl(), mContext,govNodeActivityBean.getPermission());
            } else {
                Router.opendWebView(govNodeActivityBean.title, govNodeActivityBean.getUrl(), mContext,govNodeActivityBean.getPermission());
            }
        }


    }

    /**
     * Ad click: always counts the click (isCount true) with the ad id as moduleId. Any exception
     * thrown while logging or routing is caught and logged instead of propagating to the caller.
     */
    public static void route(Context mContext, GovAdsBean item) {
        ScoreUtils.postBehavior(ScoreUtils.GONGNENG, item.id);
        try {
            L.i("广告跳转:" + JSON.toJSONString(item));
            // Goes through the seven-argument route, so the click is subject to the shared
            // one-second debounce and the permission gates.
            Router.route(mContext, item.getName(), item.getUrl(), item.getPageCode(), item.getPermission(), true, item.getId());
        } catch (Exception e) {
            e.printStackTrace();
            L.i(e.getMessage() + "");
        }
    }

    /**
     * Service grid click: takes the same path as ads, but whether the click is counted comes from
     * the item's own isCount flag, with moduleId as the id.
     */
    public static void route(Context mContext, GovServiceBean item) {
        ScoreUtils.postBehavior(ScoreUtils.GONGNENG, item.moduleId);
        try {
            L.i("服务界面跳转:" + JSON.toJSONString(item));
            Router.route(mContext, item.getTitle(), item.getUrl(), item.getPageCode(), item.getPermission(), item.isCount(), item.getModuleId()
            );
        } catch (Exception e) {
            e.printStackTrace();
            L.i(e.getMessage() + "");
        }

    }

    /**
     * Push or system message tap. When neither pageurl nor pagecode is set, the message body is
     * shown in MessageSystemDetailsActivity if it is non-empty, and nothing opens otherwise. In
     * the other case it routes with no title, no click count and no moduleId. No ScoreUtils record
     * is posted here.
     */
    public static void route(Context mContext, JPushMessageSystemJumpBean jPushMessageSystemJumpBean) {
        try {
            L.i("系统消息与推送跳转:  " + JSON.toJSONString(jPushMessageSystemJumpBean));
            if (
                    StringUtils.isEmpty(jPushMessageSystemJumpBean.pageurl)
                            && StringUtils.isEmpty(jPushMessageSystemJumpBean.pagecode)) {
                L.i("当前通知消息,二个都未配置,无法打开");
                if (!StringUtils.isEmpty(jPushMessageSystemJumpBean.content)) {
                    MessageSystemDetailsActivity.start(mContext, jPushMessageSystemJumpBean.title, jPushMessageSystemJumpBean.content);
                }
                return;
            }
            Router.route(mContext, "", jPushMessageSystemJumpBean.pageurl, jPushMessageSystemJumpBean.pagecode, jPushMessageSystemJumpBean.permission, false, null);
        } catch (Exception e) {
            e.printStackTrace();
            L.i(e.getMessage() + "");
        }
    }

    /**
     * Main entry for configured items: debounces, applies the permission gates described on
     * opendWebView, then calls jumRouter. Unlike the banner overload, for codes 2, 4 or 6 the
     * user-info refresh is fired without waiting. Navigation therefore goes ahead at once on the
     * cached login state.
     */
    public static void route(Context mContext, String title, String linkUrl, String pageCode, List<Integer> permission, Boolean isCount, String moduleId) {
        // A call less than 1000 ms after the last accepted one is dropped silently, before any
        // permission check.
        if (isFastDoubleClick()) return;

        if (permission != null) {
            if ((permission.contains(2) || permission.contains(4) || permission.contains(6)) && !LoginManager.checkLoginState()) {
                Toast.makeText(mContext, "该功能需要登录", Toast.LENGTH_SHORT).show();
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            if ((permission.contains(4) || permission.contains(6)) && !LoginManager.checkAuthState()) {
                Toast.makeText(mContext, "该功能需要实名认证", Toast.LENGTH_SHORT).show();
                mContext.startActivity(new Intent(mContext, AuthActivity.class));
                return;
            }
            if ((permission.contains(5) || permission.contains(6)) && !GpsApiUtil.isOpen(mContext)) {
                Toast.makeText(mContext, "该功能需要打开GPS", Toast.LENGTH_SHORT).show();
                GpsApiUtil.openGps(mContext, null);
                return;
            }
            if (permission.contains(7)) {

            }
            if (permission.contains(8)) {
                if (!LoginManager.checkLoginState()) {
                    T.show(mContext, "请先登录");
                    return;
                }
                if (LoginManager.getUserInfo().getGesturePasswordEnabled() != null && LoginManager.getUserInfo().getGesturePasswordEnabled().equals("1")) {
                    if (LoginManager.getUserInfo().getHasGesturePassword().equals("1")) {
                        Intent intent = new Intent(mContext, PasswordAuthActivity.class);
                        intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 0);
                        intent.putExtra("type", "2");
                        intent.putExtra("title",title);
                        intent.putExtra("pageCode", pageCode);
                        intent.putExtra("isCount", isCount);
                        intent.putExtra("moduleId", moduleId);
                        intent.putExtra("url", linkUrl);
                        mContext.startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(mContext, PasswordAuthActivity.class);
                        intent.putExtra(PasswordAuthActivity.AUTH_TYPE, 1);
                        mContext.startActivity(intent);
                        return;
                    }
                }
            }

            // The refresh result only updates the stored user and posts LoginStateEvent(3). A
            // failure shows a message but does not undo the jump below.
            if (permission.contains(2) || permission.contains(4) || permission.contains(6)) {
                HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {
                    @Override
                    public void onSuccess(HttpBean<UserInfo> bean) {
                        LoginManager.saveUserInfo(bean.getData());
                        EventBus.getDefault().post(new LoginStateEvent(3));
                    }

                    @Override
                    public void onFailure(HttpBean<UserInfo> bean) {
                        T.show(mContext, bean.getMsg());
                    }
                }); // 获取用户新数据刷新权限验证信息
            }
        }
        jumRouter(mContext, title, linkUrl, pageCode, isCount, moduleId);
    }

    /**
     * Final dispatch. Counts the click if asked to. A non-empty pageCode then goes to the
     * four-argument route and stops there. Otherwise linkUrl is HTML-unescaped, filled with
     * placeholders and opened in the web view with no permission list, so opendWebView skips its
     * gates here.
     */
    public static void jumRouter(Context mContext, String title, String linkUrl, String pageCode, Boolean isCount, String moduleId) {

        // A null title becomes empty text, so the log line and the click record do not carry the
        // text null.
        if (StringUtils.isEmpty(title)) title = "";

        //埋点统计接口
        if (isCount != null && isCount) {
            // isCount is a Boolean, and the null check avoids unboxing null from callers such as
            // codeJump.
            L.i("埋点: moduleId=" + moduleId + "  title:" + title);
            Router.logClickEvent(moduleId, title);
        }
        if (!TextUtils.isEmpty(pageCode)) {
            Router.route(mContext, pageCode, linkUrl, title);
            return;
        }
        if (StringUtils.isEmpty(linkUrl)) return;

        // Html.fromHtml decodes entities, for example a=1&amp;b=2 becomes a=1&b=2. A link that
        // decodes to empty text is dropped.
        linkUrl = Html.fromHtml(linkUrl).toString();
        if (!TextUtils.isEmpty(linkUrl)) {
            linkUrl = replaceParameters(linkUrl);
            L.i("当前跳转url:" + linkUrl);
            Router.opendWebView(title, linkUrl, mContext,null);
        }
    }

    /**
     * Fills {userName}, {realName}, {idCode}, {verifyId}, {mobile}, {lng} and {lat}, replacing
     * every occurrence of each. A logged-out user or a default location produces empty strings, so
     * ?m={mobile} becomes ?m= rather than keeping the braces. Non-empty values are URI-encoded
     * first, so a realName of a b is inserted as a%20b.
     */
    public static String replaceParameters(String url) {
        String verifyId="";
        String userName ="";
        String realName="";
        String idCode="";
        String mobile="";

        if (LoginManager.checkLoginState()) {
            UserInfo userInfo = LoginManager.getUserInfo();
            mobile = userInfo.getMobile();
            userName = userInfo.getUsername();
            realName = userInfo.getAuthenticationName();
            idCode = userInfo.getIdentityId();
            verifyId = String.valueOf(userInfo.getUid());
            mobile = getStringOrDefaultValue(mobile);
            userName = getStringOrDefaultValue(userName);
            realName = getStringOrDefaultValue(realName);
            idCode = getStringOrDefaultValue(idCode);
            verifyId = getStringOrDefaultValue(verifyId);
        }

        String lng = "",
                lat = "";
        LocationBean tempBean = LocationBean.getLocationBean();
        // When the LocationBean reports isDefault, lng and lat stay empty. Otherwise a longitude
        // such as 120.28 is inserted as 120.28, since digits, dots and minus signs pass Uri.encode
        // unchanged.
        if (!tempBean.isDefault) {
            lng = String.valueOf(tempBean.longitude);
            lat = String.valueOf(tempBean.latitude);

            lng = getStringOrDefaultValue(lng);
            lat = getStringOrDefaultValue(lat);
        }

        L.i(String.format("userName:%s   realName:%s  idCode:%s  verifyId[uid]:%s   mobile:%s  lng:%s   lat:%s"
                , userName, realName, idCode, verifyId, mobile, lng, lat));

        return url.replace("{userName}", userName)
                .replace("{realName}", realName)
                .replace("{idCode}", idCode)
                .replace("{verifyId}", verifyId)
                .replace("{mobile}", mobile)
                .replace("{lng}", lng)
                .replace("{lat}", lat);
    }

    /**
     * Input that StringUtils.isEmpty accepts maps to empty text. Anything else is percent-encoded
     * with Uri.encode so it can sit inside a query string; for example a b becomes a%20b and
     * braces are encoded too.
     */
    private static String getStringOrDefaultValue(String key) {
        if (StringUtils.isEmpty(key)) {
            return "";
        } else {
            return Uri.encode(key);
        }
    }


    /**
     * Dispatches a pageCode URI by scheme, with no permission checks or debounce. A null pageCode
     * or one without a scheme does nothing. url and title are used only by the mhjy targets that
     * need them.
     */
    public static void route(Context mContext, String pageCode, String url, String title) {
        if (pageCode == null) return;
        // Removing every amp; turns HTML-escaped separators back into plain ones, so a=1&amp;b=2
        // becomes a=1&b=2 and getQueryParameter sees each key. Any other amp; substring is removed
        // as well.
        pageCode = pageCode.replace("amp;", "");
        L.i("打开地址: title=" + title + "  pageCode:" + pageCode + "  url:" + url);
        Uri uri = Uri.parse(pageCode);
        String scheme = uri.getScheme();
        if (StringUtils.isEmpty(scheme)) return;
        switch (scheme) {
            case GOV_SCHEME: {
                mhjyJump(mContext, pageCode, url, title, uri);
                break;
            }

            case GDMM_SCHEME: {
                try {
                    // cynerex codes are parsed and launched by JumpUtils. Any exception there is
                    // printed and swallowed, so a code that fails just does nothing.
                    JumpUtils.jump(JumpUtils.getJumpBean(pageCode), mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // An urlmhjy pageCode leads to no navigation from this method.
            case URL_SCHEME: {
                break;
            }
        }
    }

    /**
     * Maps an mhjy URI's path to a destination. Most paths start an activity, some copying query
     * parameters into extras. Others fetch data first, post EventBus events, or hand off to
     * WeChat, Alipay or another app. Paths the switch does not match do nothing there, and
     * afterwards every path is also checked for the /gov/department prefix.
     */
    private static void mhjyJump(Context mContext, String pageCode, String url, String title, Uri uri) {
        //首页服务与主页网格图标
        String requestPath = uri.getPath();

        // Matches the URI path exactly, including the leading slash; query parameters play no part
        // in the match.
        switch (requestPath) {
            //View
            case "/gov/onlineApply": {    //网厅申报
                JumpPageUtils.toAct(mContext, DeclareActivity.class);
                break;
            }
            case "/gov/departments": {    //公共服务详情页跳转
                JumpPageUtils.toAct(mContext, DepartmentsActivity.class);
                break;
            }
            case "/gov/trafficStatus": {  //交通状况
                JumpPageUtils.toAct(mContext, TrafficStatusActivity.class);
                break;
            }
            case "/gov/publicBicycle": {  //公共自行车
                PublicBicycleActivity.start(mContext, url);  //公共自行车
                break;
            }
            case "/gov/socialSecurityCard": { //社保卡
                JumpPageUtils.toAct(mContext, SocialSecurityCardActivity.class);
                break;
            }
            case "/gov/activities": {   //我要报名
                CommonwealListActivity.start(mContext, "我要报名", CommonwealListActivity.Type.PB_ACTIVITY);
                break;
            }
            case "/gov/activities-show": {    //志愿活动
                JumpPageUtils.toAct(mContext, CommonwealMainActivity.class);
                break;
            }
            // Provident fund is gated here whatever the item's permission list says: login first,
            // then real-name auth, each one redirecting and returning on failure.
            case "/gov/providentFund": { //公积金
                if (!LoginManager.checkLoginState()) {
                    Toast.makeText(mContext, "该功能需要登录", Toast.LENGTH_SHORT).show();
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (!LoginManager.checkAuthState()) {
                    Toast.makeText(mContext, "该功能需要实名认证", Toast.LENGTH_SHORT).show();
                    mContext.startActivity(new Intent(mContext, AuthActivity.class));
                    return;
                }
                JumpPageUtils.toAct(mContext, ProvidentFundActivity.class);

                break;
            }
            case "/gov/citizenCard": { // 市民卡
                JumpPageUtils.toAct(mContext, CitizenCardActivity.class);
                break;
            }
            case "/gov/creditPersonInfo": { //个人信用档案
                JumpPageUtils.toAct(mContext, CreditPersonInfoActivity.class);
                break;
            }
            case "/gov/creditManifest": { //信用公示
                JumpPageUtils.toAct(mContext, CreditManifestActivity.class);
                break;
            }

            //数据
            case "/gov/jiangyinFoods": {
                // Fetches the department list and opens the first entry. An empty or null list
                // opens nothing, and a failed request shows 未找到信息 (information not found).
                HttpUtils.getInstance().getGovApiServer().chixianghela().http(new OnHttpListener<List<DepartmentBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<DepartmentBean>> bean) {
                        List<DepartmentBean> departmentBeans = bean.getData();
                        if (departmentBeans != null && departmentBeans.size() > 0) {
                            DepartmentBean departmentBean = departmentBeans.get(0);
                            // The detail screen depends on the orgId: this one id gets
                            // DepartmentsDetailJycxhlActivity, and every other id gets
                            // DepartmentsDetailActivity.
                            if ("75".equals(departmentBean.getOrgId())) {
                                DepartmentsDetailJycxhlActivity.start(mContext, departmentBean);
                            } else {
                                DepartmentsDetailActivity.start(mContext, departmentBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpBean<List<DepartmentBean>> bean) {
                        T.show(mContext, "未找到信息");
                    }
                });
                break;
            }



            //View
            case "/gov/conveniences": { //便民生活列表
                // categoryId is passed through as a string; a missing parameter leaves a null
                // extra.
                String type = uri.getQueryParameter("categoryId");
                Intent intent = new Intent(mContext, NewBianMinActivity.class);
                intent.putExtra("categoryId", type);
                mContext.startActivity(intent);
                break;
            }
            case "/gov/civilian/orderDetail": {
                String id;
                try {
                    // A parse exception leaves id empty instead of aborting, so the detail screen
                    // is started either way.
                    id = uri.getQueryParameter("id");
                } catch (Exception e) {
                    e.printStackTrace();
                    id = "";
                }
                ConvenienceOrderDetailActivity.start(mContext, id);
                break;
            }

            // 智能政务（服务）
            case "/gov/service": {
                try {
                    // Integer.valueOf throws NumberFormatException for a missing or non-numeric
                    // categoryId; the exception is caught and no event is posted. Otherwise
                    // MainJumpEvent(3, id) is posted non-sticky, so only subscribers registered
                    // right now receive it.
                    Integer secondCategoryId = Integer.valueOf(uri.getQueryParameter("categoryId"));
                    EventBus.getDefault().post(new MainJumpEvent(3, secondCategoryId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case "/qrlogin": {
                try {
                    QrLoginActivity.start(uri, mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // Launches an external app by code through opendApp, the same path used for web URLs
            // carrying the source marker.
            case "/openApp": {
                try {
                    String code = uri.getQueryParameter("code");
                    opendApp(code, mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }


            // This entry and the next share BannerAndListActivity and are told apart only by the
            // type extra, 1 or 2.
            case "/gov/onlinepay": { //在线缴费
                Intent intent = new Intent(mContext, BannerAndListActivity.class);
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
                break;
            }
            case "/gov/wttl": {    // 我的天朗
                Intent intent = new Intent(mContext, BannerAndListActivity.class);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
                break;
            }

            case "/getticket": {
                //认证发券
                mContext.startActivity(new Intent(mContext, AddQuanActivity.class));
                break;
            }
            case "/showmessage": {
                String message = uri.getQueryParameter("message");
                T.show(mContext, message);
                break;
            }
            case "/myticket": {
                mContext.startActivity(new Intent(mContext, QuanActivity.class));
                break;
            }
            case "/certifivate": {        //市民证
                mContext.startActivity(new Intent(mContext, CertifivateActivity.class));
                break;
            }
            case "/card": {       //我的卡包
                mContext.startActivity(new Intent(mContext, CardActivity.class));
                break;
            }
            case "/auth": {          //实名认证
                mContext.startActivity(new Intent(mContext, AuthActivity.class));
                break;
            }
            // Requires mContext to be an Activity, since it is cast and finished. The event is
            // posted sticky, so a subscriber that registers after this screen closes still
            // receives it.
            case "/zhengwu": {        //最上面   智慧政务
                ((Activity) mContext).finish();
                EventBus.getDefault().postSticky(new MainJumpEvent(3));
                break;
            }
            case "/feedback": {       //意见反馈
                mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            }
            case "/yibao": {          //我的医保
                // A loading dialog is shown before the request and hidden in both callbacks. A
                // successful response containing 注册 (register) opens the registration screen with
                // ismine true. Any other text is opened directly as a URL in the web view.
                DigUtils.DialogLoadUtils dialogLoadUtils = DigUtils.createDefaultLoad(mContext);

                if (!dialogLoadUtils.isShowing()) {
                    dialogLoadUtils.show();
                }

                HttpUtils.getInstance().getSiteappApiServer().getYiBaoUrl(null).http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> bean) {
                        if (dialogLoadUtils != null) {
                            dialogLoadUtils.hide();
                        }
                        String data = bean.getData();
                        if (data.contains("注册")) {
                            Intent intent = new Intent(mContext, YiBaoRegisterActivity.class);
                            intent.putExtra("ismine", true);
                            mContext.startActivity(intent);
                        } else {
                            WebViewUtils.open("我的医保", data, mContext, "");
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        if (dialogLoadUtils != null) {
                            dialogLoadUtils.hide();
                        }
                        T.show(mContext, bean.getMsg());
                    }
                });
                break;
            }
            case "/ewallet": {            //电子钱包
                mContext.startActivity(new Intent(mContext, WalletActivity.class));
                break;
            }
            case "/ewallet_open": {            //电子钱包
                Intent intent = new Intent(mContext, WalletActivity.class);
                intent.putExtra("isOpen", true);
                mContext.startActivity(intent);
                break;
            }
            case "/readIdCard": {            //读身份证
                mContext.startActivity(new Intent(mContext, ReadIdCardActivity.class));
                break;
            }
            case "/wx_mini_program": {      //微信
                //mhjy://wx_mini_program?path=xxxxx&userName=xxxxx
                String path = uri.getQueryParameter("path");
                String userName = uri.getQueryParameter("userName");
                new WxLoginUtils(mContext).wxMiniJump(userName, path);
                break;
            }
            case "/ali_mini_program": {     //支付宝小程序
                // Alipay is opened only if some installed activity resolves its alipays scheme;
                // otherwise a toast asks the user to install the Alipay client.
                Uri alipayUrl = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
                PackageManager packageManager = mContext.getPackageManager();
                ComponentName componentName = intent.resolveActivity(packageManager);
                if (componentName != null) {
                    String page = uri.getQueryParameter("page");
                    // appId, page and query are copied from this URI into the Alipay start URL
                    // exactly as getQueryParameter returns them.
                    String jumpUrl = "alipays://platformapi/startapp?appId=" + uri.getQueryParameter("appId") + "&page=" + page + "&query=" + uri.getQueryParameter("query");
                    Intent itent = new Intent(Intent.ACTION_VIEW);
                    itent.setData(Uri.parse(jumpUrl));
                    mContext.startActivity(itent);
                } else {
                    T.show(mContext, "请先安装支付宝客户端");
                }
                break;
            }
            case "/bianmin_service": {
                String id = uri.getQueryParameter("id");
                Intent intent = new Intent(mContext, BianminServiceActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
                break;
            }
            case "/bianmin_service_list": {
                // These paths read lowercase categoryid and serviceid, while other paths use
                // categoryId. getQueryParameter is case-sensitive, so links must use these exact
                // spellings.
                String type = uri.getQueryParameter("categoryid");
                String typeOne = uri.getQueryParameter("serviceid");
                Intent intent = new Intent(mContext, BianminCategoryDetailActivity.class);
                intent.putExtra("id", type);
                intent.putExtra("childId", typeOne);
                mContext.startActivity(intent);
                break;
            }
            case "/bianmin_shop": {
                String id = uri.getQueryParameter("id");
                Intent intent = new Intent(mContext, NewBianminShopActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
                break;
            }
            case "/banshi": {
                break;
            }
            case "/category": {
                String id = uri.getQueryParameter("id");
                Intent intent = new Intent(mContext, CategoryDetailActivity.class);
                // The category id is passed under the extra key url.
                intent.putExtra("url", id);
                mContext.startActivity(intent);
                break;
            }
            case "/guanai_news": {
                mContext.startActivity(new Intent(mContext, GuanaiNewsActivity.class));
                break;
            }
            case "/setting": {
                mContext.startActivity(new Intent(mContext, SettingsActivity.class));
                break;
            }
            case "/vip": {
                mContext.startActivity(new Intent(mContext, ZJyVipActivity.class));
                break;
            }
            case "/zjy_person_code": {
                mContext.startActivity(new Intent(mContext, ZjyCodeActivity.class));
                break;
            }
            case "/ticket/detail": {
                String ticketCode = uri.getQueryParameter("code");
                Intent intent = new Intent(mContext, QuanDetailActivity.class);
                intent.putExtra("code", ticketCode);
                mContext.startActivity(intent);
                break;
            }
            case "/hx": {
                // The ticket code is read from the one-letter parameter c and passed as the extra
                // code.
                String ticketCode = uri.getQueryParameter("c");
                Intent intent = new Intent(mContext, QuanHexiaoActivity.class);
                intent.putExtra("code", ticketCode);
                mContext.startActivity(intent);
                break;
            }
            case "/points": {
                mContext.startActivity(new Intent(mContext, ScoreMainActivity.class));
                break;
            }
            case "/jiankong_video": {
                break;
            }
            case "/points/details": {
                String id = uri.getQueryParameter("id");
                Intent intent = new Intent(mContext, ScoreGoodsDetailActivity.class);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
                break;
            }
            case "/points/task": {
                mContext.startActivity(new Intent(mContext, NewScoreActivity.class));
                break;
            }
            case "/points/record": {
                mContext.startActivity(new Intent(mContext, ScoreGoodRecordsActivity.class));
                break;
            }
            case "/order": {
                mContext.startActivity(new Intent(mContext, MyOrderActivity.class));
                break;

            }
            case "/message": {
                mContext.startActivity(new Intent(mContext, MessageActivity.class));
                break;
            }
            case "/collect": {
                mContext.startActivity(new Intent(mContext, CollectActivity.class));
                break;
            }
            case "/search": {
                mContext.startActivity(new Intent(mContext, MutiSearchActivity.class));
                break;
            }
            case "/moreCategory": {
                mContext.startActivity(new Intent(mContext, NewCategoryActivity.class));
                break;
            }
            case "/gov/ordetlist_conveniences": {
                //便民订单列表
                try {
                    // The close event is posted before the new order list starts, so any
                    // subscriber handles it first.
                    EventBus.getDefault().post(new CloseBianminOrderViewEvent());
                    String isModalShowBtn = uri.getQueryParameter("isModalShowBtn");
                    Intent intent = new Intent(mContext, BianminMineOrderActivity.class);
                    try {
                        // A missing or non-numeric isModalShowBtn throws NumberFormatException. It
                        // is caught, and the list still opens without the positon extra.
                        intent.putExtra("positon", Integer.valueOf(isModalShowBtn));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "/siteapp/order": {    //我的订单
                // Posted sticky, so a subscriber that registers once MyOrderActivity is up still
                // receives it.
                EventBus.getDefault().postSticky(new ScoreDuihuanSuccessEvent());
                mContext.startActivity(new Intent(mContext, MyOrderActivity.class));
                break;
            }


        }


        // Runs after the switch for every path. /gov/departments also starts with this prefix, but
        // its two segments fail the size check below, so only one screen opens.
        if (requestPath.startsWith("/gov/department")) {
            //mhjy://gov/department/{1}?name={name}&code={code}&template={template}&listType={listType}
            List<String> segments = uri.getPathSegments();
            // Exactly three segments are required: /gov/department/5 gives gov, department, 5 and
            // a govType of 5. Any other count does nothing.
            if (segments.size() != 3) return;
            String govType = segments.get(2);
            String deptName = uri.getQueryParameter("name");
            String deptCode = uri.getQueryParameter("code");
            String template = uri.getQueryParameter("template");
            String listType = uri.getQueryParameter("listType");

            GovNodeBean govNodeBean = new GovNodeBean();
            govNodeBean.name = deptName;
            govNodeBean.code = deptCode;
            govNodeBean.template = template;
            try {
                // A missing or non-numeric listType is caught and leaves listType unchanged; the
                // list still opens.
                govNodeBean.listType = Integer.parseInt(listType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            DepartmentListActivity.start(mContext, govNodeBean, govType);
        }

    }

    /**
     * Asks the server for launch data for code, then starts the app. Nothing happens for an empty
     * code, a null context, or a failed request, since onFailure is empty.
     */
    private static void opendApp(String code, Context mContext) {

        if (!StringUtils.isEmpty(code) && mContext != null) {
            //接口传id
            HttpUtils.getInstance().getSiteappApiServer().opendApp(code).http(new OnHttpListener<JSONObject>() {
                @Override
                public void onSuccess(HttpBean<JSONObject> response) {
                    opendAndroidApp(response.getData());
                }

                // Reads androidUrl, androidPackageName and openUrl from the response; with no
                // package name nothing opens. When openUrl is set it is unescaped, filled with
                // placeholders and opened in the web view first, and the app launch follows 1000
                // ms later through x.task(). Without openUrl the launch is immediate. Any
                // exception, such as one from null data, is printed and swallowed.
                private void opendAndroidApp(JSONObject data) {
                    try {
                        //获取数据
                        String androidUrl = data.getString("androidUrl");
                        String androidPackageName = data.getString("androidPackageName");
                        String openUrl = data.getString("openUrl");
                        if (StringUtils.isEmpty(androidPackageName)) return;

                        if (!TextUtils.isEmpty(openUrl)) {
                            openUrl = Router.replaceParameters(Html.fromHtml(openUrl).toString());
                            L.i("当前跳转 openUrl:" + openUrl);
                            WebViewUtils.open("", openUrl, mContext, "");

                            x.task().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    openApk(androidPackageName, androidUrl);
                                }
                            }, 1000);
                        } else {
                            openApk(androidPackageName, androidUrl);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Launches the installed package with FLAG_ACTIVITY_NEW_TASK, which starting from
                // a non-activity context requires. A package with no launch intent opens nothing.
                // If the package is absent and androidUrl is set, androidUrl is opened with
                // ACTION_VIEW. If neither applies, nothing happens.
                private void openApk(String androidPackageName, String androidUrl) {
                    //判断 androidPackageName 是否已安装
                    boolean exist = ApkExistUtils.checkApkExist(mContext, androidPackageName);
                    L.i("app:" + androidPackageName + "   是否已安装:" + exist);
                    if (exist) {
                        Intent launchIntent = mContext.getPackageManager().
                                getLaunchIntentForPackage(androidPackageName);
                        if (launchIntent != null) {
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(launchIntent);
                        }
                    } else if (!StringUtils.isEmpty(androidUrl)) {
                        L.i("浏览器打开页面 url:" + androidUrl);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(androidUrl);
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    }
                }

                @Override
                public void onFailure(HttpBean<JSONObject> response) {

                }
            });
        }
    }

    /**
     * Reports a module click and its title to the server. Both callbacks are empty, so the result
     * is ignored and never delays or blocks navigation.
     */
    private static void logClickEvent(String moduleId, String clickTitle) {
        HttpUtils.getInstance().getGovApiServer().clickModule(moduleId, clickTitle).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> bean) {

            }

            @Override
            public void onFailure(HttpBean<String> bean) {

            }
        });
    }


    /**
     * Returns true when called less than 1000 ms after the last accepted call. Only accepted calls
     * update lastClickTime, so taps 400 and 800 ms after an accepted one are rejected, and a tap
     * at 1000 ms or later passes. A difference of zero or less, as in the same millisecond or a
     * clock set back, is accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

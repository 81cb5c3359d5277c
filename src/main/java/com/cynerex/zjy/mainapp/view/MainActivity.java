/*
 * Hosts the app's five-tab main screen. onCreate builds five fragments and their tab views,
 * applies tab titles, icons and colours cached by an earlier tab-data request, and shows tab 0.
 * setPagerCurrent hides every other fragment (each is tagged with its index), shows or adds the
 * chosen one, and showTabStatus then repaints the tab bar from currentItem. Startup also refreshes
 * the tab-data cache for the next launch and starts third-party services, partly on a background
 * thread. Half a second later an ad popup is requested, and it blocks all touches while it shows.
 * EventBus subscribers handle upgrade prompts, push popups, routing, tab jumps, re-login and guide
 * overlays, all on the main thread.
 */
package com.cynerex.zjy.mainapp.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.ml.scan.HmsScan;
import com.igexin.sdk.PushManager;
import com.cynerex.bean.AdInfoBean;
import com.cynerex.bean.LocationBean;
import com.cynerex.event.AgainLoginEvent;
import com.cynerex.jyrmtalibaba.aliauth.AliAuthUtils;
import com.cynerex.jyrmtbaidumap.LocationClientUtils;
import com.cynerex.jyrmtjpush.JPushUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.jstateservice.JstateService;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.nfc.NFCUtils;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.UrlUtils;
import com.cynerex.jyrmtwebview.command.JumpEvent;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.mipush.MiPushUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.AppUpgradeEvent;
import com.cynerex.zjy.mainapp.event.GuideEvent;
import com.cynerex.zjy.mainapp.event.JPushEvent;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.event.MainJumpEvent;
import com.cynerex.zjy.mainapp.jpush.JPushMangaerActivity;
import com.cynerex.zjy.mainapp.jpush.JpushPopWindow;
import com.cynerex.zjy.mainapp.news.ui.NewNewsFragment;
import com.cynerex.zjy.mainapp.utils.AppVersionUtils;
import com.cynerex.zjy.mainapp.utils.GlideUtils;
import com.cynerex.zjy.mainapp.utils.GuideViewUtils;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;
import com.cynerex.zjy.mainapp.view.life.LifeFragment;
import com.cynerex.zjy.mainapp.view.main.MainAdsWindow;
import com.cynerex.zjy.mainapp.view.main.MainTabBean;
import com.cynerex.zjy.mainapp.view.main.MainTabChildBean;
import com.cynerex.zjy.mainapp.view.main.MainTabSelectBean;
import com.cynerex.zjy.mainapp.view.newhome.GuanAiActivity;
import com.cynerex.zjy.mainapp.view.newhome.NewHomeFragmet;
import com.cynerex.zjy.mainapp.view.user.NewUserFragment;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;
import com.cynerex.zjy.mainapp.view.zhengwu.ZhengwuFragment;
import com.secneo.ccbEsafe.Helper;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

//首页
public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    public static final String SPLASH_ADC_KEY = "splash_adc_key";

    /**
     * initPagerViewer pairs these by number: main_img1 with main_text1 is tab 0, and so on up to
     * main_img5 with main_text5 as tab 4.
     */
    @BindView(R.id.main_img1)
    ImageView iv_tab1;
    @BindView(R.id.main_img2)
    ImageView iv_tab2;
    @BindView(R.id.main_img3)
    ImageView iv_tab3;
    @BindView(R.id.main_img4)
    ImageView iv_tab4;
    @BindView(R.id.main_img5)
    ImageView iv_tab5;
    @BindView(R.id.main_text1)
    TextView tv_tab1;
    @BindView(R.id.main_text2)
    TextView tv_tab2;
    @BindView(R.id.main_text3)
    TextView tv_tab3;
    @BindView(R.id.main_text4)
    TextView tv_tab4;
    @BindView(R.id.main_text5)
    TextView tv_tab5;

    /**
     * Index of the shown tab. It starts at 2, but initPagerViewer sets it to 0 during onCreate.
     * jumpEvent compares against it to skip reselecting the shown tab.
     */
    private int currentItem = 2;
    private int lastItem = 0;

    /**
     * One fragment per tab, in tab order. Index i is also the fragment-manager tag "i" that
     * setPagerCurrent uses to find it again.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab view holders in the same order as fragments. Cached tab data and showTabStatus index
     * into this list by position.
     */
    List<MainTabSelectBean> selectBeans = new ArrayList<>();


    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PermissionUtils permissionUtils;
    public static boolean isMainState = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SPUtils.getInfo(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // initPagerViewer needs the bound tab views and uses whatever tab data was cached before.
        // initTabData only rewrites that cache, so fresh server tab data appears on a later
        // launch.
        initPagerViewer();
        initTabData();
        setIndex(true);

        // On the first entry this only clears the flag. From the second entry on, the upgrade
        // check runs, and so does a location query, but only when validationPermission reports
        // both location permissions.
        boolean isfirst = SPUtils.getBoolean("isFitstEnterMain", true);
        if (isfirst) {
            SPUtils.setBoolean("isFitstEnterMain", false);
        } else {
            appUpgrade(true);
            String[] ss = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            if (PermissionUtils.validationPermission(this, ss)) {
                queryLocation();
            }
        }

        //初始化MIPUSH
        if (MiPushUtils.isMIUI()) {
            MiPushUtils.init(this);
        }
        //检测登录 自动统计积分
        ScoreUtils.postBehavior(ScoreUtils.LOGIN, "");


        //检测用户是否开启了消息推送功能,如果没有引导打开Nf
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && !SPUtils.getBoolean("is_show_message_open", false)) {
            // The flag is set before the dialog is built, so the prompt appears at most once even
            // if the user cancels. Only button position 2 opens the notification settings.
            SPUtils.setBoolean("is_show_message_open", true);
            DigUtils.createDefaultOkNo(_act, "提示", "您尚未开启消息通知权限", "取消", "前往开启", new DigUtils.OnDialogListener() {
                @Override
                public void onSuccess(int position, String prompt) {
                    if (position == 2) {
                        openMessagePermission();
                    }
                }
            }, false);
        }

        //初始化第三方服务
        initThirdService();

        // Launch extras, if present, go to JPushMangaerActivity.mainToJump. onNewIntent repeats
        // this for intents delivered while this activity exists.
        if (getIntent().getExtras() != null) {
            JPushMangaerActivity.mainToJump(_act, getIntent().getExtras());
        }

        if (LoginManager.checkLoginState()) {

            // For a logged-in user with this flag set, GuanAiActivity opens for a result. If it
            // returns RESULT_OK under QUIT_APP, onActivityResult ends the app.
            if (SPUtils.getBoolean("is_guanai_sp_key")) {
                startActivityForResult(new Intent(_act, GuanAiActivity.class), GuanAiActivity.QUIT_APP);
            }

        }

        // The ad request starts 500 ms after onCreate. The popup itself is only built inside the
        // request's success callback.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAdsPop();
            }
        }, 500);

    }

    /**
     * Current ad popup. While it is showing, dispatchTouchEvent drops every touch meant for the
     * activity.
     */
    MainAdsWindow mainAdsWindow;

    private void getAdsPop() {
        HttpUtils.getInstance().getSiteappApiServer().getMainAds().http(new OnHttpListener<List<AdInfoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<AdInfoBean>> response) {
                // A missing or empty list shows nothing. Otherwise only the first ad is used; it
                // is shown non-focusable, with outside touches off, centred over the content
                // frame.
                if (response.getData() == null || response.getData().size() <= 0) ;
                else {
                    AdInfoBean adInfoBean = response.getData().get(0);
                    if (adInfoBean != null) {
                        mainAdsWindow = new MainAdsWindow(_act, adInfoBean);
                        mainAdsWindow.setFocusable(false);
                        mainAdsWindow.setOutsideTouchable(false);
                        mainAdsWindow.showAtCenter(findViewById(R.id.main_content_frame));
                    }
                }
            }

            @Override
            public void onFailure(HttpBean<List<AdInfoBean>> response) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false swallows each touch event while the ad shows, so tabs and fragments
        // can't be used until the popup is gone.
        if (mainAdsWindow != null && mainAdsWindow.isShowing()) {
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only the first MainTabBean's child list is cached, as JSON under key_shouye_tab, for
     * initPagerViewer on the next onCreate. A failed or empty response keeps the old cache.
     */
    private void initTabData() {
        HttpUtils.getInstance().getGovApiServer().getMainTabData().http(new OnHttpListener<List<MainTabBean>>() {
            @Override
            public void onSuccess(HttpBean<List<MainTabBean>> response) {
                if (response.getData() == null || response.getData().size() <= 0) ;
                else {
                    List<MainTabChildBean> ls = response.getData().get(0).getList();
                    SPUtils.setString("key_shouye_tab", new Gson().toJson(ls));
                }
            }

            @Override
            public void onFailure(HttpBean<List<MainTabBean>> response) {

            }
        });
    }

    /**
     * 初始化第三方服务
     */
    private void initThirdService() {
        // The NFC init, the three Helper installs, the map SDK init and JstateService run on the
        // main thread. JstateService gets its context before init is called.
        NFCUtils.init(getApplication());
        //建行安全附件
        Helper.install(getApplication());
        //建行安全附件
        com.secneo.ccbFa.Helper.install(getApplication());
        com.secneo.ccbFl.Helper.install(getApplication());
        //百度地图
        SDKInitializer.initialize(getApplicationContext());

        JstateService jstateService = JstateService.getInstance();
        jstateService.setContext(this);
        jstateService.init();

        // The web kernel, auth and push SDKs initialise on a new thread, which drops to background
        // priority after the first three calls. Push tags are set 3000 ms later. The alias is set
        // then only if the user is logged in, with the uid turned into a string.
        new Thread(() -> {
            initX5(getApplicationContext());
            AliAuthUtils.init(this);
            PushManager.getInstance().initialize(this);
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            JPushUtils.registerJPushServer(true, MainActivity.this);
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JPushUtils.initTags(_act);
                    if (LoginManager.checkLoginState()) {
                        JPushUtils.setAlias(_act, LoginManager.getUid() + "");
                    }
                }
            }, 3000);

        }).start();

    }


    /**
     * 初始化X5
     *
     * @param context
     */
    public static void initX5(Context context) {


        // The callback only logs whether the kernel loaded; nothing else waits for it.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + arg0);

            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        //x5内核初始化接口
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Up to Android 9 (API 28) the QbSdk environment is initialised and allowed to
            // download without Wi-Fi. On newer versions forceSysWebView is called instead.
            QbSdk.initX5Environment(context, cb);
            QbSdk.setDownloadWithoutWifi(true);

        } else {
            QbSdk.forceSysWebView();
        }

    }



    /**
     * 开启消息权限
     */
    private void openMessagePermission() {
        // First tries the app notification settings screen. The package and uid are passed under
        // the platform extras and also under app_package and app_uid. If starting that screen
        // throws, it falls back to the app details settings page.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JPushMangaerActivity.mainToJump(this, intent.getExtras());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(AppUpgradeEvent event) {
        appUpgrade(event.isShow());
    }

    JpushPopWindow jpushPopWindow;

    /**
     * At most one push popup at a time: an event that arrives while one is showing is dropped, not
     * queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPushMsg(JPushEvent event) {
        if (jpushPopWindow != null && jpushPopWindow.isShowing()) ;
        else {
            jpushPopWindow = new JpushPopWindow(_act, event.content, event.jump);
            jpushPopWindow.showAtCenter(_act.getWindow().getDecorView());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void router(JumpEvent event) {
        Router.route(_act, event.pageCode, "", "");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpEvent(MainJumpEvent event) {

        // If the event names the tab already shown, it returns before any fragment transaction.
        // Every other index is passed to setPagerCurrent.
        int index = event.index;
        if (index == currentItem)
            return;
        setPagerCurrent(index);

    }

    /**
     * Wall-clock time of the last logout request. Type-0 events within 5000 ms of it are ignored,
     * so a burst of re-login events triggers a single logout.
     */
    private long lockLoginTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void againLoginEvent(AgainLoginEvent event) {

        // Type 0 only acts for a logged-in user. It sends a server logout, then clears the local
        // login and push alias, posts LoginStateEvent(2) and calls doLoginIfNot, whether the
        // request succeeds or fails.
        if (event.type == 0) {
            if (LoginManager.checkLoginState()) {
                long time = System.currentTimeMillis();
                if (time - lockLoginTime > 5 * 1000) {
                    HttpUtils.getInstance().getApiCenterServer().logout().http(new OnHttpListener<JSONObject>() {
                        @Override
                        public void onSuccess(HttpBean<JSONObject> response) {
                            loginUser();
                        }

                        @Override
                        public void onFailure(HttpBean<JSONObject> response) {
                            loginUser();
                        }

                        public void loginUser() {

                            LoginManager.clear();
                            JPushUtils.clearAlias(_act);
                            EventBus.getDefault().post(new LoginStateEvent(2));
                            doLoginIfNot();
                        }
                    });
                    // The lock is stamped when the request starts, not when it returns, so the 5 s
                    // window also covers the request in flight.
                    lockLoginTime = time;
                }

            }
        } else if (event.type == 1) {
            // Type 1 opens login only when logged out. Type 2 opens login when logged out and
            // AuthActivity otherwise.
            if (!LoginManager.checkLoginState()) {
                toAct(LoginActivity.class);
            }
        } else if (event.type == 2) {
            if (!LoginManager.checkLoginState()) {
                toAct(LoginActivity.class);
            } else {
                toAct(AuthActivity.class);
            }
        }


    }

    private boolean everisk = false;

    /**
     * 显示引导页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuideView(GuideEvent event) {

        // Each step anchors its layout on a tab button and passes the following step number. For
        // example, 3 shows layout_guide3 on main_btn2 with 4, and 6 shows layout_guide6 on
        // main_btn5 with 7. Any other index shows nothing.
        int index = event.index;
        switch (index) {
            case 3:
                GuideViewUtils.showGuideView(findViewById(R.id.main_btn2), R.layout.layout_guide3, _act, 4, "guide3");
                break;
            case 4:
                GuideViewUtils.showGuideView2(findViewById(R.id.main_btn3), R.layout.layout_guide4, _act, 5, "guide4");
                break;
            case 5:
                GuideViewUtils.showGuideView2(findViewById(R.id.main_btn4), R.layout.layout_guide5, _act, 6, "guide5");
                break;
            case 6:
                GuideViewUtils.showGuideView2(findViewById(R.id.main_btn5), R.layout.layout_guide6, _act, 7, "guide6");
                break;
        }

    }


    private void appUpgrade(boolean isShow) {
        AppVersionUtils.getInstance().upgrade(isShow, _this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only when permissionUtils is non-null.
        if (permissionUtils != null) {
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Elapsed-realtime of the previous back press. It measures the 2000 ms double-press window,
     * and changes to the wall clock can't affect it.
     */
    private long lastTime = 0;

    @Override
    public void onBackPressed() {
        //退出程序
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastTime <= 2 * 1000) {
            // The task is removed on API 21+, affinity activities are finished on API 16+, and
            // otherwise only this activity finishes. System.exit(0) then ends the process.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                finishAffinity();
            } else {
                finish();
            }
            System.exit(0);
        } else {
            T.show(_act, "再按一次退出程序...");
            lastTime = currentTime;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("onActivityResult 回调:" + requestCode);
        // A RESULT_OK for request 0x99 reads an HmsScan from SCAN_RESULT. Nothing happens if the
        // scan or its showResult is null.
        if (requestCode == 0x99 && resultCode == Activity.RESULT_OK) {
            // Scan result returned by the scanner
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                if (obj.showResult != null) {
                    // A scanned address is not one of the app's own links, so the user's details are not put into it.
                    if (UrlUtils.isHttp(obj.showResult) && !obj.showResult.contains("source=ZJY991821")) {
                        WebViewUtils.open("", obj.showResult, this, "");
                    } else {
                        // Text that is not http, and links that carry the source marker, go to
                        // Router.codeJump instead.
                        Router.codeJump(obj.showResult, this);
                    }
                }

            }
        }
        // If GuanAiActivity returns RESULT_OK, the app quits the same way as after a double back
        // press.
        if (requestCode == GuanAiActivity.QUIT_APP && resultCode == Activity.RESULT_OK) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                finishAffinity();
            } else {
                finish();
            }
            System.exit(0);
        }

    }


    /**
     * fragments and selectBeans must stay the same length and order, because position i in each,
     * and cached tab i, describe the same tab.
     */
    private void initPagerViewer() {

        fragments.add(new NewHomeFragmet());
        fragments.add(new NewNewsFragment());
        fragments.add(new LifeFragment());
        fragments.add(new ZhengwuFragment());
        fragments.add(new NewUserFragment());

        // Each holder gets local checked and unchecked icons, a default checked colour and a
        // per-index Glide option. Cached server values can override title, icons and colour below.
        selectBeans.add(new MainTabSelectBean(tv_tab1, iv_tab1, R.mipmap.ic_home11, R.mipmap.ic_home12, "#1646C0", GlideUtils.getMainTabOption(0)));
        selectBeans.add(new MainTabSelectBean(tv_tab2, iv_tab2, R.mipmap.ic_home21, R.mipmap.ic_home22, "#1646C0", GlideUtils.getMainTabOption(1)));
        selectBeans.add(new MainTabSelectBean(tv_tab3, iv_tab3, R.mipmap.ic_home31, R.mipmap.ic_home32, "#1646C0", GlideUtils.getMainTabOption(2)));
        selectBeans.add(new MainTabSelectBean(tv_tab4, iv_tab4, R.mipmap.ic_home41, R.mipmap.ic_home42, "#1646C0", GlideUtils.getMainTabOption(3)));
        selectBeans.add(new MainTabSelectBean(tv_tab5, iv_tab5, R.mipmap.ic_home51, R.mipmap.ic_home52, "#1646C0", GlideUtils.getMainTabOption(4)));

        try {
            // The cache applies only when it parses to exactly five entries. A missing, malformed
            // or differently sized cache leaves the local defaults, and parse errors are
            // swallowed.
            String tabStr = SPUtils.getString("key_shouye_tab");
            tabList = new Gson().fromJson(tabStr, new TypeToken<ArrayList<MainTabChildBean>>() {
            }.getType());

            if (tabList != null && tabList.size() == 5) {
                for (int i = 0; i < tabList.size(); i++) {
                    selectBeans.get(i).getTv().setText(tabList.get(i).getTitle());
                    // The server's icon becomes the checked image, homeImg the unchecked one, and
                    // description the checked text colour.
                    selectBeans.get(i).setNetCheckImg(tabList.get(i).getIcon());
                    selectBeans.get(i).setNetUnCheckImg(tabList.get(i).getHomeImg());
                    selectBeans.get(i).setTv_check_color(tabList.get(i).getDescription());
                }
            }
        } catch (Exception e) {

        }


        // Selects the first tab, which also sets currentItem to 0 and paints the tab bar.
        setPagerCurrent(0);


    }

    /**
     * Cached server tab data. When it holds five entries, showTabStatus uses the network images;
     * otherwise it uses the local resources.
     */
    List<MainTabChildBean> tabList;

    /**
     * Each fragment is found by its index tag, so it is added once and afterwards hidden and shown
     * rather than replaced, which keeps its state.
     */
    public void setPagerCurrent(int page) {
        currentItem = page;

        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            for (int i = 0; i < fragments.size(); i++) {

                if (page != i) {
                    // Every other added fragment is hidden in the same transaction as the show or
                    // add that follows.
                    Fragment hideFragment = fm.findFragmentByTag("" + i);
                    if (hideFragment != null && hideFragment.isAdded())
                        ft.hide(hideFragment);
                }

            }
            Fragment showFragment = fm.findFragmentByTag("" + page);
            if (showFragment != null && showFragment.isAdded()) {
                // When tab 2 is already added and JumpUtils.isPYQ is set, LifeFragment switches to
                // its second page before being shown.
                if (page == 2 && JumpUtils.isPYQ) {
                    LifeFragment lifeFragment = (LifeFragment) showFragment;
                    lifeFragment.showPage2();
                }
                ft.show(showFragment).commitAllowingStateLoss();
            }
            // First visit: the fragment is added under its index tag, e.g. main_btn4 adds
            // fragments.get(3) as "3". commitAllowingStateLoss lets this run after state is saved.
            // Exceptions are swallowed, and showTabStatus still runs.
            if (showFragment == null) {
                ft.add(R.id.main_content_frame, fragments.get(page), "" + page).commitAllowingStateLoss();
            }
        } catch (Exception e) {

        }

        showTabStatus();
    }

    /**
     * Checks only currentItem and unchecks the other tabs. The network images are used when five
     * cached tabs exist, and local resources otherwise.
     */
    private void showTabStatus() {

        if (tabList != null && tabList.size() == 5) {
            for (int i = 0; i < selectBeans.size(); i++) {
                if (i == currentItem) {
                    selectBeans.get(i).setNetCheckStatus(_act);
                } else {
                    selectBeans.get(i).setNetUnCheckStatus(_act);
                }
            }
        } else {
            for (int i = 0; i < selectBeans.size(); i++) {
                if (i == currentItem) {
                    selectBeans.get(i).setCheckStatus(_act);
                } else {
                    selectBeans.get(i).setUnCheckStatus(_act);
                }
            }
        }
        lastItem = currentItem;

    }

    /**
     * Maps the five bottom buttons to tabs 0 to 4. Tapping the tab already shown still reruns
     * setPagerCurrent.
     */
    @OnClick({R.id.main_btn1, R.id.main_btn2, R.id.main_btn3, R.id.main_btn4, R.id.main_btn5})
    public void mainBtnEvent(View view) {
        switch (view.getId()) {
            case R.id.main_btn1:
                setPagerCurrent(0);
                break;
            case R.id.main_btn2:
                setPagerCurrent(1);
                break;
            case R.id.main_btn3:
                setPagerCurrent(2);
                break;
            case R.id.main_btn4:
                setPagerCurrent(3);
                break;
            case R.id.main_btn5:
                setPagerCurrent(4);
                break;
        }

    }

    LocationClientUtils locationClientUtils;

    /**
     * Any running client is stopped before a new one starts. After the first success or failure
     * the client stops and is dropped, so this is a one-shot query. The location result is not
     * read here.
     */
    private void queryLocation() {
        if (locationClientUtils != null) {
            locationClientUtils.stop();
            locationClientUtils = null;
        }
        locationClientUtils = new LocationClientUtils(_act);
        locationClientUtils.queryLocation(new LocationClientUtils.OnLocationListener() {
            @Override
            public void onSuccess(LocationBean locationBean) {
                if (locationClientUtils != null) {
                    locationClientUtils.stop();
                    locationClientUtils = null;
                }
            }

            @Override
            public void onFailure(String error) {
                if (locationClientUtils != null) {
                    locationClientUtils.stop();
                    locationClientUtils = null;
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        // Stops a query that is still pending so its client doesn't keep running after the
        // activity is destroyed.
        if (locationClientUtils != null) {
            locationClientUtils.stop();
            locationClientUtils = null;
        }
        super.onDestroy();
        isMainState = true;
    }
}

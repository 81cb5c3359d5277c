/*
 * Shows the launch screen. On first start it sends the user to the guide screen. Otherwise it
 * fetches the splash ad list and shows the first entry, as an image or, for media type 4, as a
 * cached video. A countdown on the ad leads to MainActivity, and a two second timer goes there if
 * no ad has arrived by then. Leaving for the main screen goes through toMain, which forwards the
 * launching intent's extras and data URI and finishes this activity. The countdown runnable shares
 * secondsInFuture with showAdView, which starts it; onPause stops it and onResume restarts it.
 */
package com.cynerex.zjy.mainapp.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.AdInfoBean;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.WxPayRefererUtils;
import com.cynerex.jyrmtlibrary.widget.pickeraddr.PickerAddrUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.jpush.JPushMangaerActivity;
import com.cynerex.zjy.mainapp.jpush.JPushMessageSystemJumpBean;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

import org.xutils.x;

public class SplashActivity extends BaseActivity {

  /**
   * Extra key under which toMain and the brought-to-front path store the launching intent's data
   * URI as a string.
   */
  public static final String BOWNSER_JUMP = "bownser_jump";

  /**
   * 开屏的总时间
   **/
  public int secondsInFuture;

  /**
   * Set from the first item of the ad response and stays null until that arrives; the two second
   * fallback and toMain(true) both check it.
   */
  AdInfoBean adInfoBean;
  private SplashVideoUtils splashVideoUtils;

  @BindView(R.id.splash_count_down_textview)
  TextView mCountDownView;

  @BindView(R.id.splash_image)
  SimpleDraweeView mAdImage;
  @BindView(R.id.splash_click_textview)
  TextView tv_jump;

  /**
   * Acts only on API 28 and above, and returns early when the secure setting display_notch_status
   * reads 1 (it defaults to 0 when absent). Otherwise it makes the status bar transparent, lays
   * content out full screen and lets it extend into the short-edge display cutout.
   */
  public static void setFullScreenWindowLayoutInDisplayCutout(Activity activity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      return;
    }

    if (Settings.Secure.getInt(activity.getApplicationContext().getContentResolver(),
        "display_notch_status", 0) == 1) {
      return;
    }

    Window window = activity.getWindow();

    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);

    final int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_FULLSCREEN;
    window.getDecorView().setSystemUiVisibility(flag);

    WindowManager.LayoutParams lp = window.getAttributes();
    lp.layoutInDisplayCutoutMode
        = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    window.setAttributes(lp);

  }

  /**
   * Each run lowers secondsInFuture by one before showing it, and reposts itself one second later
   * while the count stays above zero. With showTime 3 and a first post at zero delay, the label
   * shows 2 at once, 1 after one second and 0 after two, when an image ad goes to the main screen.
   */
  Runnable timeRunnable = new Runnable() {
    @Override
    public void run() {
      // The field is null once the view binding is cleared, so a late run does nothing.
      if (mCountDownView == null) {
        return;
      }
      mCountDownView.setVisibility(View.VISIBLE);
      secondsInFuture = secondsInFuture - 1;
      L.i("倒计时:" + secondsInFuture);
      mCountDownView.setText("  跳过广告 " + secondsInFuture + " ");
      if (secondsInFuture <= 0) {
        mCountDownView.setText("  跳过  ");
        // For a video ad, reaching zero only changes the label; the video's completion or a tap on
        // the label moves on.
        if (adInfoBean != null && adInfoBean.mediaType != 4) {
          // 如果为视频跳过不能操作
          toMain(false);
        }
      } else {
        // Removing before reposting leaves a single pending copy of this runnable.
        x.task().removeCallbacks(this);
        x.task().postDelayed(this, 1000);
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AgreementUtils.init();//初始化协议信息
    if (!isGuid()) {//首次安装启动
      toApplicationGuid();
      return;
    }
    // The ad request starts before the brought-to-front check below, so its callbacks rely on
    // isFinishing to do nothing once this activity has left.
    initData();
    // 已有任务被带到前台时，直接转交跳转参数
    if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      Uri uri = this.getIntent().getData();
      Bundle newbundle = this.getIntent().getExtras();
      if (uri != null) {
        if (newbundle == null) {
          newbundle = new Bundle();
        }
        newbundle.putString(BOWNSER_JUMP, uri.toString());
      }
      if (MainActivity.isMainState) {
        toMain(false);
      } else if (newbundle != null) {
        JPushMangaerActivity.mainToJump(this, newbundle);
      }
      L.i("首页状态:" + MainActivity.isMainState);
      finish();
      return;
    }
    //适配水滴屏手机
    setFullScreenWindowLayoutInDisplayCutout(this);
    //地址信息
    new PickerAddrUtils().initHttpData();
    WxPayRefererUtils.initPayReferer();

    if (Constants.Host.isDubg) {
      T.show(_act, "当前为测试APP");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Restarts the countdown after a pause only while an ad is counting; before showAdView sets
    // the field it is zero and nothing is posted.
    if (secondsInFuture > 0) {
      x.task().removeCallbacks(timeRunnable);
      x.task().postDelayed(timeRunnable, 1000);
    }
    if (splashVideoUtils != null) {
      splashVideoUtils.onResume();
    }
  }

  private void initData() {
    HttpUtils.getInstance().getSiteappApiServer().querySplashAd()
        .http(new OnHttpListener<List<AdInfoBean>>() {

          @Override
          public void onSuccess(HttpBean<List<AdInfoBean>> hBaseBean) {
            if (isFinishing()) {
              return;
            }
            List<AdInfoBean> values = hBaseBean.getData();
            // A missing or empty list goes straight to the main screen.
            if (values == null || values.size() <= 0) {
              toMain(false);
              return;
            }
            adInfoBean = values.get(0);
            // The jump label is shown only when the ad has a page code or a page URL; tapping it
            // calls toMain(true), so MainActivity also receives the ad's target.
            if (adInfoBean.pageCode != null && !adInfoBean.pageCode.equals("")) {
              tv_jump.setVisibility(View.VISIBLE);
              tv_jump.setOnClickListener(v -> toMain(true));
            }

            if (adInfoBean.pageUrl != null && !adInfoBean.pageUrl.equals("")) {
              tv_jump.setVisibility(View.VISIBLE);
              tv_jump.setOnClickListener(v -> toMain(true));
            }
            // 刷新页面
            showAdView();

          }

          @Override
          public void onFailure(HttpBean<List<AdInfoBean>> hBaseBean) {
            if (isFinishing()) {
              return;
            }
            toMain(false);
          }
        });

    // Fallback: if no ad has been stored two seconds after the request, go to the main screen; a
    // response arriving later finds the activity finishing and returns.
    x.task().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (isFinishing()) {
          return;
        }
        if (adInfoBean == null) {
          toMain(false);
        }
      }
    }, 2000);

  }

  private boolean isGuid() {
    // Reads a stored boolean flag that defaults to false, so a fresh install gets false and opens
    // the guide screen.
    return SPUtils.getBoolean("version_4.1.2", false);
  }

  public void toApplicationGuid() {
    toAct(GuideActivity.class);
    finish();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent delivered to a running splash skips the ad and goes to the main screen.
    toMain(false);
    finish();
  }

  /**
   * 跳转主页
   **/
  public void toMain(final boolean isclose) {
    Intent intent = new Intent(_act, MainActivity.class);
    try {
      // The original extras, plus the data URI under BOWNSER_JUMP, are passed on to MainActivity.
      Bundle newbundle = this.getIntent().getExtras();
      Uri uri = this.getIntent().getData();
      if (uri != null) {
        if (newbundle == null) {
          newbundle = new Bundle();
        }
        newbundle.putString(BOWNSER_JUMP, uri.toString());
      }
      if (newbundle != null) {
        intent.putExtras(newbundle);
      }
      // Only the jump label passes true; in that case the ad's page code, page URL and title
      // travel in a JPushMessageSystemJumpBean under splash_adc_key.
      if (isclose && adInfoBean != null) {
        JPushMessageSystemJumpBean systemJumpBean = new JPushMessageSystemJumpBean();
        systemJumpBean.pagecode = adInfoBean.pageCode;
        systemJumpBean.pageurl = adInfoBean.pageUrl;
        systemJumpBean.title = adInfoBean.title;
        intent.putExtra("splash_adc_key", systemJumpBean);
      }
    } catch (Exception e) {
    }
    startActivity(intent);
    finish();
  }

  @OnClick(R.id.splash_count_down_textview)
  public void onCountDownClick() {
    toMain(false);

  }

  @OnClick(R.id.splash_image)
  public void splashClickr() {
    if (adInfoBean == null) {
      return;
    }
  }

  /**
   * 开屏图片/视频加载
   */
  private void showAdView() {
    if (adInfoBean == null) {
      // 如果为空去首页
      toMain(false);
      return;
    }

    // Media type 4 hands the ad to SplashVideoUtils, which may itself go to the main screen when
    // the video is not cached yet.
    if (adInfoBean.mediaType == 4) {
      mAdImage.setVisibility(View.GONE);
      splashVideoUtils = new SplashVideoUtils(this, adInfoBean);
    } else {
      mAdImage.setVisibility(View.VISIBLE);
      String mSplashImageUrl = adInfoBean.imgUrl;
      SimpleImgUtils.simpleDesplay(mAdImage, mSplashImageUrl);
    }

    // 初始化一个5秒总时间，每隔1秒回调一次的倒计时器
    secondsInFuture = 5;
    try {
      // showTime is a string; if it is missing or does not parse, the default of 5 stays.
      secondsInFuture = Integer.valueOf(adInfoBean.showTime);
    } catch (Exception e) {
      e.printStackTrace();
    }

    x.task().removeCallbacks(timeRunnable);
    // Zero delay makes the first tick, and so the first decrement, happen right away.
    x.task().postDelayed(timeRunnable, 0);
  }


  @Override
  protected void onPause() {
    super.onPause();
    // Stops the countdown while in the background; onResume reposts it if time remains.
    x.task().removeCallbacks(timeRunnable);

    if (splashVideoUtils != null) {
      splashVideoUtils.onPause();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (splashVideoUtils != null) {
      splashVideoUtils.onDestroy();
    }
  }
}

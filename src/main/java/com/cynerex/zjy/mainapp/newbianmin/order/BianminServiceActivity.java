/*
 * Shows one shop service, identified by an "id" intent extra, and lets the user favourite it,
 * share it or go on to place an order. onCreate checks the id, then starts an asynchronous detail
 * request; its success stores the bean in data, fills the views and reports a view of the service.
 * Data stays null until that request succeeds, so the send, share and collect handlers all return
 * early before then. An order that finishes with RESULT_OK makes this screen pass RESULT_OK to its
 * own caller and close.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServiceDetailBean;
import com.cynerex.zjy.mainapp.newbianmin.shop.BianminShopSharePopWindow;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

public class BianminServiceActivity extends BaseActivity {

  @BindView(R.id.view_news_top)
  View view_top;
  @BindView(R.id.tv_price_unit)
  TextView tv_unit;
  @BindView(R.id.tv_title_bianmin_service)
  TextView tv_title;
  @BindView(R.id.sdv_bianmin_service)
  SimpleDraweeView sdv;
  @BindView(R.id.tv_bianmin_service_pay)
  TextView tv_pay;
  @BindView(R.id.tv_bianmin_service_name)
  TextView tv_name;
  @BindView(R.id.tv_bianmin_service_num)
  TextView tv_num;
  @BindView(R.id.wb_bianmin_service_des)
  WebView wb_des;
  @BindView(R.id.wb_bianmin_service_know)
  WebView wb_know;
  @BindView(R.id.ll_bianmin_service_collect)
  LinearLayout ll_collect;
  @BindView(R.id.iv_bianmin_service_collect)
  ImageView iv_collect;
  @BindView(R.id.tv_bianmin_service_collect)
  TextView tv_collect;
  @BindView(R.id.bt_bianmin_service_send)
  Button bt_send;
  @BindView(R.id.ll_bianmin_service_quanhou)
  LinearLayout ll_quanhou;
  @BindView(R.id.tv_bianmin_service_quanhou)
  TextView tv_quanhou;
  @BindView(R.id.tv_fwbz)
  TextView tv_fwbz;
  @BindView(R.id.tv_zypx)
  TextView tv_zypx;
  @BindView(R.id.tv_ewsf)
  TextView tv_ewsf;
  @BindView(R.id.tv_bianmin_service_oprice)
  TextView tv_oprice;
  @BindView(R.id.ll_bianmin_service_share)
  LinearLayout ll_share;

  /**
   * Detail bean; stays null if the request fails or returns no data, which keeps the action
   * buttons inert.
   */
  BianminServiceDetailBean data;
  BianminShopSharePopWindow sharePopWindow;

  /**
   * Service id read from the intent; every request on this screen is keyed by it or by the bean's
   * ids.
   */
  String id;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bianmin_servie;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The top spacer is sized to the status bar height so the page content starts below the bar.
    view_top.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
    getWindow().setStatusBarColor(Color.WHITE);
    ViewUtils.setAndroidNativeLightStatusBar(this, true);
    id = getIntent().getStringExtra("id");
    // With no id there is nothing to request, so a toast is shown and the screen closes before any
    // listener or request is set up.
    if (id == null) {
      T.show(_act, "获取服务信息失败");
      finish();
      return;
    }
    findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    // The request is asynchronous, so the listeners below can fire before data arrives, hence
    // their null checks.
    initData();
    bt_send.setOnClickListener(v -> {
      if (data == null) {
        return;
      }
      toOrderActivity();
    });
    ll_share.setOnClickListener(v -> {
      if (data == null) {
        return;
      }
      showLoad();
      // The loading indicator is hidden on both outcomes; on success the returned image string is
      // handed to a new popup anchored at the original-price view.
      HttpUtils.getInstance().getNewbianminServer().getSharePic(data.getStoreId(), id, 1).http(new OnHttpListener<String>() {
        @Override
        public void onSuccess(HttpBean<String> bean) {
          hideLoad();
          String img = bean.getData();
          sharePopWindow = new BianminShopSharePopWindow(_act, img);
          sharePopWindow.showAtBottom(findViewById(R.id.tv_bianmin_service_oprice));
        }

        @Override
        public void onFailure(HttpBean bean) {
          hideLoad();
          T.show(_act, bean.getMsg());
        }
      });
    });
  }

  /**
   * Reports that the service was viewed; it reads data's ids, so it runs only after the detail has
   * loaded, and both outcomes are ignored.
   */
  private void doSee() {
    HttpUtils.getInstance().getNewbianminServer().seeService(data.getId(), data.getStoreId()).http(new OnHttpListener() {
      @Override
      public void onSuccess(HttpBean bean) {
      }

      @Override
      public void onFailure(HttpBean bean) {
      }
    });
  }

  /**
   * On success with a non-null bean, the screen is filled before the view is reported; a null bean
   * only shows a toast, so the buttons stay inert.
   */
  private void initData() {
    HttpUtils.getInstance().getCivilianService().getShopServiceDetail(id, 1).http(new OnHttpListener<BianminServiceDetailBean>() {
      @Override
      public void onSuccess(HttpBean<BianminServiceDetailBean> bean) {
        data = bean.getData();
        if (data == null) {
          T.show(_act, "获取服务信息失败");
          return;
        }
        initView();
        doSee();
      }

      @Override
      public void onFailure(HttpBean bean) {
        T.show(_act, bean.getMsg());
      }
    });
  }

  /**
   * Requires data to be non-null. For service type 2 the original price is shown struck through,
   * for example price 100 and unit "/h" give the original-price label followed by "¥100/h"; for
   * any other type that view is left as the layout defines it.
   */
  private void initView() {
    tv_title.setText(data.getCategoryName());
    sdv.setImageURI(data.getServiceBanner());
    if (data.getServiceType() == 2) {
      tv_oprice.setVisibility(View.VISIBLE);
      tv_oprice.setText("原价¥" + data.getServicePrice() + data.getPriceUnit());
      tv_oprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
    tv_pay.setText(data.getFinalPrice() + "");
    tv_unit.setText(data.getPriceUnit());
    tv_name.setText(data.getServiceName());
    tv_num.setText("已售  " + data.getOrderCount());
    // HTML is loaded with an about:blank base, so relative links in it do not resolve against any
    // host.
    wb_des.loadDataWithBaseURL("about:blank", data.getServiceDetail(), "text/html", "utf-8", null);
    wb_know.loadDataWithBaseURL("about:blank", data.getOrderInfo(), "text/html", "utf-8", null);
    if (data.isInterest()) {
      tv_collect.setTextColor(getColorRes(R.color.bianmincolorPrimary));
      iv_collect.setImageResource(R.mipmap.icon_collect_red);
    } else {
      tv_collect.setTextColor(Color.parseColor("#666666"));
      iv_collect.setImageResource(R.mipmap.icon_bianmin_collect);
    }
    // The favourite handler is attached only here, after the detail has loaded.
    ll_collect.setOnClickListener(v -> {
      collect();
    });
    // Each of the three badges is visible only when its matching flag on the bean is true.
    if (!data.isNoExtraCharge()) {
      tv_ewsf.setVisibility(View.GONE);
    } else {
      tv_ewsf.setVisibility(View.VISIBLE);
    }
    if (!data.isServiceGuarantee()) {
      tv_fwbz.setVisibility(View.GONE);
    } else {
      tv_fwbz.setVisibility(View.VISIBLE);
    }
    if (!data.isProfessionalTraining()) {
      tv_zypx.setVisibility(View.GONE);
    } else {
      tv_zypx.setVisibility(View.VISIBLE);
    }
    // The coupon row appears only when the bean carries a used coupon, and quotes the final price
    // already shown above.
    if (data.getUsedCoupon() != null) {
      ll_quanhou.setVisibility(View.VISIBLE);
      tv_quanhou.setText("您有优惠券可用，券后预计¥" + data.getFinalPrice());
    } else {
      ll_quanhou.setVisibility(View.GONE);
    }
  }

  /**
   * Chooses cancel or add from the current isInterest flag; the flag and icon change only on
   * server success, so a failed call leaves both as they were.
   */
  private void collect() {
    if (data == null) {
      return;
    }
    if (data.isInterest()) {
      HttpUtils.getInstance().getNewbianminServer().cancelCollectShopService(data.getId(), data.getStoreId()).http(new OnHttpListener() {
        @Override
        public void onSuccess(HttpBean bean) {
          data.setInterest(false);
          tv_collect.setTextColor(Color.parseColor("#666666"));
          iv_collect.setImageResource(R.mipmap.icon_bianmin_collect);
        }

        @Override
        public void onFailure(HttpBean bean) {
          T.show(_act, bean.getMsg());
        }
      });
    } else {
      HttpUtils.getInstance().getNewbianminServer().collectShopService(data.getId(), data.getStoreId()).http(new OnHttpListener() {
        @Override
        public void onSuccess(HttpBean bean) {
          data.setInterest(true);
          tv_collect.setTextColor(getColorRes(R.color.bianmincolorPrimary));
          iv_collect.setImageResource(R.mipmap.icon_collect_red);
        }

        @Override
        public void onFailure(HttpBean bean) {
          T.show(_act, bean.getMsg());
        }
      });
    }
  }

  /**
   * Passes the whole detail bean to the order screen under the "data" key, and waits for its
   * result with request code 1001.
   */
  private void toOrderActivity() {
    Intent intent = new Intent(_act, NewBianminOrderActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", data);
    intent.putExtras(bundle);
    startActivityForResult(intent, 1001);
  }

  /**
   * The Intent parameter named data shadows the bean field; only the request and result codes are
   * read here.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001) {
      if (resultCode == RESULT_OK) {
        // Forwarding RESULT_OK lets whichever screen opened this one learn the order succeeded;
        // any other result keeps the user here.
        setResult(RESULT_OK);
        finish();
      }
    }
  }
}

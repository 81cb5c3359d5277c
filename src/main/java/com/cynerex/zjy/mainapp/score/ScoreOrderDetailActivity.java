/*
 * Shows the details of one points order, taken from the ScoreOrderbean passed in the launching
 * Intent under "data"; when it is absent the screen shows a toast and closes. onCreate fills the
 * views through initView, which picks the status text, icon and pay-button visibility from the
 * order status. For a pending order (status 1), initView starts showTime, a countdown that reposts
 * itself once per second on the xUtils task handler and switches the screen to the cancelled look
 * when the 900-second window has passed. The pay button asks the server for a pay URL and opens it
 * in a web view, onDestroy removes the pending tick, and a ScoreDuihuanSuccessEvent closes the
 * screen.
 */
package com.cynerex.zjy.mainapp.score;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.event.ScoreDuihuanSuccessEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TimeUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.user.order.ScoreOrderbean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 积分订单详情
 */
public class ScoreOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_des)
    TextView tv_des;//状态描述

    @BindView(R.id.iv_status)
    ImageView iv_status;//状态icon
    @BindView(R.id.tv_status)
    TextView tv_status;//状态

    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdv_pic;//物品pic
    @BindView(R.id.tv_name)
    TextView tv_name;//商品名称
    @BindView(R.id.tv_sn)
    TextView tv_sn;//订单号
    @BindView(R.id.tv_money)
    TextView tv_money;//订单金额
    @BindView(R.id.tv_score)
    TextView tv_score;//积分
    @BindView(R.id.tv_date)
    TextView tv_date;//下单时间
    @BindView(R.id.bt_pay)
    Button bt_pay;//支付

    /**
     * Order shown on this screen; set once in onCreate and then read by initView, showTime and the
     * pay click.
     */
    ScoreOrderbean scoreOrderbean;

    /**
     * Latest countdown tick posted by showTime; it is replaced on every tick, so it always refers
     * to the one still pending, which is the one onDestroy removes.
     */
    private Runnable timeTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("我的订单").setBack();
        scoreOrderbean = (ScoreOrderbean) getIntent().getSerializableExtra("data");
        // Without an order nothing can be shown, so the screen shows a toast, finishes and returns
        // before initView can read the null order.
        if (scoreOrderbean == null) {
            T.show(_act, "获取数据异常");
            finish();
            return;
        }

        initView();

    }

    private void initView() {
        // Status 1 is pending, 19 cancelled and 30 done, as the texts show; any other value leaves
        // the status views as the layout sets them, while the fields below are still filled.
        if (scoreOrderbean.getStatus() == 1) {
            tv_status.setText("待支付");
            iv_status.setImageResource(R.mipmap.icon_order_wait);
            bt_pay.setVisibility(View.VISIBLE);
            //设置15分钟自动关闭订单
            showTime();
        } else if (scoreOrderbean.getStatus() == 19) {
            tv_status.setText("已取消");
            iv_status.setImageResource(R.mipmap.icon_order_cancel);
            bt_pay.setVisibility(View.GONE);
            tv_des.setText("您的订单已取消");
        } else if (scoreOrderbean.getStatus() == 30) {
            tv_status.setText("已完成");
            iv_status.setImageResource(R.mipmap.icon_order_done);
            bt_pay.setVisibility(View.GONE);
            tv_des.setText("您的订单已完成");
        }

        sdv_pic.setImageURI(scoreOrderbean.getProductThumbnail());
        tv_sn.setText(scoreOrderbean.getOrderSn());
        // getAddTime is in seconds (showTime compares it with currentTimeMillis / 1000), so
        // appending "000" makes a millisecond stamp for getTimeByStamp, e.g. "1500" becomes
        // "1500000".
        tv_date.setText(com.cynerex.jyrmtlibrary.utils.TimeUtils.getTimeByStamp(scoreOrderbean.getAddTime() + "000"));
        tv_money.setText("¥" + scoreOrderbean.getAmountPay());
        tv_name.setText(scoreOrderbean.getGoodsName());
        tv_score.setText(scoreOrderbean.getIntegral() + "积分");

        bt_pay.setOnClickListener(v -> {
            // Requests the pay URL for this order id. A page opens only when the response has data
            // with a non-null pay time; otherwise nothing happens. A failure shows the server's
            // message.
            HttpUtils.getInstance().getSiteappApiServer().getScoreOrderPayUrl(scoreOrderbean.getId()).http(new OnHttpListener<ScoreOrderbean>() {
                @Override
                public void onSuccess(HttpBean<ScoreOrderbean> info) {
                    if (info.getData() != null && info.getData().getPayTime() != null) {
                        WebViewUtils.open("支付订单", info.getData().getPayUrl(), _act, null);
                    }
                }

                @Override
                public void onFailure(HttpBean info) {
                    T.show(_act, info.getMsg());
                }
            });


        });
    }

    private void showTime() {
        try {
            // Seconds left in the 900-second window: 900 minus the seconds since getAddTime. For
            // an order added 300 s ago, time = 900 - 300 = 600. If getAddTime cannot be read as a
            // number, the exception is caught below and the countdown stops without changing the
            // view.
            int time = (int) (900 - (System.currentTimeMillis() / 1000 - Long.valueOf(scoreOrderbean.getAddTime())));
            if (time > 0) {
                String timeStr = "剩余" + com.cynerex.zjy.mainapp.news.utils.TimeUtils.convertSecondsToMMSS(time) + "超时订单自动取消";
                SpannableString spannableString = new SpannableString(timeStr);         //SpannableString对象
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FD6119"));
                StyleSpan span1 = new StyleSpan(Typeface.BOLD);//加粗
                // Both spans cover indices 2 to 7, the five characters after the two-character
                // prefix "剩余", where the formatted time begins, and make them orange and bold.
                spannableString.setSpan(span, 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(span1, 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_des.setText(spannableString);
                // Reposts itself every second, so the text refreshes each tick. It stops once
                // the remaining time reaches zero or below, or when the screen is destroyed.
                timeTask = new Runnable() {
                    @Override
                    public void run() {
                        showTime();
                    }
                };
                x.task().postDelayed(timeTask, 1 * 1000);
            } else {
                tv_status.setText("已取消");
                tv_des.setText("您的订单已取消");
                iv_status.setImageResource(R.mipmap.icon_order_cancel);
                bt_pay.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            return;
        }

    }

    @Override
    public void onDestroy() {
        // Removes the pending tick so showTime does not run after the views are gone; timeTask
        // stays null when the order was never pending.
        if (timeTask != null) {
            x.task().removeCallbacks(timeTask);
        }
        super.onDestroy();
    }

    /**
     * Closes this screen when a ScoreDuihuanSuccessEvent is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(ScoreDuihuanSuccessEvent event) {
        finish();
    }

}

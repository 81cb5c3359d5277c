/*
 * A payment sheet for an order. It shows the amount, fetches the coupons usable for that amount
 * and order number, lets the user pick WeChat or Alipay, and then asks the server for a pay URL,
 * which it opens in a web view. The coupon state is quanLists plus the index quanPositon, where -1
 * means none. loadQuanInfo, updateQuan and send all share this state. A different coupon is picked
 * in SelectQuanActivity, and the chosen index only takes effect when updateQuan is called. The
 * context must be an Activity.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.MyQuanBean;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.MyQuanListBean;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.SelectQuanActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BianminPayPopWindow extends PopupWindow {
    private Context context;

    private View popupView;

    private TranslateAnimation animation;

    /**
     * Empty until the coupon request succeeds with a non-empty list, which then replaces it
     * wholesale.
     */
    List<MyQuanBean> quanLists = new ArrayList<>();

    /**
     * Starts at 0, so the first coupon returned is applied automatically; -1 means no coupon.
     */
    int quanPositon = 0;

    /**
     * The undiscounted amount; updateMoney always subtracts from this value, so applying a second
     * coupon never stacks with the first.
     */
    float money;

    String orderId;
    String orderSn;

    @BindView(R.id.tv_use_quan)
    TextView tv_quan;

    @BindView(R.id.tv_pop_bianmin_pay_cost)
    TextView tv_cost;

    @BindView(R.id.ll_pop_bianmin_pay)
    LinearLayout ll_pay_ways;

    @BindView(R.id.bt_pop_bianmin_pay_way)
    TextView tv_payways;

    @BindView(R.id.bt_pop_bianmin_pay)
    Button bt_post;

    @BindView(R.id.tv_discount)
    TextView tv_discount;

    public BianminPayPopWindow(Context context, float money, String orderId, String orderSn){
        this.context = context;
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.money = money;
        initalize();
    }

    private void initalize(){
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_bianmin_pay,null);
        // Must run before any bound field is touched; the generated
        // BianminPayPopWindow_ViewBinding fills the fields and wires send and hide.
        ButterKnife.bind(this,popupView);

        setContentView(popupView);
        initWindow();
        // The float is printed directly, so 12.5f shows as "￥ 12.5" and 30f as "￥ 30.0".
        tv_cost.setText("￥ " + money);

        ll_pay_ways.setOnClickListener(view -> showPayWays());

        // The request is asynchronous: until it succeeds, tv_quan has no click listener and no
        // discount is shown.
        loadQuanInfo();

    }

    private void loadQuanInfo() {
        // The amount is sent as its float text, for example 30.0f becomes "30.0".
        HttpUtils.getInstance().getSiteappApiServer().getBianminCanUseTicket(money + "",orderSn).http(new OnHttpListener<MyQuanListBean>() {
            @Override
            public void onSuccess(HttpBean<MyQuanListBean> bean) {
                // A null, missing or empty list leaves the coupon state untouched, so send then
                // falls back to an empty coupon id.
                if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0){
                    quanLists = bean.getData().getList();
                    tv_quan.setText(quanLists.get(quanPositon).getCouponName());
                    tv_quan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, SelectQuanActivity.class);
                            // The cast only succeeds if the list instance returned by the server
                            // layer is Serializable.
                            intent.putExtra("data",(Serializable) quanLists);
                            context.startActivity(intent);
                        }
                    });
                    updateMoney(quanLists.get(quanPositon).getMoney());
                }
            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }

    /**
     * The parameter is the discount, which shadows the field; 0 means no discount. Both values
     * pass through their decimal strings into BigDecimal, so 30.0 minus 5.5 gives exactly 24.5. A
     * discount larger than the amount gives a negative figure, because nothing clamps it.
     */
    private void updateMoney(float money){
        if (money != 0){
            float realMoney = new BigDecimal(Float.toString(this.money))
                    .subtract(new BigDecimal(Float.toString(money))).floatValue();
            tv_cost.setText("￥ " + realMoney);
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText("已优惠￥ " + money);
        }else {
            tv_cost.setText("￥ " + this.money);
            tv_discount.setVisibility(View.GONE);
        }


    }

    /**
     * Only the label changes here; send compares that label with "微信" to choose the payment
     * channel, so these strings must stay in step with send.
     */
    private void showPayWays(){
        final String[] items = { "微信","支付宝" };
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(context);
        listDialog.setTitle("选择支付方式");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                tv_payways.setText(items[which]);
            }
        });
        listDialog.show();
    }

    private void initWindow(){
        //设置宽高
        int width = context.getResources().getDisplayMetrics().widthPixels * 1/1;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //设置背景透明度
        backgroundAlpha((Activity)context, 0.8f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出框消失时，设置透明度为1，也就相当于窗口退出后重新进入还是关闭之前的样子
                backgroundAlpha((Activity)context, 1f);
            }
        });
    }

    /**
     * Sets the host activity window's alpha, as in initWindow; FLAG_DIM_BEHIND is added again and
     * never removed.
     */
    public void backgroundAlpha(Activity ac, float bgAlpha) {
        //该方法用于设置背景透明度

        //获取LayoutParams对象
        WindowManager.LayoutParams lp = ac.getWindow().getAttributes();
        //0.0为完全透明，1.0为完全不透明
        lp.alpha = bgAlpha;
        ac.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ac.getWindow().setAttributes(lp);
    }

    /**
     * Shows the window at the bottom and slides it up from one parent height below, over 200 ms,
     * speeding up as it goes.
     */
    public void showAtTop(View view) {
        //设置向上滑动动画
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f,
                Animation.RELATIVE_TO_PARENT,0f,
                Animation.RELATIVE_TO_PARENT,1.0f,
                Animation.RELATIVE_TO_PARENT,0.0f);
        //设置差值器
        animation.setInterpolator(new AccelerateInterpolator());
        //设置动画时间
        animation.setDuration(200);
        //获取控件在屏幕中的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        //设置PopupWindow具体显示位置
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //启动动画（从底部向上滑出）
        popupView.startAnimation(animation);
    }


    @OnClick(R.id.iv_pop_bianmin_pay_back)
    public void hide(){
        dismiss();
    }

    @OnClick(R.id.bt_pop_bianmin_pay)
    public void send(){
        String hongbaoId = "";
        try {
            // With an empty list or an index of -1, get throws, the exception is swallowed, and
            // hongbaoId goes out as "".
            hongbaoId = quanLists.get(quanPositon).getMemberCouponId() + "";
        }catch (Exception e){

        }
        (tv_payways.getText().toString().equals("微信")
                ? HttpUtils.getInstance().getNewCilianService()
                        .getPayUrl(orderId,"1",hongbaoId)
                : HttpUtils.getInstance().getNewCilianService()
                        .getPayUrl(orderId,"2",hongbaoId))
                .http(new OnHttpListener<PayUrlBean>() {
            @Override
            public void onSuccess(HttpBean<PayUrlBean> bean) {
                try {
                    // Any null along the nested getData chain throws here and shows a toast
                    // instead of opening the page.
                    WebViewUtils.open("订单支付",bean.getData().getData().getPayUrl(),context,"");
                }catch (Exception e){
                    T.show(context,"获取支付链接异常");
                }
                // The sheet is dismissed after any successful response, even when opening the URL
                // failed.
                dismiss();
            }

            @Override
            public void onFailure(HttpBean bean) {
                // On failure the sheet stays open, so the user can pay again.
                T.show(context,bean.getMsg());
            }
        });
    }

    /**
     * quanPositon is assigned before anything can throw. An out-of-range index therefore stays
     * stored, the exception is swallowed, and send later falls back to an empty coupon id.
     */
    public void updateQuan(int position){
        try {
            quanPositon = position;
            if (quanPositon == -1){
                tv_quan.setText("未选择优惠券");
                updateMoney(0);
            }else {
                // The amount is updated before the name, so a throwing get leaves both of them
                // unchanged.
                updateMoney(quanLists.get(quanPositon).getMoney());
                tv_quan.setText(quanLists.get(quanPositon).getCouponName());
            }
        }catch (Exception e){

        }

    }

}

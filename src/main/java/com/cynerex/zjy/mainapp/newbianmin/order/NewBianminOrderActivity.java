/*
 * Shows the order form for one local service, lets the user set quantity, address, time and a
 * coupon or VIP card, and submits the order before handing off to payment. The service bean passed
 * in the intent extra "data" only supplies an id: initData fetches the full detail, the discounts
 * in use and the candidate coupon and card lists, and reFreshMoney recomputes every price label
 * from that detail. initData runs again on each quantity change. Coupon selection and payment
 * return through onActivityResult (codes 1000 and 1001). The address and a close request arrive as
 * EventBus events.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.AddressItemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.AddressItemSelectedEvent;
import com.cynerex.zjy.mainapp.event.CloseBianminOrderViewEvent;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServiceDetailBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.view.conveniences.address.AddressActivity;
import com.cynerex.zjy.mainapp.view.newhome.card.ZjyVipCardBean;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.MyQuanBean;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.SelectQuanActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the order state in fields that the click handlers, the HTTP callbacks and onActivityResult
 * all read and overwrite. There is no other model object.
 */
public class NewBianminOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newbianmin_order;
    }

    /**
     * Built on first use by initCustomTimePicker and reused afterwards, so the picker dialog is
     * created at most once.
     */
    private TimePickerView pvTime;

    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.tv_title_bianmin_service)
    TextView tv_title;
    @BindView(R.id.sdv_item_bianmin_service_detail)
    SimpleDraweeView sdv;
    @BindView(R.id.tv_item_bianmin_service_detail_name)
    TextView tv_service_name;
    @BindView(R.id.tv_item_bianmin_service_detail_price)
    TextView tv_price;
    @BindView(R.id.ll_bianmin_service_address)
    LinearLayout ll_adress;
    @BindView(R.id.ll_bianmin_service_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_bianmin_service_time)
    TextView tv_time;
    @BindView(R.id.ed_bianmin_service_des)
    EditText ed_des;
    @BindView(R.id.tv_bianmin_service_price)
    TextView tv_price2;
    @BindView(R.id.ll_bianmin_service_quan)
    LinearLayout ll_quan;
    @BindView(R.id.tv_bianmin_service_quan_select)
    TextView tv_quan_select_name;
    @BindView(R.id.tv_bianmin_service_quan_price)
    TextView tv_quan_price;
    @BindView(R.id.tv_bianmin_service_all)
    TextView tv_price3;
    @BindView(R.id.tv_bianmin_service_final_pay)
    TextView tv_price4;
    @BindView(R.id.tv_bianmin_service_final_discount)
    TextView tv_discount;
    @BindView(R.id.bt_bianmin_service_pay)
    Button bt_pay;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_item_bianmin_service_detail_huodong_price)
    TextView tv_huodong_price;
    /**
     * Stays null until an AddressItemSelectedEvent arrives, and pay refuses to submit while it is
     * null.
     */
    private AddressItemBean addressItemBean;
    /**
     * A null value means no time has been picked; pay then replaces it with a fixed label before
     * sending.
     */
    String dateTime;
    @BindView(R.id.tv_newbianmin_order_jian)
    TextView tv_num_jian;
    @BindView(R.id.tv_newbianmin_order_num)
    TextView tv_num;
    @BindView(R.id.tv_newbianmin_order_add)
    TextView tv_num_add;
    /**
     * The quantity ordered. The minus handler stops it from going below 1, and every price in
     * reFreshMoney is multiplied by it.
     */
    int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sizes the top spacer to the status bar height, so content starts below the transparent
        // status bar set on the next line.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ViewUtils.setAndroidNativeLightStatusBar(this, false);

        findViewById(R.id.iv_back).setOnClickListener((v) -> {
            finish();
        });

        //选择时间
        ll_time.setOnClickListener((v) -> {
            if (pvTime == null) {
                initCustomTimePicker();
            }
            pvTime.show();
        });

        ll_quan.setOnClickListener((v) -> {
            selectQuan();
        });

        ll_adress.setOnClickListener((v) -> {
            AddressActivity.start(_act, 2);
        });

        bt_pay.setOnClickListener((v) -> {
            pay();
        });

        // Both quantity buttons refetch the detail after a change, because the request sends num
        // and the server's answer replaces the coupon and card in use.
        tv_num_add.setOnClickListener((v) -> {
            num = num + 1;
            updateNum();
            initData();
        });

        tv_num_jian.setOnClickListener((v) -> {
            if (num == 1) {
                return;
            }
            num = num - 1;
            updateNum();
            initData();
        });


        initData();
    }

    /**
     * Shows the quantity and greys the minus button at 1 to match the lower bound enforced in its
     * click handler.
     */
    private void updateNum() {
        tv_num.setText(num + "");

        if (num == 1) {
            tv_num_jian.setTextColor(getColorRes(R.color.app_divider));
        } else {
            tv_num_jian.setTextColor(getColorRes(R.color.black));
        }
    }

    /**
     * Checks the address first and login second, then posts the order with the ids of the fetched
     * detail, the address fields, the note, the time and the quantity.
     */
    private void pay() {
        if (addressItemBean == null) {
            T.show(_act, "请选择服务地址");
            return;
        }

        if (dateTime == null) {
            dateTime = "即时";
        }

        if (LoginManager.getUserInfo() == null) {
            T.show(_act, "请先登录");
            return;
        }

        // Either id may stay null. After onActivityResult at most one of myQuanBean and cardBean
        // is non-null, but after initData both may be set from the server's used coupon and card.
        String quanId = null;
        if (myQuanBean != null) {
            quanId = myQuanBean.getMemberCouponId() + "";
        }
        String cardId = null;
        if (cardBean != null) {
            cardId = cardBean.getId();
        }

        showLoad();
        HttpUtils.getInstance()
                .getNewCilianService()
                .postBianminOrder(data.getStoreId(),
                        data.getServiceId(),
                        data.getId(),
                        addressItemBean.getConsignee(),
                        addressItemBean.getPhone(),
                        addressItemBean.getRegionName(),
                        addressItemBean.getAddressName(),
                        ed_des.getText().toString(),
                        dateTime,
                        quanId,
                        cardId,
                        num)
                .http(new OnHttpListener<BianminPayBean>() {
                    @Override
                    public void onSuccess(HttpBean<BianminPayBean> res) {
                        hideLoad();
                        // Passes the server's pay bean and the chosen coupon's id (getCouponId,
                        // not the member coupon id sent above) to the payment screen, whose OK
                        // result closes this screen through request 1001.
                        Intent intent = new Intent(_act, BianminPayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", res.getData());
                        if (myQuanBean != null) {
                            bundle.putString("quanId", myQuanBean.getCouponId());
                        }
                        intent.putExtras(bundle);
                        _act.startActivityForResult(intent, 1001);
                    }

                    @Override
                    public void onFailure(HttpBean err) {
                        hideLoad();
                        T.show(_act, err.getMsg());
                    }
                });
    }

    /**
     * Receives the address picked in AddressActivity, which is started with mode 2. The trailing
     * spaces are only padding in the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressItemSelectedEvent(AddressItemSelectedEvent event) {
        addressItemBean = event.itemBean;
        tv_address.setText(addressItemBean.getAddressName() + "    ");
    }

    /**
     * Both lists are filled from the server detail in initData and passed unchanged to
     * SelectQuanActivity.
     */
    List<MyQuanBean> quanBeans;
    List<ZjyVipCardBean> cardBeans;

    private void selectQuan() {
        // The hint is shown only when both the coupon list and the card list are null or empty. If
        // either one has entries, the selector opens.
        if (quanBeans == null || quanBeans.size() < 1) {
            if (cardBeans == null || cardBeans.size() < 1) {
                T.show(_act, "暂无可用的优惠券");
                return;
            }
        }

        Intent intent = new Intent(_act, SelectQuanActivity.class);

        intent.putExtra("data", (Serializable) quanBeans);
        intent.putExtra("data2", (Serializable)cardBeans);

        _act.startActivityForResult(intent, 1000);
    }

    /**
     * Starts as the intent extra, then is replaced by the server response. reFreshMoney and pay
     * both depend on the server version.
     */
    BianminServiceDetailBean data;

    private void initData() {

        // Rereads the original extra on every call, so later quantity changes always query by the
        // id passed in, not by the last response.
        data = (BianminServiceDetailBean) getIntent().getExtras().get("data");
        if (data == null) {
            T.show(_act, "获取资源id失败");
            finish();
            return;
        }

        String id = data.getId();
        showLoad();
        HttpUtils.getInstance()
                .getCivilianService()
                .getShopServiceDetail(id, num)
                .http(new OnHttpListener<BianminServiceDetailBean>() {
                    @Override
                    public void onSuccess(HttpBean<BianminServiceDetailBean> res) {
                        hideLoad();

                        data = res.getData();

                        // Overwrites any coupon or card the user chose earlier with the ones the
                        // server reports as used for this quantity.
                        myQuanBean = data.getUsedCoupon();
                        cardBean = data.getUsedCard();
                        quanBeans = data.getCouponList();
                        cardBeans = data.getCardList();

                        tv_title.setText(data.getServiceName());
                        sdv.setImageURI(data.getServiceLogo());
                        tv_service_name.setText(data.getServiceName());
                        // Passes the coupon in use so reFreshMoney takes its coupon branch when
                        // one is present.
                        reFreshMoney(myQuanBean);

                    }

                    @Override
                    public void onFailure(HttpBean err) {
                        hideLoad();
                        T.show(_act, err.getMsg());
                    }
                });
    }

    MyQuanBean myQuanBean;
    ZjyVipCardBean cardBean;

    /**
     * Request 1000 returns from the coupon/card selector and request 1001 returns from payment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 && resultCode == RESULT_OK) {

            // An OK result without an intent clears both discounts and redraws prices with none
            // applied.
            if (data == null) {
                myQuanBean = null;
                cardBean = null;
                reFreshMoney(null);
                return;
            }
            myQuanBean = (MyQuanBean) data.getSerializableExtra("data");

            // A type 2 entry stands for a VIP card. It is matched to cardBeans by comparing the
            // card id with the entry's coupon id, and then myQuanBean is cleared so only the card
            // applies.
            if (myQuanBean.getType() == 2) {
                //vip卡
                for (int i = 0; i < cardBeans.size(); i++) {
                    // If no card matches, cardBean keeps its previous value and the prices are not
                    // redrawn.
                    if (cardBeans.get(i).getId().equals(myQuanBean.getCouponId())) {
                        cardBean = cardBeans.get(i);
                        reFreshMoney(null);
                    }
                }
                myQuanBean = null;
            } else {
                cardBean = null;
                reFreshMoney(myQuanBean);
            }
        }

        // Payment finished with OK, so this screen reports OK to its caller and closes.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The parameter shadows the field, so callers pick the branch. Passing null falls through to
     * the card check, and then to the no-discount case.
     */
    private void reFreshMoney(MyQuanBean myQuanBean) {
        // Service type 1 charges the list price. Any other type charges the activity price, and
        // the list price is shown struck through.
        if (data.getServiceType() == 1) {
            tv_huodong_price.setVisibility(View.GONE);
            tv_price.setText(data.getServicePrice() + data.getPriceUnit());
            String p = String.format("%.2f", data.getServicePrice() * num);
            tv_price2.setText("¥" + p);
            if (myQuanBean != null) {
                tv_quan_select_name.setVisibility(View.VISIBLE);
                tv_quan_select_name.setText("(" + myQuanBean.getCouponName() + ")");
                tv_quan_price.setText("-¥" + myQuanBean.getMoney() + "  ");
                tv_quan_price.setTextColor(getColorRes(R.color.bianmincolorPrimary));
                // A coupon subtracts a fixed amount once, not per unit. Price 50, num 2, coupon 10
                // gives 100.00 subtotal and 90.00 to pay.
                String p2 = String.format("%.2f", data.getServicePrice() * num - myQuanBean.getMoney());

                tv_price3.setText("¥" + p2 + "  ");
                tv_price4.setText("¥" + p2 + "  ");
                tv_discount.setText("已优惠¥" + myQuanBean.getMoney());

            } else if (cardBean != null) {
                tv_quan_select_name.setVisibility(View.VISIBLE);
                tv_quan_select_name.setText("(" + cardBean.getCardName() + ")");

                // A card discount is a multiplier. Price 50, num 2, discount 0.8 gives a saving of
                // 50*0.2*2 = 20.00 and a total of 80.00.
                String cheap = String.format("%.2f", data.getServicePrice() * (1 - cardBean.getDiscount()) * num);

                tv_quan_price.setText("-¥" + cheap + "  ");
                tv_quan_price.setTextColor(getColorRes(R.color.bianmincolorPrimary));

                String p2 = String.format("%.2f", data.getServicePrice() * num * cardBean.getDiscount());
                tv_price3.setText("¥" + p2 + "  ");
                tv_price4.setText("¥" + p2 + "  ");
                tv_discount.setText("已优惠¥" + cheap);
            } else {
                tv_quan_select_name.setVisibility(View.GONE);
                tv_quan_price.setText("未选择优惠券   ");
                tv_quan_price.setTextColor(getColorRes(R.color.gray_transparent_65));

                tv_price3.setText("¥" + String.format("%.2f", data.getServicePrice() * num) + "  ");
                tv_price4.setText("¥" + String.format("%.2f", data.getServicePrice() * num) + "  ");
                tv_discount.setText("已优惠¥" + 0);
            }

        } else {
            //活动
            tv_huodong_price.setVisibility(View.VISIBLE);

            tv_price.setText(data.getServicePrice() + data.getPriceUnit());
            // Setting the flags replaces the paint's existing flags with strike-through plus
            // anti-aliasing.
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_huodong_price.setText(data.getDiscountPrice() + data.getPriceUnit());

            // The same three discount cases as above, applied to the activity price instead of the
            // list price.
            String p = String.format("%.2f", data.getDiscountPrice() * num);
            tv_price2.setText("¥" + p);

            if (myQuanBean != null) {
                tv_quan_select_name.setVisibility(View.VISIBLE);
                tv_quan_select_name.setText("(" + myQuanBean.getCouponName() + ")");
                tv_quan_price.setText("-¥" + myQuanBean.getMoney() + "  ");
                tv_quan_price.setTextColor(getColorRes(R.color.bianmincolorPrimary));

                String p2 = String.format("%.2f", data.getDiscountPrice() * num - myQuanBean.getMoney());
                tv_price3.setText("¥" + p2 + "  ");
                tv_price4.setText("¥" + p2 + "  ");
                tv_discount.setText("已优惠¥" + myQuanBean.getMoney());

            } else if (cardBean != null) {
                tv_quan_select_name.setVisibility(View.VISIBLE);
                tv_quan_select_name.setText("(" + cardBean.getCardName() + ")");

                String cheap = String.format("%.2f", data.getDiscountPrice() * (1 - cardBean.getDiscount()) * num);

                tv_quan_price.setText("-¥" + cheap + "  ");
                tv_quan_price.setTextColor(getColorRes(R.color.bianmincolorPrimary));

                String p2 = String.format("%.2f", data.getDiscountPrice() * num * cardBean.getDiscount());
                tv_price3.setText("¥" + p2 + "  ");
                tv_price4.setText("¥" + p2 + "  ");
                tv_discount.setText("已优惠¥" + cheap);
            } else {
                tv_quan_select_name.setVisibility(View.GONE);
                tv_quan_price.setText("未选择优惠券   ");
                tv_quan_price.setTextColor(getColorRes(R.color.gray_transparent_65));
                tv_price3.setText("¥" + String.format("%.2f", data.getDiscountPrice() * num) + "  ");
                tv_price4.setText("¥" + String.format("%.2f", data.getDiscountPrice() * num) + "  ");
                tv_discount.setText("已优惠¥" + 0);
            }

        }
    }

    /**
     * Picks year, month, day and hour only (minutes and seconds are off) in a dialog anchored to
     * the bottom of the screen.
     */
    private void initCustomTimePicker() {
        pvTime = new TimePickerBuilder(_act, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH点");

                Date d2 = new Date(System.currentTimeMillis());

                // Accepts times no more than one minute before now. A pick at 10:00 when it is
                // 10:00:40 passes, but 09:00 is rejected with a toast and dateTime is left
                // unchanged.
                if (date.getTime() + 60 * 1000 >= d2.getTime()) {
                    String s = format.format(date);
                    tv_time.setText(s + "   ");
                    dateTime = s;
                } else {
                    Toast.makeText(_act, "预约服务时间不能早于下单时间", Toast.LENGTH_SHORT).show();
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The dialog exists because isDialog(true) is set. Its container is stretched to full
        // width and moved to the bottom edge.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Lets another screen close this order form through an EventBus post, handled on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseBianminOrderViewEvent e) {
        finish();
    }
}

/*
 * Shows one coupon's details, fetched with the code passed in the launching intent, and draws its
 * QR code. For dynamic coupons it also runs a 60-second countdown that fetches the data again when
 * it reaches zero. onCreate reads the code and calls initData, and a successful response goes to
 * showData, which fills the views. For a dynamic coupon, showData posts refreshRunnable, and each
 * tick calls reFreshTime, which reposts itself every second until the count reaches zero and then
 * calls initData again, closing the loop. onDestroy recycles the QR bitmap and removes the pending
 * runnable so the loop stops.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TimeUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import hc.mhis.paic.com.essclibrary.scancode.DisplayUtil;

import org.xutils.x;

public class QuanDetailActivity extends BaseActivity {
    @BindView(R.id.tv_quan_detail_name)
    TextView tv_name;
    @BindView(R.id.tv_quan_detail_des)
    TextView tv_des;
    @BindView(R.id.iv_quan_detail)
    ImageView iv_code;
    @BindView(R.id.tv_quan_detail_date)
    TextView tv_date;
    @BindView(R.id.tv_quan_detail_name2)
    TextView tv_name2;
    @BindView(R.id.tv_quan_detail_money)
    TextView tv_money;
    @BindView(R.id.tv_quan_detail_address)
    TextView tv_address;
    @BindView(R.id.tv_quan_detail_used)
    TextView tv_used;
    @BindView(R.id.tv_quan_detail_left_use)
    TextView tv_left;
    @BindView(R.id.tv_quan_detail_detail)
    TextView tv_detial;
    @BindView(R.id.tv_quan_detail_username)
    TextView tv_username;
    @BindView(R.id.tv_quan_detail_idcard)
    TextView tv_idcard;
    @BindView(R.id.rl_quan_detail_time)
    RelativeLayout rl_time;
    @BindView(R.id.tv_quan_detail_time)
    TextView tv_refresh_time;
    @BindView(R.id.ll_quan_hexiao_num2)
    LinearLayout ll_money2;
    @BindView(R.id.ll_quan_detail_idcard)
    LinearLayout ll_idcard;
    @BindView(R.id.ll_quan_detail_realname)
    LinearLayout ll_realname;
    @BindView(R.id.ll_quan_detail_used_num)
    LinearLayout ll_used_num;
    @BindView(R.id.ll_quan_detail_left_num)
    LinearLayout ll_left_num;
    @BindView(R.id.ll_quan_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_quan_detail_rule)
    LinearLayout ll_rule;

    /**
     * Coupon code from the "code" intent extra, sent with the first request and with every
     * refresh.
     */
    String code;
    Bitmap code_bp;

    /**
     * Countdown length in seconds between refreshes; refresh_time counts down from it and is reset
     * to it before each new request.
     */
    int REFRESH_TIME_DATA = 60;
    int refresh_time = REFRESH_TIME_DATA;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_quan_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("优惠券详情");
        code=getIntent().getStringExtra("code");
        initData();
    }

    private void initData() {
        HttpUtils.getInstance().getTicketApiServer()
        .getTicketDetail(code)
        .http(new OnHttpListener<QuanDetailBean>() {
            @Override
            public void onSuccess(HttpBean<QuanDetailBean> object) {
                // A success with no data fills nothing and posts no tick, so during a refresh the
                // countdown halts at zero.
                if(object.getData()!=null){
                    showData(object.getData());
                }
            }
            @Override
            public void onFailure(HttpBean object) {
                T.show(_act,object.getMsg());
                // The countdown panel becomes visible only once a dynamic coupon has been shown,
                // so a failed refresh keeps ticking from the reset value of 60 and retries at the
                // next zero; a failed first load schedules nothing.
                if(rl_time.getVisibility()==View.VISIBLE){
                    x.task().postDelayed(refreshRunnable,1000);
                }
            }
        });
    }

    private void showData(QuanDetailBean data) {
        //优惠券类型
        if(data.getIsDynamic()==1){
            rl_time.setVisibility(View.VISIBLE);
            x.task().postDelayed(refreshRunnable,1000);
        }
        tv_name.setText(data.getTicketName());
        tv_name2.setText(data.getTicketName());
        tv_money.setText("¥"+data.getFaceValue());
        if(TextUtils.isEmpty(data.getExamineAddress())){
            ll_address.setVisibility(View.GONE);
        }else{
            ll_address.setVisibility(View.VISIBLE);
        }
        tv_address.setText(data.getExamineAddress());
        tv_used.setText(data.getExaminedNum()+"");
        // A limit of exactly 1 hides both the used and remaining rows. Otherwise remaining is
        // limit minus used, e.g. limit 5 and used 2 shows 3.
        if(data.getExamineNumLimit()==1){
            ll_used_num.setVisibility(View.GONE);
            ll_left_num.setVisibility(View.GONE);
        }else{
            ll_used_num.setVisibility(View.VISIBLE);
            ll_left_num.setVisibility(View.VISIBLE);
        }
        int left=data.getExamineNumLimit()-data.getExaminedNum();
        tv_left.setText(left+"");
        tv_des.setText(data.getExamineLimit());
        if(TextUtils.isEmpty(data.getExamineRule())){
            ll_rule.setVisibility(View.GONE);
        }else{
            ll_rule.setVisibility(View.VISIBLE);
        }
        tv_detial.setText(data.getExamineRule());
        // Each time is cut to its first 16 characters, so both values must be non-null and at
        // least that long; otherwise this line throws before the QR code is drawn.
        tv_date.setText("有效期："+data.getUseStartTime().substring(0,16)+"~"+data.getUseEndTime().substring(0,16));

        int ms = DisplayUtil.dip2px(_act, 120);
        // Anything thrown from here on, a null qrDetail included, skips the real-name and
        // face-value sections and shows the QR-failure toast.
        try {
            code_bp = CodeCreator.createQRCode(data.getQrDetail().getQrCode(),ms,ms, null);
            iv_code.setImageBitmap(code_bp);
            if(data.getRealNameSign()==1){
                ll_idcard.setVisibility(View.VISIBLE);
                ll_realname.setVisibility(View.VISIBLE);
                tv_username.setText(data.getRealName());
                StringBuffer sb=new StringBuffer(data.getIdCard()==null?"":data.getIdCard());
                // Keeps the first 6 and last 4 characters and puts ten asterisks between them,
                // e.g. an 18-character number becomes 6 + 10 + 4 = 20 characters; values under 10
                // characters are shown unchanged.
                if(sb.length()>=10){
                    sb.replace(6,sb.length()-4,"**********");
                }
                tv_idcard.setText(sb);
            }
            if(data.getFaceValueSign()!=1){//不展示核销张数
                ll_money2.setVisibility(View.GONE);
            }else{
                ll_money2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            T.show(_act,"生成二维码失败");
        }
    }
    /**
     * Decrements and shows the remaining time once a second, and stops if the activity is
     * finishing. At zero it resets the count and starts a new request instead of scheduling a
     * tick; showData or onFailure posts the next one.
     */
    private void reFreshTime() {
        if(isFinishing()){
            return;
        }
        refresh_time--;
        tv_refresh_time.setText(TimeUtils.formatSecondTime(refresh_time*1000));
        if(refresh_time==0){
            refresh_time=REFRESH_TIME_DATA;
            initData();
        }else{
            x.task().postDelayed(refreshRunnable,1000);
        }
    }
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            reFreshTime();
        }
    };
    @Override
    public void onDestroy() {
        if(code_bp!=null){
            code_bp.recycle();
        }
        // Removing the pending tick keeps the countdown loop from reaching a destroyed activity.
        x.task().removeCallbacks(refreshRunnable);
        super.onDestroy();
    }
}

/*
 * Redeem confirmation screen for items priced in score plus money. It reads the item's id, score,
 * title, image URL, jump URL and price from intent extras, then shows the plain "score积分+¥price"
 * text in one view and a styled copy in another. The redeem click takes the same two-way path as
 * the score-only screen: a missing, zero or unparsable price sends the score-only request, and any
 * other price requests a money order and opens its pay URL in a web view. A
 * ScoreDuihuanSuccessEvent finishes the screen.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.event.ScoreDuihuanSuccessEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreGoodsMoneyDuihuanActivity extends BaseActivity {
    @BindView(R.id.sdv_score_duiruan)
    SimpleDraweeView sdv;
    @BindView(R.id.tv_score_duiruan)
    TextView tv_title;
    @BindView(R.id.tv_score_duiruan_num)
    TextView tv_num;
    @BindView(R.id.tv_score_money_pay)
    TextView tv_money;
    String id;
    String score;
    String title;
    String imgUrl;
    String useUrl;
    String price;
    /**
     * Built in onCreate and set on tv_money; the field keeps the styled text for the activity's
     * lifetime.
     */
    SpannableString spannableString;

    @OnClick(R.id.bt_score_duiruan)
    public void duijhuan() {
        // Each callback path calls hideLoad before anything else, so the loader clears on every
        // outcome.
        showLoad();
        // For example, price "9.9" selects the money request, while "0", a missing extra or "abc"
        // (parsed as 0 by the catch) all select the score-only request.
        Double d=null;
        if (price!=null){
            try {
                d=Double.valueOf(price);
            }catch (Exception e){
                d=0d;
            }
        }
        // Null must be checked before d==0, whose unboxing would throw on a null Double.
        if (d==null||d==0){
            HttpUtils.getInstance().getSiteappApiServer().duihuanScoreGoods(id).http(new OnHttpListener<ScoreDuihuanSuccessBean>() {
                @Override
                public void onSuccess(HttpBean<ScoreDuihuanSuccessBean> data) {
                    hideLoad();
                    // Only the first order item is consulted; anything null or empty shows the
                    // server message instead.
                    if (data.getData() != null && data.getData().getOrderItems() != null && data.getData().getOrderItems().size() > 0) {
                        toDuihuanSuccessAct(data.getData().getOrderItems().get(0));
                    }else {
                        T.show(_act,data.getMsg());
                    }
                }

                @Override
                public void onFailure(HttpBean error) {
                    hideLoad();
                    T.show(_act,error.getMsg());
                }
            });
        }else{
            HttpUtils.getInstance().getSiteappApiServer().duihuanScoreGoodsWithMoney(id).http(new OnHttpListener<ScoreDuihuanMoneySuccessBean>() {
                @Override
                public void onSuccess(HttpBean<ScoreDuihuanMoneySuccessBean> data) {
                    hideLoad();
                    if (data.getData() != null && data.getData().getOrderList() != null && data.getData().getOrderList().size() > 0) {
                        // The payment continues inside the web page; this activity takes no
                        // further step after opening it.
                        WebViewUtils.open("支付", data.getData().getOrderList().get(0).getPayUrl(), _act, null);
                    }else {
                        T.show(_act,data.getMsg());
                    }
                }

                @Override
                public void onFailure(HttpBean error) {
                    hideLoad();
                    T.show(_act,error.getMsg());
                }
            });
        }

    }

    private void toDuihuanSuccessAct(ScoreDuihuanSuccessBean.OrderItemsBean bean) {
        Intent intent = new Intent(_act, SuccessDuihuanActivity.class);
        intent.putExtra("jumpUrl",bean.getUseUrl());
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_main_money_duihuan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("确认兑换").setBack();
        id=getIntent().getStringExtra("id");
        score=getIntent().getStringExtra("score");
        title=getIntent().getStringExtra("title");
        imgUrl=getIntent().getStringExtra("img");
        useUrl=getIntent().getStringExtra("jumpurl");
        price=getIntent().getStringExtra("price");

        sdv.setImageURI(imgUrl);
        tv_title.setText(title);
        String s=score+"积分"+"+¥"+price;
        spannableString=new SpannableString(s);
        // The joiner is always concatenated, so indexOf never returns -1; the first occurrence
        // wins. Example: score "100" and price "9.9" give "100积分+¥9.9", where indexOf is 3 and the
        // end is 7, covering exactly the four joiner characters.
        int indexOf = s.indexOf("积分+¥");
        int lastIndexOf=indexOf+4;
        // The joiner's size is derived from the display's scaledDensity and passed as pixels.
        AbsoluteSizeSpan absoluteSizeSpened = new AbsoluteSizeSpan((int) (9 * getResources().getDisplayMetrics().scaledDensity), false);
        spannableString.setSpan(absoluteSizeSpened, indexOf,lastIndexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A SpannableString's text cannot change, so the differing inclusive and exclusive flags
        // on these two spans make no visible difference.
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(styleSpan,indexOf,lastIndexOf, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // tv_num gets the unstyled string, and only tv_money shows the smaller joiner.
        tv_num.setText(s);
        tv_money.setText(spannableString);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(ScoreDuihuanSuccessEvent event) {
        finish();
    }
}

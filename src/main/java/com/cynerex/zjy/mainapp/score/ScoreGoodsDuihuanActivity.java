/*
 * Confirmation screen for redeeming a score item. onCreate reads the item's id, score, title,
 * image URL, jump URL and price from intent extras and shows the image, title and score. A click
 * on the redeem button runs duijhuan, which uses price to choose between a score-only redeem
 * request and a request that also takes money. A score-only success opens SuccessDuihuanActivity
 * for the first order item, and a money success opens a web pay page for the first order. The
 * screen finishes whenever a ScoreDuihuanSuccessEvent reaches updateShowFragment.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Intent;
import android.os.Bundle;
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

public class ScoreGoodsDuihuanActivity extends BaseActivity {
    @BindView(R.id.sdv_score_duiruan)
    SimpleDraweeView sdv;
    @BindView(R.id.tv_score_duiruan)
    TextView tv_title;
    @BindView(R.id.tv_score_duiruan_num)
    TextView tv_num;
    /**
     * These are filled from extras in onCreate; id is sent with either redeem request, and price
     * decides which request is used.
     */
    String id;
    String score;
    String title;
    String imgUrl;
    String useUrl;
    String price;

    @OnClick(R.id.bt_score_duiruan)
    public void duijhuan() {
        // Every callback path below calls hideLoad first, so the loader clears on success, on
        // failure and on empty data alike.
        showLoad();
        // d stays null when there is no price extra, and an unparsable price becomes 0. Both cases
        // take the score-only branch: "0", "abc" and a missing extra go score-only, while "12.5"
        // goes to the money request.
        Double d=null;
        if (price!=null){
            try {
                d=Double.valueOf(price);
            }catch (Exception e){
                d=0d;
            }
        }
        // The null test must come first because d==0 unboxes d and would throw on null.
        if (d==null||d==0){
            HttpUtils.getInstance().getSiteappApiServer().duihuanScoreGoods(id).http(new OnHttpListener<ScoreDuihuanSuccessBean>() {
                @Override
                public void onSuccess(HttpBean<ScoreDuihuanSuccessBean> data) {
                    hideLoad();
                    // Only the first order item is used; null data, a null list or an empty list
                    // falls through to showing the server message.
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
                        // The first order's pay URL opens in a web view titled "支付"; this screen
                        // does nothing more with the payment.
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

    /**
     * The item's use URL travels to the success screen under the extra key "jumpUrl".
     */
    private void toDuihuanSuccessAct(ScoreDuihuanSuccessBean.OrderItemsBean bean) {
        Intent intent = new Intent(_act, SuccessDuihuanActivity.class);
        intent.putExtra("jumpUrl",bean.getUseUrl());
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_main_duihuan;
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
        // A missing score extra is concatenated as the text "null".
        tv_num.setText(score+"积分");
    }

    /**
     * Runs on the main thread because it calls finish; any posted success event closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(ScoreDuihuanSuccessEvent event) {
        finish();
    }
}

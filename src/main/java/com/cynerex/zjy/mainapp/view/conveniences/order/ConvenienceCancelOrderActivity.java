/*
 * A screen for cancelling an order. It reads the order id from the intent and quietly preloads the
 * cancel reasons on create. The user picks one reason in a single-choice dialog, may add a remark,
 * and then submits. If the reasons are not loaded when the chooser is tapped, it fetches them
 * again with isShow set to true, which opens the chooser once data arrives. A successful cancel
 * posts a ConvenienceUpdateOrderEvent and closes the screen.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.CancelReasonBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.ConvenienceUpdateOrderEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConvenienceCancelOrderActivity extends BaseActivity {

    /**
     * This key is shared by start and onCreate.
     */
    private static final String EXTRA_ORDER_ID = "order_id";

    @BindView(R.id.view_news_top)
    View view_top;

    @BindView(R.id.tv_choose)
    TextView tv_choose;

    @BindView(R.id.edit_remark)
    EditText cancelReason;

    List<CancelReasonBean> reasonBeans;

    /**
     * -1 leaves the dialog with no preselected item; afterwards it holds the last chosen index.
     */
    private int checkedItemPosition = -1;

    /**
     * cancelReasonId stays null until a reason is chosen, and cancelOrder refuses to submit while
     * it is null.
     */
    private String orderId, cancelReasonId = null;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ConvenienceCancelOrderActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The top spacer gets exactly the status bar's height in pixels.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);

        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // false means a failed preload shows no toast and opens no dialog; the next tap on the
        // chooser retries.
        initCancelreason(false);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }
    /**
     * isShow separates a user-initiated load, which reports errors and opens the chooser, from the
     * silent preload.
     */
    private void initCancelreason(boolean isShow) {
        showLoad();
        HttpUtils.getInstance()
                .getCivilianService()
                .cancelreason()
                .http(new OnHttpListener<List<CancelReasonBean>>() {

                    @Override
                    public void onSuccess(HttpBean<List<CancelReasonBean>> bean) {
                        hideLoad();
                        // May be null or empty, in which case the next chooser tap fetches again.
                        reasonBeans = bean.getData();
                        // only reopen the chooser when there is something to choose, otherwise it would reload forever
                        if (isShow && reasonBeans != null && reasonBeans.size() > 0) {
                            cancelreasonBtn();
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        hideLoad();
                        if (isShow) {
                            // Only user-initiated loads report failure, so a failed preload stays
                            // silent.
                            T.show(_act, bean.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.tv_choose, R.id.tv_choose_btn})
    public void cancelreasonBtn() {
        // The reason texts are mapped in list order, so the dialog's which index lines up with
        // reasonBeans; blockingGet returns at once, because the source is an in-memory list.
        if (reasonBeans != null && reasonBeans.size() > 0) {
            // 建立数据源
            String[] reason = Observable.fromIterable(reasonBeans)
                    .map(CancelReasonBean::getCancelReason)
                    .toList()
                    .blockingGet()
                    .toArray(new String[reasonBeans.size()]);
            new AlertDialog.Builder(this).setTitle("请选择")
                    .setSingleChoiceItems(reason, checkedItemPosition, (dialog, which) -> {
                        checkedItemPosition = which;
                        // Both the id sent to the server and the index used to preselect the next
                        // dialog are updated together.
                        cancelReasonId = reasonBeans.get(which).getId();
                        TVUtils.setText(tv_choose, reason[checkedItemPosition]);
                        dialog.dismiss();
                    }).show();
        } else {
            initCancelreason(true);
        }
    }

    @OnClick(R.id.btn_cancelorder)
    void cancelOrder() {
        // The reason is required, while the remark is optional and may be sent empty after
        // trimming.
        if (cancelReasonId == null) {
            Toast.makeText(this, "请选择原因", Toast.LENGTH_LONG).show();
            return;
        }
        String cReason = cancelReason.getText().toString().trim();
        showLoad();
        HttpUtils.getInstance()
                .getNewbianminServer()
                .cancelorder(orderId, cancelReasonId, cReason)
                .http(new OnHttpListener<String>() {

                    @Override
                    public void onSuccess(HttpBean<String> bean) {
                        hideLoad();
                        Toast.makeText(_act, "取消成功.如果商家接单，请等待商家确认", Toast.LENGTH_SHORT).show();
                        // Subscribers elsewhere receive this event so they can refresh their order
                        // data before this screen closes.
                        EventBus.getDefault().post(new ConvenienceUpdateOrderEvent(1));
                        finish();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // On failure the loader is hidden and the message is shown; the screen
                        // stays open.
                        hideLoad();
                        T.show(_act, bean.getMsg());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Every view the generated binding requires must be present in this layout, or binding
        // throws.
        return R.layout.activity_convenience_cancel_order;
    }
}

/*
 * Bottom popup that loads the group list from the server, lets the user tick groups and follows
 * the ticked ones in one request. Construction inflates the layout, binds the RecyclerView and
 * button through ButterKnife, starts the list request and sets window size and dimming; showAtTop
 * then shows it at the bottom of the screen with a slide-up animation. The list field is shared
 * with ShequnFollowPopAdapter, which toggles each item's check flag, and the button handler reads
 * those flags. The dimming applied during setup is undone by the dismiss listener.
 */
package com.cynerex.zjy.mainapp.siteapp.tuijian;

import android.app.Activity;
import android.content.Context;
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
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.siteapp.bean.QunZuListBean;
import com.cynerex.zjy.mainapp.siteapp.bean.QunzuBean;
import com.cynerex.zjy.mainapp.siteapp.qunzu.QunZuRefrershEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShequnGuanzhuPopWindow extends PopupWindow {

    private Context context;
    @BindView(R.id.rv_shequn_guanzhu_pop)
    RecyclerView rv;
    /**
     * Starts empty so the button handler can loop before the request returns; the response list
     * replaces it wholesale.
     */
    List<QunzuBean> qunzuList = new ArrayList<>();
    @BindView(R.id.bt_shequn_guanzhu_pop)
    Button bt;
    private View popupView;
    private TranslateAnimation animation;

    public ShequnGuanzhuPopWindow(Context context) {
        this.context = context;
        initalize();
    }

    private void initalize() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        popupView = mInflater.inflate(R.layout.pop_shequn_guanzhu, null);
        // Binding must come before initData, which sets the button listener and later uses rv.
        ButterKnife.bind(this, popupView);
        this.setContentView(popupView);
        initData();
        initWindow();
    }

    private void initData() {

        HttpUtils.getInstance().getShequnApiServer().getQunZuList()
                .http(new OnHttpListener<QunZuListBean>() {
                    @Override
                    public void onSuccess(HttpBean<QunZuListBean> bean) {
                        // A null list from the server becomes an empty one, so the button loop
                        // never meets null.
                        qunzuList = bean.getData().getList() != null ? bean.getData().getList() : new ArrayList<>();
                        // With no groups the adapter is never set and the list area stays blank.
                        if (qunzuList != null && qunzuList.size() > 0) {
                            rv.setLayoutManager(new LinearLayoutManager(context));
                            rv.setAdapter(new ShequnFollowPopAdapter(context, qunzuList));
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // A failed load closes the popup, which also restores the background alpha
                        // through the dismiss listener.
                        dismiss();
                    }
                });

        bt.setOnClickListener(v -> {
            // Builds a pipe-terminated id string from checked items: ids 3 and 7 checked give
            // "3|7|"; nothing checked leaves it empty, and that is still sent.
            String ids = "";
            for (int i = 0; i < qunzuList.size(); i++) {
                if (qunzuList.get(i).isCheck()) {
                    ids += qunzuList.get(i).getId() + "|";
                }
            }
            HttpUtils.getInstance().getShequnApiServer().followQunZus(ids).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean bean) {
                    // Both outcomes post the refresh event, so subscribers reload the groups
                    // whatever the server answered.
                    EventBus.getDefault().post(new QunZuRefrershEvent());
                }

                @Override
                public void onFailure(HttpBean bean) {
                    EventBus.getDefault().post(new QunZuRefrershEvent());
                }
            });
            // Closes at once, without waiting for the follow request to finish.
            dismiss();
        });

    }

    private void initWindow() {
        // 设置宽度
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 是否聚焦
        this.setFocusable(true);
        // 点击外部关闭
        this.setOutsideTouchable(true);
        //设置键盘不遮挡
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 刷新状态
        this.update();
        // 设置弹出窗体背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Dims the host at construction time rather than when shown; the cast requires the context
        // to be an Activity.
        backgroundAlpha((Activity) context, 0.8f);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }

        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Lowering alpha on the activity window's attributes fades the whole activity behind the
        // popup: 0.8 during setup, 1 again on dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtTop(View view) { //设置动画
        // Only Y moves: from one parent height below (1) to the final place (0), so the content
        // slides up into view.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(500);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge of the window holding
        // the given view.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);
    }
}

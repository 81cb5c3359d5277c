/*
 * A full-width popup that lists the user's insurance cards. The constructor inflates
 * pop_add_yibao_card and binds the close icon and RecyclerView. It then sizes the window, dims the
 * host activity and requests the card list, and the response fills the RecyclerView through
 * YibaoCardAdapter. showAtTop centres the popup with a slide-up animation. Dismissing restores the
 * host window's full opacity. The Context must be an Activity, because initWindow casts it.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;

public class YibaoAddPopwindow extends PopupWindow {

    /**
     * Also used as the Activity whose window is dimmed and restored, so it must be an Activity
     * instance.
     */
    private Context context;
    private View popupView;
    private TranslateAnimation animation;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.rv_pop_yuibao_addcard)
    RecyclerView rv;

    public YibaoAddPopwindow(Context context) {
        this.context = context;
        initalize();
    }

    /**
     * The order matters: the views are bound before initData uses rv and iv_close, and the window
     * is configured before the list request starts.
     */
    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_add_yibao_card, null);
        ButterKnife.bind(this, popupView);
        setContentView(popupView);
        initWindow();
        initData();
    }

    private void initData() {
        HttpUtils.getInstance().getSiteappApiServer().getYiBaoList().http(new OnHttpListener<YiBaoListBean>() {
            @Override
            public void onSuccess(HttpBean<YiBaoListBean> httpBean) {
                // A null body or list leaves the RecyclerView without an adapter, so nothing is
                // listed.
                if (httpBean.getData() != null && httpBean.getData().getList() != null) {
                    // The adapter receives the response list itself and removes entries from it
                    // when a card is unbound.
                    YibaoCardAdapter adapter = new YibaoCardAdapter(context, httpBean.getData().getList());
                    rv.setLayoutManager(new LinearLayoutManager(context));
                    rv.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(HttpBean httpBean) {

                T.show(context, httpBean.getMsg());
            }
        });
        // The close listener is set right after the request starts, so closing works while the
        // list is still loading.
        iv_close.setOnClickListener(v -> {
            dismiss();
        });

    }

    private void initWindow() {
        // Multiplying by 1 keeps the full screen width in pixels.
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it and triggers
        // the dismiss listener below.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims the host to 0.8 alpha as soon as the popup is constructed, not when it is shown.
        backgroundAlpha((Activity) context, 0.8f);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Resets the host window to fully opaque; the dim-behind flag added in
                // backgroundAlpha stays set.
                backgroundAlpha((Activity) context, 1f);

            }
        });
    }

    /**
     * Changes the alpha of the whole host window, where 1f is opaque and 0.8f is slightly
     * see-through, and applies it by writing the attributes back.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    public void showAtTop(View v) {
        // The start Y is one parent height down (1.0) and the end Y is its own place (0.0), so the
        // content slides up into view over 200 ms with an accelerating motion.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        int[] position = new int[2];
        v.getLocationOnScreen(position);
        // Gravity.CENTER with zero offsets centres the popup on screen; v only supplies the window
        // to attach to.
        this.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupView.startAnimation(animation);
    }


}

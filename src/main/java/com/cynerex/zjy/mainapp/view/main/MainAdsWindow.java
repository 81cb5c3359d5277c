/*
 * A popup that shows one ad image across the full screen width over a dimmed activity. Building it
 * inflates the layout, loads the image, dims the host window, configures the popup and reports a
 * show event to the server. The close icon reports a delete event and dismisses the popup. Tapping
 * the image reports a click, jumps by the ad's page code and dismisses. Every dismissal restores
 * the window alpha to 1. The context must be an Activity because it is cast to one. showAtCenter
 * displays the popup with a slide-up animation.
 */
package com.cynerex.zjy.mainapp.view.main;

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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.AdInfoBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

public class MainAdsWindow extends PopupWindow {


    private Context context;
    private View popupView;
    private TranslateAnimation animation;

    ImageView iv_delete;
    SimpleDraweeView sdv;
    RelativeLayout rl_root;
    AdInfoBean data;

    public MainAdsWindow(Context _this, AdInfoBean data) {
        super(_this);
        this.context = _this;
        this.data = data;
        // All setup happens in the constructor, so the show event is sent when the popup is built,
        // even if showAtCenter is never called.
        initalize();
    }

    private void initalize() {
        // The layout is inflated with no parent, so its root layout params are ignored. Width and
        // height are set in initWindow instead.
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_news_main_ads, null);
        iv_delete = (ImageView) popupView.findViewById(R.id.iv_main_ads_delete);
        sdv = popupView.findViewById(R.id.sdv_main_ads);
        setContentView(popupView);

        sdv.setImageURI(data.imgUrl);

        iv_delete.setOnClickListener(v -> {
                    maidian(EventTypeConfig.Dele);
                    dismiss();
                }
        );

        sdv.setOnClickListener(v -> {
            maidian(EventTypeConfig.Click);
            Router.codeJump(data.pageCode,context);
            dismiss();

        });

        // Dimming starts at construction, before the popup is visible. Casting a non-Activity
        // context throws ClassCastException here.
        backgroundAlpha((Activity) context, 0.5f);//0.0-1.0
        initWindow();
        maidian(EventTypeConfig.Show);
    }


    /**
     * This changes the alpha of the whole activity window and adds FLAG_DIM_BEHIND. The dismiss
     * listener later sets alpha back to 1 but leaves the flag set.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    private void initWindow() {
        // Multiplying by 1 keeps the full screen width in pixels, for example 1080 on a
        // 1080-pixel-wide display.
        setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable together with the focusable and outside-touchable settings lets a
        // tap outside the popup dismiss it. That dismissal runs the listener below.
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
        update();
    }

    public void showAtCenter(View parent) {
        // The Y offset goes from 1.0 to 0.0 of the parent's height. The content starts one parent
        // height below its place and slides up over 600 ms, speeding up as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(600);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // The popup is centred in the parent window with no offset.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupView.startAnimation(animation);
    }

    /**
     * 0:删除量
     * 1:展示量
     * 2:点击量
     */
    private class EventTypeConfig {
        static final int Show = 1;
        static final int Click = 2;
        static final int Dele = 0;
    }

    /**
     * Sends the ad id and event code and ignores the outcome, since both callbacks are empty. It
     * does nothing when data is null.
     */
    private void maidian(int eventType) {
        if (data == null) return;
        HttpUtils.getInstance().getSiteappApiServer().postMainAdsEvent(data.id, eventType).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {

            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });

    }
}

/*
 * Popup that shows an advert image across the full screen width, dims the host activity while open
 * and restores it when dismissed. The constructor inflates the layout, starts the image load and
 * applies the window settings straight away. showAtCenter then shows it centred in the parent's
 * window with a short slide-up animation. The context is cast to Activity for dimming, so it has
 * to be one.
 */
package com.cynerex.jyrmtwebview.advertise;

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

import com.bumptech.glide.Glide;
import com.cynerex.jyrmtwebview.R;

public class AdvertisePopWindow extends PopupWindow {
    private View popupView;
    private Context context;
    private TranslateAnimation animation;
    ImageView iv_advertise;
    AdvertiseBean data;

    public AdvertisePopWindow(Context context, AdvertiseBean data) {
        this.context = context;
        this.data = data;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_advertise, null);
        iv_advertise = (ImageView) popupView.findViewById(R.id.iv_advertise);
        // data must be non-null; Glide loads its pic into the image view asynchronously, so the
        // popup can appear before the image does.
        Glide.with(context).load(data.getPic()).into(iv_advertise);
        setContentView(popupView);
        initWindow();
    }

    private void initWindow() {
        // 设置弹出窗体的宽
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with setFocusable above, a touch outside the popup dismisses it.
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置背景透明度
        backgroundAlpha((Activity) context, 0.9f);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts the activity back to full opacity; without this listener the page would
                // stay at 0.9 after the popup closes.
                backgroundAlpha((Activity) context, 1f);
            }
        });
        initText();
    }

    /**
     * Changes alpha on the activity's whole window, in the range 0 to 1, so 0.9 leaves the page
     * behind the popup 10% translucent and 1 restores it.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtCenter(View parent) {
        //设置动画
        animation = new TranslateAnimation(//以下四个常量指定动画的开始和结束位置
                Animation.RELATIVE_TO_PARENT, //相对于父控件
                0,//X轴开始位置
                Animation.RELATIVE_TO_PARENT,//相对于父控件
                0,//X轴结束位置
                Animation.RELATIVE_TO_PARENT,//相对于父控件
                1,//Y轴开始位置
                Animation.RELATIVE_TO_PARENT,//相对于父控件
                0//Y轴结束位置
        );

        animation.setInterpolator(new AccelerateInterpolator());//设置加速运动
        animation.setDuration(200);//设置动画播放时间
        int[] loc = new int[2];
        parent.getLocationOnScreen(loc);
        // Gravity.CENTER with zero offsets centres the popup in the window that holds parent.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupView.startAnimation(animation);//播放动画
    }

    private void initText() {
    }
}

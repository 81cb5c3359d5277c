/*
 * A bottom-anchored popup for after a submission succeeds: its one button opens
 * ConvenienceOrderActivity and finishes the activity that hosts the popup. The constructor
 * inflates the layout, wires the button and then calls initWindow. initWindow sizes the window and
 * dims the host activity to 0.8 right away, at construction rather than at show time. Only
 * dismissal puts the alpha back to 1. showAtTop displays the window and plays a slide-up
 * animation. The context must be an Activity, because both initWindow and toProtocol1 cast it.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.app.Activity;
import android.content.Context;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.zjy.R;

public class BianminCommitSuccessPopWindow extends PopupWindow {
    private Context context;

    private View popupView;

    private TranslateAnimation animation;

    TextView tv;

    /**
     * Passing a non-Activity context makes the cast in initWindow throw a ClassCastException
     * during construction.
     */
    public BianminCommitSuccessPopWindow(Context context){
        this.context = context;
        initalize();
    }

    private void initalize(){
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_bianmin_commit_success,null);
        tv = (TextView)popupView.findViewById(R.id.btn_placeorder);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toProtocol1();
            }
        });

        setContentView(popupView);
        initWindow();

    }

    private void initWindow(){
        //设置宽高
        int width = context.getResources().getDisplayMetrics().widthPixels * 1/1;
        // Full screen width in pixels; "* 1/1" is evaluated left to right, so 1080 * 1 / 1 stays
        // 1080.
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With the window focusable and outside-touchable, a touch outside the content or the back
        // key dismisses it, which fires the listener that restores the alpha.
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
     * The alpha applies to the host activity's whole window, not to the popup. FLAG_DIM_BEHIND is
     * added on every call and never cleared, so dismissal only sets the alpha back to 1.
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
     * Despite the name, the window is placed at the bottom of the screen; the passed view only
     * supplies the window to attach to. The animation moves from one parent height below (y 1.0)
     * to the resting place (y 0.0) over 200 ms, speeding up as it goes.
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

    public void toProtocol1() {
        Activity activity = (Activity) context;
        Intent intent = new Intent(context,ConvenienceOrderActivity.class);
        context.startActivity(intent);
        // Dismissing before finish lets onDismiss reset the alpha to 1 on the activity being
        // finished.
        dismiss();
        activity.finish();

    }

}

/*
 * A popup offering four point-sorting choices, with the option at the given position coloured as
 * selected. The constructor stores the context, position and listener and calls initalize.
 * initalize inflates the layout, colours the four options and wires each one to report its
 * position and label to the listener and then dismiss. It then hands off to initWindow for size,
 * focus and background. showAtBottom shows the popup below an anchor view with a slide-down
 * animation, and backgroundAlpha separately changes the opacity of a given activity's window.
 */
package com.cynerex.zjy.mainapp.score;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class ScoreSelectPopWindow extends PopupWindow {

    private View popupView;
    private Context context;
    private static String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.CAMERA
    };

    private TranslateAnimation animation;
    private GetSelectListener listener;

    /**
     * 0 to 3 picks the highlighted option; any other value leaves all four options with the
     * layout's colours.
     */
    private int selectPositon=0;//当前选择的position

    /**
     * listener is called without a null check on every option click, so a non-null one must be
     * passed.
     */
    public ScoreSelectPopWindow(Context context, int selectPositon,GetSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.selectPositon = selectPositon;
        initalize();
    }

    @SuppressLint("ResourceAsColor")
    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_score_select, null);
        TextView tv_score1 = popupView.findViewById(R.id.tv_pop_score1);
        TextView tv_score2 = popupView.findViewById(R.id.tv_pop_score2);
        TextView tv_score3 = popupView.findViewById(R.id.tv_pop_score3);
        TextView tv_score4 = popupView.findViewById(R.id.tv_pop_score4);
        // The chosen option gets colorPrimary and the other three get app_txt_3, e.g. position 2
        // highlights the third option only.
        if(selectPositon ==0){
            tv_score1.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tv_score2.setTextColor(context.getResources().getColor(R.color.app_txt_3));
            tv_score3.setTextColor(context.getResources().getColor(R.color.app_txt_3));
            tv_score4.setTextColor(context.getResources().getColor(R.color.app_txt_3));
        }else    if(selectPositon ==1){
            tv_score1.setTextColor(context.getResources().getColor(R.color.app_txt_3));
            tv_score2.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tv_score3.setTextColor(context.getResources().getColor(R.color.app_txt_3));
            tv_score4.setTextColor(context.getResources().getColor(R.color.app_txt_3));
        }else    if(selectPositon ==2){
            tv_score1.setTextColor(context.getResources().getColor(R.color.app_txt_3));
            tv_score2.setTextColor(context.getResources().getColor(R.color.app_txt_3));
            tv_score3.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tv_score4.setTextColor(context.getResources().getColor(R.color.app_txt_3));
        }else    if(selectPositon ==3){
            tv_score1.setTextColor(context.getResources().getColor(R.color.app_txt_3));
            tv_score2.setTextColor(context.getResources().getColor(R.color.app_txt_3));
            tv_score3.setTextColor(context.getResources().getColor(R.color.app_txt_3));
            tv_score4.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // Each option reports the same index used for highlighting, so passing a reported position
        // back into a new popup highlights that same option again.
        tv_score1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.select(0,"综合排序");
                dismiss();
            }
        });
        tv_score2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select(1,"积分升序");
                dismiss();
            }
        });
        tv_score3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select(2,"积分降序");
                dismiss();
            }
        });
        tv_score4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select(3,"会员卡专享");
                dismiss();
            }
        });


        // 设置SelectPicPopupWindow的View
        this.setContentView(popupView);
        initWindow();
    }

    /*初始化弹出窗口*/
    private void initWindow() {
        context.getResources().getDisplayMetrics();
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with the focusable flag and the background drawable set below, this lets a
        // touch outside the popup dismiss it.
        this.setOutsideTouchable(true);
        // 软键盘的模式:SOFT_INPUT_ADJUST_RESIZE
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 更新
        this.update();
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /** 设置背景透明度 */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the whole activity window's alpha, e.g. 0.5f for half opacity or 1f for full,
        // and adds FLAG_DIM_BEHIND to it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    /*底部弹出窗口*/
    public void showAtBottom(View parent) {
        // Starts one parent-height above its place (y from -1.0 relative to parent) and slides
        // down to rest over 300 ms, speeding up as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(300L);
        // Anchors the popup under parent, 100 px left and 20 px down, before the animation starts
        // on its content view.
        this.showAsDropDown(parent,-100, 20);
        popupView.startAnimation(animation);

    }


    /**
     * Receives the chosen index (0 to 3) and its label text.
     */
    public interface GetSelectListener {
        void select(int position,String title);
    }


}

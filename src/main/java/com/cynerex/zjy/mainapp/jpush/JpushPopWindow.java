/*
 * Popup that shows push text with a go button and a quit label. The constructor inflates
 * pop_jpush, dims the host activity to alpha 0.5 and sets up size, focus and listeners;
 * showAtCenter then displays it centred with a slide-up animation. The go button routes using the
 * jump bean and then dismisses, and every dismissal restores full alpha through the dismiss
 * listener.
 */
package com.cynerex.zjy.mainapp.jpush;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import android.widget.TextView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

public class JpushPopWindow extends PopupWindow {
    private View popupView;
    private TranslateAnimation animation;
    private Context context;
    String data;
    JPushMessageSystemJumpBean jumpBean;

    Button bt;
    TextView tv_content;
    TextView tv_quit;

    /**
     * The context must be an Activity, because it is cast both for dimming and on dismiss.
     */
    public JpushPopWindow(Context context, String data, JPushMessageSystemJumpBean jumpBean) {
        super(context);
        this.context = context;
        this.data = data;
        this.jumpBean = jumpBean;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_jpush, null);
        bt = popupView.findViewById(R.id.bt_msg);
        tv_content = popupView.findViewById(R.id.tv_msg_content);
        tv_quit = popupView.findViewById(R.id.tv_msg_quit);
        setContentView(popupView);
        // Dimming starts here in the constructor, before showAtCenter is called.
        backgroundAlpha(((Activity) context), 0.5f);
        initWindow();
    }

    public void backgroundAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND together with the alpha makes 0.5f dim the host window, and 1f on
        // dismiss brings it back.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 加载popuwindow
     */
    private void initWindow() {
        //获取屏幕宽度，并将其设置为popuwindow宽度
        int width = context.getResources().getDisplayMetrics().widthPixels;
        setWidth(width * 1);
        //弹出高度自适应
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // On older Android versions PopupWindow dismisses on an outside touch only when a
        // background is set, so a transparent one is supplied.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击外面关闭
        setOutsideTouchable(true);

        // Shows the data string passed to the constructor, not the bean's content.
        tv_content.setText(data);

        bt.setOnClickListener(v -> {
            try {
                // With neither a page code nor a page URL, the whole bean is routed; otherwise
                // codeJump gets the code, or the URL when the code is empty, so pagecode "" with
                // pageurl "u" calls codeJump("u").
                if (TextUtils.isEmpty(jumpBean.pagecode) && TextUtils.isEmpty(jumpBean.pageurl)) {
                    //跳app
                    Router.route(context, jumpBean);
                } else {
                    String route = TextUtils.isEmpty(jumpBean.pagecode) ? jumpBean.pageurl : jumpBean.pagecode;
                    Router.codeJump(route, context);
                }
            } catch (Exception e) {
            }
            // Runs even when routing throws, because the exception is swallowed above.
            dismiss();
        });

        tv_quit.setOnClickListener(v -> dismiss());

        // Restoring alpha 1 here covers every way of closing: the button, the quit label and an
        // outside touch.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });

        update();

    }


    public void showAtCenter(View parent) {
        // Moves the view from one parent-height below its place up to its place: the Y delta goes
        // from 1.0 to 0.0 relative to the parent, over 600 ms with acceleration.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(600);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Centred on the screen with no offset; the animation starts on the content view after it
        // is shown.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupView.startAnimation(animation);
    }

    /**
     * 改变背景透明度
     */
    private void darkenBackground(Float bgcolor) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

}

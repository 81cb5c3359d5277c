/*
 * A bottom-sliding popup that loads an HTML notice from the civilian business service into a
 * WebView, above a confirm button and a quit label. The constructor inflates the layout, starts
 * the request, then sizes the window and wires the buttons, in that order. While it is shown, the
 * host activity window's alpha is lowered to 0.9; the dismiss listener sets it back to 1. The
 * context passed in must be an Activity, because it is cast to one when the window is set up and
 * again on dismiss.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;

/**
 * Confirm taps are reported through Listener.ok() before the window closes; quit only closes it.
 */
public class BianminPostPopwindow extends PopupWindow {
    private Context context;
    private View popupView;
    private TranslateAnimation animation;
    Button bt_enter;
    TextView tv_quit;
    WebView wb;
    Listener listener;

    public BianminPostPopwindow(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_bianmin_commit, null);
        //将布局设置为PopupWindow
        setContentView(popupView);
        bt_enter = popupView.findViewById(R.id.bt_guide_pop_enter);
        tv_quit = popupView.findViewById(R.id.tv_guide_pop_quit);
        wb = popupView.findViewById(R.id.wb_bianmin_ruzhu);
        // On success the response body is loaded as UTF-8 HTML with no base URL; on failure
        // nothing is done, so the WebView keeps whatever the layout gave it.
        HttpUtils.getInstance().getCivilianBusinessService().getNewKnow().http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> data) {
                wb.loadDataWithBaseURL(null, data.getData(), "text/html", "UTF-8", null);
            }

            @Override
            public void onFailure(HttpBean data) {

            }
        });
        // Runs after the findViewById calls, because initText attaches listeners to bt_enter and
        // tv_quit.
        initWindow();
    }

    private void initWindow() {
        //宽
        setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);
        //高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow可获得焦点
        setFocusable(true);
        //设置PopupWindow可触摸补充：
        setOutsideTouchable(true);
        //解决被遮盖
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        // A color of 0 makes the popup background fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha((Activity) context, 0.9f);  //0.0全透明，1.0不透明
        setOnDismissListener(new OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
        initText();

    }

    private void initText() {
        // The listener is called before dismiss(), so it must not be null.
        bt_enter.setOnClickListener(view -> {
            listener.ok();
            dismiss();
        });
        tv_quit.setOnClickListener(view -> dismiss());

    }

    //修改窗口背景透明度
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changing the fetched attributes has no effect until setAttributes is called with them.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtTop(View v) {
        // The Y offset runs from 1.0 to 0.0 of the parent's height, so the content slides up from
        // below into place over 200 ms, speeding up as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 1.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // The popup is centred on the screen whatever the position of v; v only supplies the
        // window to attach to.
        showAtLocation(v, Gravity.CENTER, 0, 0);
        popupView.startAnimation(animation);
    }

    public interface Listener {
        void ok();
    }


}

/*
 * A drop-down menu with four entries. Scan asks for camera permission and then opens the ZXing
 * scanner. Customer service opens a web page. Score records and orders each start their activity
 * only for a logged-in user. The constructor inflates the layout, wires the clicks and configures
 * the window. That configuration already dims the host activity to alpha 0.8, and the dismiss
 * listener restores it to 1. `showAtBottom` anchors the popup under a view and slides its content
 * in from above. The `Context` passed in must be an `Activity`, because it is cast to one.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.hwsan.HwSanUtils;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.score.ScoreRecordActivity;
import com.cynerex.zjy.mainapp.view.user.order.MyOrderActivity;

/**
 * 新版首页弹出工具类
 */
public class NewHomeSelectPopWindow extends PopupWindow {

    /**
     * Used both to inflate views and, via casts, as the host `Activity`. A non-Activity context
     * makes the constructor throw `ClassCastException` in `initWindow`.
     */
    private Context context;
    private View popupView;
    private TranslateAnimation animation;
    /**
     * Despite its name, the array holds only the camera permission, which is the one the scan
     * entry needs.
     */
    private static String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.CAMERA};
    public NewHomeSelectPopWindow(Context context) {
        super(context);
        this.context = context;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_newhome_select, null);
        TextView tv_sao = popupView.findViewById(R.id.tv_pop_newhome_sao);
        TextView tv_kefu = popupView.findViewById(R.id.tv_pop_newhome_kefu);
        TextView tv_jifen = popupView.findViewById(R.id.tv_pop_newhome_jifen);
        TextView tv_dingdan = popupView.findViewById(R.id.tv_pop_newhome_dingdan);
        tv_sao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only when `PermissionApi` reports a grant. A refusal shows a
                // toast explaining that the feature needs authorization.
                PermissionApi.doWithPermissionCheck(context, PERMISSIONS_STORAGE, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        HwSanUtils.openZxing((Activity) context);
                    }

                    @Override
                    public void onFailure() {
                        T.show(context, "此功能需要您授权，否则将不能正常使用");
                    }
                });

            }
        });
        tv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer-service URL from `Constants` with a fixed page title. No
                // login is required for this entry.
                WebViewUtils.open("我的客服", Constants.kefu_url, context,"");
            }
        });
        tv_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets a "please log in first" toast and no activity is started.
                // The orders entry below follows the same rule.
                if (LoginManager.checkLoginState()) {
                    context.startActivity(new Intent(context, ScoreRecordActivity.class));
                } else {
                    T.show(context, "请先登录");
                }
            }
        });
        tv_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.checkLoginState()) {
                    context.startActivity(new Intent(context, MyOrderActivity.class));
                } else {
                    T.show(context, "请先登录");
                }
            }
        });
        // The content view is set before `initWindow`, so the `update()` call there applies to the
        // finished popup.
        this.setContentView(popupView);
        initWindow();
    }

    private void initWindow() {
        context.getResources().getDisplayMetrics();
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the transparent background set below, let
        // a tap outside close the popup. Closing it fires the dismiss listener that undims the
        // activity.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 刷新状态
        this.update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);

        // The dimming happens at construction, not when the popup is shown. Creating the popup
        // without showing it leaves the activity dimmed until a dismiss.
        backgroundAlpha((Activity) context, 0.8f);  //0.0-1.0
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }


    /**
     * Changes the alpha of the whole activity window, so 0.8 dims everything behind the popup and
     * 1 restores it. The dim-behind flag is added on every call, including the restoring one.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View view) {
        // The y offset runs from -1 to 0 relative to the parent. The content starts one full
        // parent height above its place and slides down to it, with no horizontal movement.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,//起始结束x坐标
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f);//起始结束y坐标
        animation.setInterpolator(new AccelerateInterpolator());//加速器
        // The move takes 300 ms and speeds up towards the end because of the accelerate
        // interpolator.
        animation.setDuration(300);
        // The offsets are pixels from the anchor's bottom-left corner: 200 to the left and 20
        // down.
        this.showAsDropDown(view, -200, 20);
        // The animation starts after the window is shown, so it runs on the visible content.
        popupView.startAnimation(animation);
    }
}

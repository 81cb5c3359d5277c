/*
 * Shows a full-width popup, slid up from the bottom, that lists goods through GoodsListAdapter and
 * has an underlined order link. Construction inflates the layout, wires the back button, link and
 * list, and applies the window settings, so the popup is ready to show as soon as it exists.
 * Tapping the order link runs the same overlay-permission flow as the adapter's buy button, but
 * opens the order URL instead of an item link. Below Android 6.0 the order page is started
 * directly as WebViewActivity with the URL as an extra.
 */
package com.cynerex.zjy.mainapp.video.goodspop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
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
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtwebview.WebViewActivity;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.GoodsBean;
import com.cynerex.zjy.mainapp.video.popvideo.VideoPopManger;

import java.util.List;

public class GoodsListPopWindow extends PopupWindow {

    RecyclerView rv;
    ImageView iv_back;
    GoodsListAdapter adapter;
    TextView tv_order;
    /**
     * The page the order link opens, in the web view or WebViewActivity.
     */
    String order_url;
    List<GoodsBean> data;
    private Context context;
    private TranslateAnimation animation;
    private View popupView;

    /**
     * Calls initalize, so all views and window settings are in place before any show call.
     */
    public GoodsListPopWindow(Context context, List<GoodsBean> data, String url) {
        super(context);
        this.context = context;
        this.data = data;
        this.order_url = url;
        initalize();
    }

    @SuppressLint("InflateParams")
    private void initalize() {
        // The root is null because a popup's content has no parent to attach to.
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_goods_list, null);

        iv_back = popupView.findViewById(R.id.iv_back);
        rv = popupView.findViewById(R.id.rv_goods);
        // The adapter receives the same list object, so changes to data show up after it is
        // notified.
        adapter = new GoodsListAdapter(context, data);
        tv_order = popupView.findViewById(R.id.tv_goods_order);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // setFlags replaces every paint flag with the underline flag alone, rather than adding to
        // them.
        tv_order.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // The content view is set before initWindow so the size and touch settings apply to the
        // inflated view.
        setContentView(popupView);
        initWindow();
        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    private void showPop() {
        VideoPopManger videoPopManger = VideoPopManger.getInstance();
        videoPopManger.setInfo(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                // isShow is cleared before the prompt, so a second tap on the link skips the
                // dialog and opens the order page.
                if (VideoPopManger.isShow) {
                    VideoPopManger.isShow = false;
                    //启动Activity让用户授权
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setTitle("直播小窗需要在应用设置中开启悬浮框权限,是否前往开启？");
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WebViewUtils.open("", order_url, context, "");
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("是", null);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The button's own listener is replaced after show(), because getButton
                    // returns the button only once the dialog is shown; dismiss is called
                    // explicitly.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onClick(View v) {
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            // Precondition: context must be an Activity for this cast and for the
                            // result to return with request code 2.
                            Activity activity = (Activity) context;
                            if (currentapiVersion >= 26) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                activity.startActivityForResult(intent, 2);
                            } else if (currentapiVersion >= 23) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                activity.startActivityForResult(intent, 2);
                            }
                            dialog.dismiss();
                        }
                    });
                } else {
                    WebViewUtils.open("", order_url, context, "");
                }
            } else {
                videoPopManger.showPop();
                WebViewUtils.open("", order_url, context, "");
            }
        } else {
            videoPopManger.showPop();
            Intent intent = new Intent();
            intent.setClass(context, WebViewActivity.class);
            intent.putExtra("url", order_url);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void initWindow() {

        // Multiplying by 1 leaves the screen width unchanged, e.g. 1080 px on a 1080-wide display.
        setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable lets the popup take key events such as back, and with outside touch enabled a
        // tap outside dismisses it.
        setFocusable(true);

        setOutsideTouchable(true);

        setBackgroundDrawable(null);

        // update applies these settings if the popup is already showing.
        update();
    }

    /**
     * @param anchor 相对偏移点
     */
    public void showAtTop(View anchor) {
        // The content starts one parent height below its place and slides up to it; the
        // accelerating interpolator over 200 ms makes it finish fast.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());

        animation.setDuration(200);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // x centres the popup on the anchor and y puts its bottom at the anchor's top; anchor at
        // (100, 800), 200 wide, popup 1080 by 600 gives x = 100 + 100 - 540 = -340 and y = 200.
        showAtLocation(anchor,
                Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - popupView.getWidth() / 2,
                location[1] - popupView.getHeight());
        popupView.startAnimation(animation);
    }

    /**
     * 改变背景的透明度
     *
     * @param bgAlpha 透明度
     */
    private void darkenBackground(Float bgAlpha) {
        // Precondition: context must be an Activity, since this changes its window.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Sets the whole Activity window's alpha, e.g. 0.5 for half opacity and 1.0 for fully
        // opaque; FLAG_DIM_BEHIND is added so the dim is applied.
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

}

/*
 * A bottom popup offering four share targets and a refresh action for a web page. The constructor
 * stores the page title, link, share flag and callback, then initalize inflates the layout, shows
 * the share row if asked, sets up the window and attaches the click listeners. Every share uses
 * the page title as both title and summary, and the fixed logo as the image. Building the popup
 * dims the host activity, and dismissing restores it. The caller displays it through showAtBottom.
 * The context is cast to Activity in several places, so it has to be one.
 */
package com.cynerex.jyrmtwebview;

import android.Manifest;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtqqshare.QQShareUtils;
import com.cynerex.jyrmtqqshare.content.DefaultContent;
import com.cynerex.jyrmtweixin.WebChatUtils;
import com.cynerex.jyrmtweixin.content.ShareContentWebpage;

public class WebViewSharePopWindow extends PopupWindow {
    private View popupView;
    private Context context;
    private TranslateAnimation animation;
    ImageView iv_back;
    TextView tv_title;
    LinearLayout ll_wx, ll_pyq, ll_qq, ll_zone, ll_refresh, ll_shares;
    /**
     * The fixed image used for every share from this popup, in place of any image from the page
     * itself.
     */
    public static final  String share_pic_logo = "https://pic.example/logo.png";
    String title;
    String shareUrl;
    boolean isShowShare;
    ReFreshCallback callback;
    private DigUtils.DialogLoadUtils loadDialog;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA};

    /**
     * context must be an Activity, or the casts in initWindow and the QQ listeners throw
     * ClassCastException. callback is called without a null check when refresh is tapped.
     */
    public WebViewSharePopWindow(Context context, String url, String title, boolean isShare, ReFreshCallback callback) {
        super(context);
        this.context = context;
        this.title = title;
        this.shareUrl = url;
        this.callback = callback;
        this.isShowShare = isShare;
        initalize();
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface ReFreshCallback {
        void refresh();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_webview_share, null);
        setContentView(popupView);
        iv_back = (ImageView) popupView.findViewById(R.id.iv_close);
        ll_wx = (LinearLayout) popupView.findViewById(R.id.ll_share_wb_wx);
        ll_pyq = (LinearLayout) popupView.findViewById(R.id.ll_share_wb_pyq);
        ll_qq = (LinearLayout) popupView.findViewById(R.id.ll_share_wb_qq);
        ll_zone = (LinearLayout) popupView.findViewById(R.id.ll_share_wb_zone);
        ll_refresh = (LinearLayout) popupView.findViewById(R.id.ll_share_wb_refresh);
        ll_shares = (LinearLayout) popupView.findViewById(R.id.ll_wb_pop_share);
        tv_title = (TextView) popupView.findViewById(R.id.tv_wb_pop);
        // The row and the "分享至" heading change only when isShare is true. Otherwise both keep the
        // visibility and text set in the layout.
        if (isShowShare) {
            ll_shares.setVisibility(View.VISIBLE);
            tv_title.setText("分享至");
        }
        initWindow();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat type 0 here and type 1 in the next listener. None of the four share
                // listeners dismisses the popup; only close and refresh do.
                WebChatUtils.getInstance(context).shareByWebchat(new ShareContentWebpage(title, title, shareUrl, share_pic_logo), 0);
            }
        });
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebChatUtils.getInstance(context).shareByWebchat(new ShareContentWebpage(title, title, shareUrl, share_pic_logo), 1);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQShareUtils qqShareUtils = QQShareUtils.getInstance(context);
                DefaultContent defaultContent = new DefaultContent(title, title, shareUrl, share_pic_logo, SPUtils.getString("appName"));
                // The popup's context is handed to QQShare as the Activity, so a non-Activity
                // context fails here.
                qqShareUtils.QQShare((Activity) context, defaultContent);
            }
        });
        ll_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQShareUtils qqShareUtils = QQShareUtils.getInstance(context);
                // Same content as the QQ listener, but sent to QZONEShare.
                DefaultContent defaultContent = new DefaultContent(title, title, shareUrl, share_pic_logo, SPUtils.getString("appName"));
                qqShareUtils.QZONEShare((Activity) context, defaultContent);
            }
        });
        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the caller's refresh before closing the popup.
                callback.refresh();
                dismiss();
            }
        });
    }

    private void initWindow() {
        context.getResources().getDisplayMetrics();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes touches and the back key; together with the background
        // drawable below, this makes a tap outside close it.
        setFocusable(true);
        // 解决弹出键盘遮挡问题
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Applies the size, focus and input-mode settings above to the window.
        update();
        // 轻击空白处进行关闭的实现
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 屏幕背景暗的程度
        backgroundAlpha((Activity) context, 0.8f);
        // Restores full opacity when the popup is dismissed, pairing with the 0.8 set just above.
        // The dimming is applied when the popup is constructed, not when it is shown.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1.0f);
            }
        });
    }

    /**
     * 改变背景暗的程度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the host window's own alpha: 0.8 draws the activity at 80% opacity and 1.0 fully
        // opaque. FLAG_DIM_BEHIND is added on every call and never cleared here.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示PopupWindow
     */
    public void showAtBottom(View anchor) {
        // Starts one full parent height below its final place (Y from 1.0 to 0) with X fixed at 0,
        // so the content slides straight up.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT,
                0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // Lasts 300 ms and accelerates, starting slowly and finishing fast.
        animation.setDuration(300);
        // The popup is shown first so its view is attached before the slide animation starts on
        // it.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);
    }
}

/*
 * Bottom popup for sharing one image URL. The constructor inflates the layout, finds its views,
 * sets up the window and wires the clicks. Window setup dims the host activity right away, and
 * dismissing restores full opacity. The picture row works in two steps: the first tap shows a
 * preview of the image and changes the label to saving, and every later tap saves the image
 * through ImgUtils. The context is cast to Activity in several places, so it must be one.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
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
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.ImgUtils;
import com.cynerex.zjy.R;

public class BianminShopSharePopWindow extends PopupWindow {
    LinearLayout ll_wx;
    LinearLayout ll_pyq;
    private Context context;
    private View popupView;
    /**
     * URL shown in the preview and passed to the save call.
     */
    String imageUrl;
    private TranslateAnimation animation;
    ImageView iv_back;
    LinearLayout ll_pic;
    ImageView iv_share_pic;
    TextView tv_share_pic;
    SimpleDraweeView sdv_pic;
    /**
     * 0 until the picture row is first tapped, then 1 for the rest of this popup's life, so later
     * taps always save.
     */
    int type=0;

    public BianminShopSharePopWindow(Context context,String imageUrl) {
        super(context);
        this.context = context;
        this.imageUrl = imageUrl;
        initalize();
    }

    private void initalize() {
        // Inflated with no parent because a popup has none.
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_bianmin_share, null);
        setContentView(popupView);
        iv_back = (ImageView) popupView.findViewById(R.id.iv_close);
        ll_pic = (LinearLayout) popupView.findViewById(R.id.ll_share_bianmin_pic);
        iv_share_pic = (ImageView) popupView.findViewById(R.id.iv_bianmin_share_pic);
        tv_share_pic = (TextView) popupView.findViewById(R.id.tv_bianmin_share_pic);
        sdv_pic = (SimpleDraweeView) popupView.findViewById(R.id.sdv_bianmin_share);
        initWindow();

        // dismiss also runs the dismiss listener, which undoes the dimming.
        iv_back.setOnClickListener(view -> dismiss());
        ll_pic.setOnClickListener(view -> {
            // The first tap only reveals the preview and relabels the row; nothing is saved until
            // the next tap.
            if (type == 0) {
                type = 1;
                iv_share_pic.setImageResource(R.mipmap.icon_news_share_pic2);
                tv_share_pic.setText("保存到相册");
                sdv_pic.setVisibility(View.VISIBLE);
                sdv_pic.setImageURI(imageUrl);
            } else {
                try {
                    // A failed save is logged and reported with a toast; the popup stays open.
                    ImgUtils.saveImg((Activity) context, imageUrl, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA};

    private void initWindow() {
        //手机分辨率
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input and the back key goes to it first.
        this.setFocusable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A transparent drawable keeps the popup's own layout visible and gives the window a
        // background for outside-touch handling.
        this.setBackgroundDrawable(dw);
        //设置背景半透明
        backgroundAlpha((Activity) context, 0.8f);
        //关闭事件
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
                // bitmapResource is recycled only when it is not null.
                if (bitmapResource != null) bitmapResource.recycle();
            }
        });
    }

    /**
     * 设置背景半透明
     *
     * @param context @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.8 fades it and 1 makes it fully opaque
        // again. FLAG_DIM_BEHIND is added on each call and never removed.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View v) {
        // The Y offset goes from 1 to 0 in parent-relative units, so the view slides up from one
        // full parent height below its final place.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // The slide takes 300 ms and speeds up as it goes because of the accelerate interpolator.
        animation.setDuration(300);
        //在底部显示
        this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);
    }


    /**
     * Recycled on dismiss when it is not null.
     */
    Bitmap bitmapResource;
}

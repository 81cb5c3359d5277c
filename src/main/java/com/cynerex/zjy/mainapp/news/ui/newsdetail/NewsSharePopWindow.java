/*
 * Shows a bottom popup that shares one news item through WebChatUtils and QQShareUtils, either as
 * a web link built from the title, URL and cover image, or as a poster image fetched from a URL
 * made from the news id. The constructor inflates the layout, wires every button and dims the host
 * Activity window, and showAtBottom then displays the popup with a slide-up animation. All click
 * handlers share the type mode flag, the lazily created loading dialog and the poster bitmap
 * cached by the first picture share. Dismissing restores the host window's alpha and drops that
 * cached bitmap.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.ImgUtils;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtqqshare.QQShareUtils;
import com.cynerex.jyrmtqqshare.content.DefaultContent;
import com.cynerex.jyrmtweixin.WebChatUtils;
import com.cynerex.jyrmtweixin.content.ShareContentWebpage;
import com.cynerex.zjy.R;

/**
 * 新闻分享
 * */
public class NewsSharePopWindow extends PopupWindow {
    private TranslateAnimation animation;
    private View popupView;
    LinearLayout ll_pic,ll_wx,ll_pyq,ll_qq,ll_zone;
    ImageView iv_share_pic,iv_back;
    TextView tv_share_pic;
    SimpleDraweeView sdv_pic;
    Context context;
    /**
     * Only ever moves from 0 to 1, on the first ll_pic tap, so a popup instance stays in picture
     * mode until a new one is created.
     */
    int type = 0; //0为网页形式，1为图片形式
    String newsId,newsTitle,newsUrl,newsImageUrl,loadImageUrl;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA};
    /**
     * Created on first need by whichever picture-mode share handler has to wait for the poster,
     * then reused by all the other handlers.
     */
    DigUtils.DialogLoadUtils loadDialog;
    /**
     * Poster bitmap from the first successful Glide load in picture mode; later shares on any
     * target reuse it instead of loading again, and onDismiss resets it to null.
     */
    Bitmap bitmapResource;
    /**
     * context is cast to Activity in initWindow, in the dismiss listener and in the share
     * handlers, so passing any other Context makes construction throw ClassCastException.
     */
    public NewsSharePopWindow(Context context,String newsId,String newsTitle,String newsUrl,String newsImageUrl){
        super(context);
        this.context = context;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.newsUrl = newsUrl;
        this.newsImageUrl = newsImageUrl;
        // The poster address is the fixed endpoint with newsId appended, so id 42 ends in
        // post_id=42; it feeds the preview, the album save and every Glide load.
        loadImageUrl = "http://article.news.example/index.php/portal/news/poster?post_id=" + newsId;
        initalize();
    }

    /**
     * Views are looked up before initWindow runs, and initWindow does the dimming, so the host
     * window darkens as soon as the popup object exists rather than when it is shown.
     */
    private void initalize() {
        //将视图填充进Window中
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_news_share,null);
        setContentView(popupView);
        iv_back = popupView.findViewById(R.id.iv_close);
        ll_pic = popupView.findViewById(R.id.ll_share_news_pic);
        ll_wx = popupView.findViewById(R.id.ll_share_news_wx);
        ll_pyq = popupView.findViewById(R.id.ll_share_news_pyq);
        ll_qq = popupView.findViewById(R.id.ll_share_news_qq);
        ll_zone = popupView.findViewById(R.id.ll_share_news_zone);
        iv_share_pic = popupView.findViewById(R.id.iv_news_share_pic);
        tv_share_pic = popupView.findViewById(R.id.tv_news_share_pic);
        sdv_pic = popupView.findViewById(R.id.sdv_news_share);
        //初始化窗口属性
        initWindow();
        iv_back.setOnClickListener(view->{
            dismiss();
        });
        // Two-step button: the first tap only switches to picture mode, swaps the icon and label,
        // and previews the poster in sdv_pic; every later tap saves the poster to the album.
        ll_pic.setOnClickListener(view->{
            if (type == 0) {
                type = 1;
                iv_share_pic.setImageResource(R.mipmap.icon_news_share_pic2);
                tv_share_pic.setText("保存到相册");
                sdv_pic.setVisibility(View.VISIBLE);
                // The preview is loaded by the Fresco view and does not fill bitmapResource, so
                // the first picture share still loads the poster through Glide.
                sdv_pic.setImageURI(loadImageUrl);
            } else {
                try {
                    // A failure to save is logged and reported to the user.
                    ImgUtils.saveImg((Activity) context,loadImageUrl,null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // In link mode, newsTitle serves as both title and description. In picture mode the
        // handler waits for the poster only when none is cached, with the loading dialog shown
        // during the Glide request. It passes 0 as the second argument, where the ll_pyq handler
        // passes 1.
        ll_wx.setOnClickListener(view->{
            WebChatUtils webChatUtils = WebChatUtils.getInstance(context);
            if (type == 0) {
                String title = newsTitle;
                String desc = newsTitle;
                String url = newsUrl;
                String img = newsImageUrl;
                webChatUtils.shareByWebchat(new ShareContentWebpage(title, desc, url, img), 0);
            } else {
                if (loadDialog == null) loadDialog = DigUtils.createDefaultLoad(context);
                if (bitmapResource == null) {
                    loadDialog.show();
                    // Glide delivers these callbacks on the main thread, so the dialog can be
                    // dismissed and the share started directly inside them.
                    Glide.with(context)
                            .asBitmap()
                            .load(loadImageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The dialog is dismissed in both the success and the
                                    // failure callback.
                                    if (loadDialog != null) loadDialog.dismiss();
                                    bitmapResource = resource;
                                    webChatUtils.sharePicture(bitmapResource, 0);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    if (loadDialog != null) loadDialog.dismiss();
                                    Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    webChatUtils.sharePicture(bitmapResource, 0);
                }
            }
        });
        // Same flow as the ll_wx handler, differing only in the second argument, 1, given to
        // shareByWebchat and sharePicture.
        ll_pyq.setOnClickListener(view->{
            WebChatUtils webChatUtils = WebChatUtils.getInstance(context);
            if (type == 0) {
                String title = newsTitle;
                String desc = newsTitle;
                String url = newsUrl;
                String img = newsImageUrl;
                webChatUtils.shareByWebchat(new ShareContentWebpage(title, desc, url, img), 1);
            } else {
                if (loadDialog == null) loadDialog = DigUtils.createDefaultLoad(context);
                if (bitmapResource == null) {
                    loadDialog.show();
                    Glide.with(context)
                            .asBitmap()
                            .load(loadImageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (loadDialog != null) loadDialog.dismiss();
                                    bitmapResource = resource;
                                    webChatUtils.sharePicture(bitmapResource, 1);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    if (loadDialog != null) loadDialog.dismiss();
                                    Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    webChatUtils.sharePicture(bitmapResource, 1);
                }
            }
        });
        // QQ shares take a file path rather than a Bitmap: picture mode writes the poster with
        // saveImgForQQ and puts the returned path in the image slot of a DefaultContent, next to
        // the title, the link and the appName read from SPUtils.
        ll_qq.setOnClickListener(view->{
            final QQShareUtils qqShareUtils = QQShareUtils.getInstance(context);
            if (type == 0) {
                String title = newsTitle;
                String desc = newsTitle;
                String url = newsUrl;
                String img = newsImageUrl;
                DefaultContent qqContent = new DefaultContent(title,desc,url,img, SPUtils.getString("appName"));
                qqShareUtils.QQShare((Activity) context,qqContent);
            } else {
                if (bitmapResource == null) {
                    // Unlike the WebChatUtils handlers, the dialog is created only on this
                    // uncached path, since the cached branch shares without waiting.
                    if (loadDialog == null) loadDialog = DigUtils.createDefaultLoad(context);
                    loadDialog.show();
                    Glide.with(context)
                            .asBitmap()
                            .load(loadImageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (loadDialog != null) loadDialog.dismiss();
                                    bitmapResource = resource;
                                    // Writing the file or sharing can throw; either failure is
                                    // printed and reported with a toast, while the poster stays
                                    // cached for the next attempt.
                                    try {
                                        String path = ImgUtils.saveImgForQQ((Activity) context,bitmapResource);
                                        DefaultContent qqContent = new DefaultContent(newsTitle,newsTitle,newsUrl,path, SPUtils.getString("appName"));
                                        qqShareUtils.QQSharePic((Activity) context,qqContent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    if (loadDialog != null) loadDialog.dismiss();
                                    Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    // A cached poster is written to a file again on each share, with the same
                    // steps as the load callback.
                    try {
                        String path = ImgUtils.saveImgForQQ((Activity) context,bitmapResource);
                        DefaultContent qqContent = new DefaultContent(newsTitle,newsTitle,newsUrl,path, SPUtils.getString("appName"));
                        qqShareUtils.QQSharePic((Activity) context,qqContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Mirrors the ll_qq handler but calls QZONEShare for links and QQShareZonePic for
        // pictures.
        ll_zone.setOnClickListener(view->{
            final QQShareUtils qqShareUtils = QQShareUtils.getInstance(context);
            if (type == 0) {
                String title = newsTitle;
                String desc = newsTitle;
                String url = newsUrl;
                String img = newsImageUrl;
                DefaultContent qqContent = new DefaultContent(title,desc,url,img, SPUtils.getString("appName"));
                qqShareUtils.QZONEShare((Activity) context,qqContent);
            } else {
                if (bitmapResource == null) {
                    if (loadDialog == null) loadDialog = DigUtils.createDefaultLoad(context);
                    loadDialog.show();
                    Glide.with(context)
                            .asBitmap()
                            .load(loadImageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (loadDialog != null) loadDialog.dismiss();
                                    bitmapResource = resource;
                                    try {
                                        String path = ImgUtils.saveImgForQQ((Activity) context,bitmapResource);
                                        DefaultContent qqContent = new DefaultContent(newsTitle,newsTitle,newsUrl,path, SPUtils.getString("appName"));
                                        qqShareUtils.QQShareZonePic((Activity) context,qqContent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    if (loadDialog != null) loadDialog.dismiss();
                                    Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    try {
                        String path = ImgUtils.saveImgForQQ((Activity) context,bitmapResource);
                        DefaultContent qqContent = new DefaultContent(newsTitle,newsTitle,newsUrl,path, SPUtils.getString("appName"));
                        qqShareUtils.QQShareZonePic((Activity) context,qqContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Sizes the window to its content, makes it focusable so its views take input, and gives it a
     * transparent background so only the inflated layout shows.
     */
    private void initWindow() {
        context.getResources().getDisplayMetrics();
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        // Resizes the popup when a soft keyboard appears.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //使用PopupWindow实现背景变暗的方法
        backgroundAlpha((Activity) context,0.8f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        this.setOnDismissListener(new poponDismissListener());

    }

    /**
     * 弹出窗口显示时设置主窗口的透明度，通过WindowManager.LayoutParams的alpha来处理
     *
     */
    public void backgroundAlpha(Activity context,float bgAlpha)
    {
        // Reads the current attributes, changes only alpha and writes them back. FLAG_DIM_BEHIND
        // is added as well, and no code in this class clears it; only alpha is reset on dismiss.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 关闭时恢复屏幕的背景透明度
     *
     */
    class poponDismissListener implements OnDismissListener {

        /**
         * Runs on every dismissal, including the iv_back tap, and undoes initWindow by setting
         * alpha from 0.8f back to 1f.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha((Activity) context,1f);
            // The cached bitmap belongs to the image library, so only the field is cleared.
            bitmapResource = null;
        }

    }
    /**
     * Shows the popup anchored to the bottom of the view's window, then slides the content up from
     * one parent height below (y fraction 1.0 to 0.0) over 300 ms, speeding up as it goes.
     */
    public void showAtBottom(View view){
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,0.0f,
                Animation.RELATIVE_TO_PARENT,1.0f,Animation.RELATIVE_TO_PARENT,0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(300);
        showAtLocation(view,Gravity.BOTTOM,0,0);
        // Started after showAtLocation, so the content view is already attached to the shown
        // window.
        popupView.startAnimation(animation);
    }
}

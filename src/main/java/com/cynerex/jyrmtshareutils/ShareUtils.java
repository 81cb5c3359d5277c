/*
 * A full-width share sheet anchored to the bottom of the screen, which shows itself as soon as it
 * is constructed. The static entry points may first report a scoring behavior with an item id,
 * then build the dialog. The constructor stores the share values and URL-decodes the link and
 * image. It then routes five buttons to onClick, which dispatches to a WeChat, QQ or clipboard
 * handler and always dismisses afterwards. The handlers read the instance fields the constructor
 * filled in.
 */
package com.cynerex.jyrmtshareutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.ScreenUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtqqshare.QQShareUtils;
import com.cynerex.jyrmtqqshare.content.DefaultContent;
import com.cynerex.jyrmtweixin.WebChatUtils;
import com.cynerex.jyrmtweixin.content.ShareContentWebpage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ShareUtils extends Dialog implements View.OnClickListener {


    String content;
    String title;
    String url;
    String imgUrl;
    Activity _act;

    /**
     * The constructor is private and calls show() itself, so callers go through the static methods
     * and never hold a reference.
     */
    private ShareUtils(final Activity activity, String ti, String cont, String ur, String imd) {
        super(activity, com.cynerex.jyrmtlibrary.R.style.CustomProgressDialog);
        View v = View.inflate(activity, R.layout.dialog_share, null);
        setContentView(v);
        // Sets the window to the full screen width with wrap-content height and bottom gravity,
        // and removes the decor padding so the sheet touches both edges.
        setWin(this, ScreenUtils.getScreenWidth(activity), Gravity.BOTTOM);
        _act = activity;
        content = cont;
        title = ti;
        url = ur;
        imgUrl = imd;
        try {
            if (url != null) {
                url = URLDecoder.decode(url, "utf-8");
            }
            if (imgUrl != null) {
                imgUrl = URLDecoder.decode(imgUrl, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // iv_close matches no branch in onClick, so tapping it only dismisses.
        v.findViewById(R.id.iv_close).setOnClickListener(this);
        v.findViewById(R.id.share_wx_btn).setOnClickListener(this);
        v.findViewById(R.id.share_wx_friend_btn).setOnClickListener(this);
        v.findViewById(R.id.share_qq_btn).setOnClickListener(this);
        v.findViewById(R.id.share_qq_friend_btn).setOnClickListener(this);
        v.findViewById(R.id.share_copy_btn).setOnClickListener(this);
        show();
    }

    /**
     * The only entry point that reports no scoring behavior.
     */
    public static void shareShow(final Activity activity, String ti, String cont, String ur, String imd) {
        new ShareUtils(activity, ti, cont, ur, imd);
    }

    /**
     * Reports the video-share behavior for mid before the dialog is shown; the news and group
     * variants below differ only in the behavior constant.
     */
    public static void shareShowVideo(final Activity activity, String ti, String cont, String ur, String imd, String mid) {
        ScoreUtils.postBehavior(ScoreUtils.VIDEO_SHARE, mid);
        new ShareUtils(activity, ti, cont, ur, imd);
    }

    public static void shareShowNews(final Activity activity, String ti, String cont, String ur, String imd, String mid) {
        ScoreUtils.postBehavior(ScoreUtils.SHARE_NEWS, mid);
        new ShareUtils(activity, ti, cont, ur, imd);
    }

    public static void shareShowSheQun(final Activity activity, String ti, String cont, String ur, String imd, String mid) {
        ScoreUtils.postBehavior(ScoreUtils.SHEQUN_SHARE, mid);
        new ShareUtils(activity, ti, cont, ur, imd);
    }

    /**
     * Reports the generic share behavior with an empty id, since an app share has no item.
     */
    public static void shareShowApp(final Activity activity, String ti, String cont, String ur, String imd) {
        ScoreUtils.postBehavior(ScoreUtils.SHARE, "");
        new ShareUtils(activity, ti, cont, ur, imd);
    }
    private static void setWin(Dialog d, int screenWidth, int gravity) {
        Window win = d.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = screenWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setGravity(gravity);
    }

    @Override
    public void onClick(View v) {
        // The WeChat buttons pass 0 and 1, and the QQ buttons pass 1 and 2. Any id, including
        // close, falls through to dismiss().
        int id = v.getId();
        if (id == R.id.share_wx_btn) {
            shareByWebchat(0);
        } else if (id == R.id.share_wx_friend_btn) {
            shareByWebchat(1);
        } else if (id == R.id.share_qq_btn) {
            shareByQQ(1);
        } else if (id == R.id.share_qq_friend_btn) {
            shareByQQ(2);
        } else if (id == R.id.share_copy_btn) {
            shareCopy();
        }
        dismiss();
    }

    /**
     * With no link there is nothing to copy, so it returns without the success toast.
     */
    private void shareCopy() {
        if (url == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) _act.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the decoded link as a raw URI under the fixed label "Label".
        ClipData clip = ClipData.newRawUri("Label", Uri.parse(url));
        cmb.setPrimaryClip(clip);
        T.show(_act,"复制URL成功");
    }

    private void shareByWebchat(int type) {
        // Passes the type straight through: 0 from share_wx_btn, 1 from share_wx_friend_btn. The
        // body text becomes the summary.
        WebChatUtils.getInstance(getContext()).shareByWebchat(new ShareContentWebpage(title, content, url, imgUrl), type);
    }

    private void shareByQQ(int type) {
        QQShareUtils qqShareUtils = QQShareUtils.getInstance(getContext());
        // The app name is read from the "appName" preference at share time, not when the dialog is
        // built.
        DefaultContent defaultContent = new DefaultContent(title, content, url, imgUrl, SPUtils.getString("appName"));
        // Type 1 goes to QQShare; any other value, here 2 from share_qq_friend_btn, goes to
        // QZONEShare.
        if (type == 1) {
            qqShareUtils.QQShare(_act, defaultContent);
        } else {
            qqShareUtils.QZONEShare(_act, defaultContent);
        }
    }
}

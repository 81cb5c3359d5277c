/*
 * Builds the sheet in its constructor. It inflates the layout, makes it full width, dims the host
 * window to 0.8 alpha, restores 1 on dismiss, and then wires each entry. Each share entry builds
 * content from the title, link and image given at construction, and then dismisses the sheet. The
 * delete entry dismisses, asks for confirmation, and on confirm calls deletePost, whose success
 * path ends the host activity.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtqqshare.QQShareUtils;
import com.cynerex.jyrmtqqshare.content.DefaultContent;
import com.cynerex.jyrmtweixin.WebChatUtils;
import com.cynerex.jyrmtweixin.content.ShareContentWebpage;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.event.ShequnDeleteEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet of a community post: share the post link to WeChat, Moments, QQ or QZone, and,
 * when the signed-in user wrote the post, delete it (api/commindex/delpost). A deletion posts
 * ShequnDeleteEvent so the feeds reload, and closes the post screen.
 */
public class ShequnSharePopWindow extends PopupWindow {

    private final Activity activity;
    /**
     * These fields are final and set only here, so a sheet always acts on the post it was built
     * for; uid is not stored because it only decides the delete entry.
     */
    private final String postId, title, shareUrl, imageUrl;
    private final View popupView;

    public ShequnSharePopWindow(Activity activity, String postId, String title, String shareUrl, String imageUrl, String uid) {
        super(activity);
        this.activity = activity;
        this.postId = postId;
        this.title = title;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_shequn_share, null);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, with a background drawable set, lets the back key dismiss the sheet,
        // which in turn runs the listener that restores the window alpha.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is dimmed here in the constructor; the dismiss listener on the next line is
        // what sets it back to 1.
        setBackgroundAlpha(0.8f);
        setOnDismissListener(() -> setBackgroundAlpha(1f));

        popupView.findViewById(R.id.tv_shequn_share_cancel).setOnClickListener(v -> dismiss());
        popupView.findViewById(R.id.ll_shequn_share_wx).setOnClickListener(v -> shareWx(WebChatUtils.SHARE_SESSION));
        popupView.findViewById(R.id.ll_shequn_share_pyq).setOnClickListener(v -> shareWx(WebChatUtils.SHARE_TIMELINE));
        popupView.findViewById(R.id.ll_shequn_share_qq).setOnClickListener(v -> {
            QQShareUtils.getInstance(activity).QQShare(activity, qqContent());
            dismiss();
        });
        popupView.findViewById(R.id.ll_shequn_share_zone).setOnClickListener(v -> {
            QQShareUtils.getInstance(activity).QZONEShare(activity, qqContent());
            dismiss();
        });

        // Only the author gets the delete entry.
        View delete = popupView.findViewById(R.id.ll_shequn_share_delete);
        // Example: logged in with getUid() 42 and uid "42" shows the entry; uid "42" while logged
        // out, or a null uid, hides it. String.valueOf makes the comparison work on the text form
        // of getUid.
        boolean mine = LoginManager.checkLoginState() && uid != null
                && uid.equals(String.valueOf(LoginManager.getUid()));
        delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // The sheet is dismissed before the dialog opens, so the window alpha is back at 1
            // under the dialog.
            dismiss();
            DigUtils.createDefaultOkNo(activity, "确定删除?", (which, text) -> {
                // Only which == 2 is treated as confirmation; any other choice leaves the post
                // alone.
                if (which == 2) {
                    deletePost();
                }
            });
        });
    }

    private void shareWx(int type) {
        // WeChat content uses title as both the title and the description; type selects chat or
        // Moments.
        WebChatUtils.getInstance(activity).shareByWebchat(new ShareContentWebpage(title, title, shareUrl, imageUrl), type);
        dismiss();
    }

    private DefaultContent qqContent() {
        // QQ content also repeats title, and adds the app name read from SPUtils under the key
        // appName.
        return new DefaultContent(title, title, shareUrl, imageUrl, SPUtils.getString("appName"));
    }

    private void deletePost() {
        HttpUtils.getInstance().getShequnApiServer().deleteData(postId).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                T.show(activity, "删除成功");
                // The event is posted before finish, so subscribers can reload their feeds while
                // this screen closes.
                EventBus.getDefault().post(new ShequnDeleteEvent());
                activity.finish();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // On failure the server message is shown and the screen stays open.
                T.show(activity, httpBean.getMsg());
            }
        });
    }

    private void setBackgroundAlpha(float alpha) {
        // Changing the host window's alpha dims the whole activity behind the sheet.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View view) {
        // Anchoring at Gravity.BOTTOM with zero offsets places the sheet along the bottom edge;
        // view only supplies the window to attach to.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}

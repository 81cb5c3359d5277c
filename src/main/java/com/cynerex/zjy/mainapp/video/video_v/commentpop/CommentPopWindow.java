/*
 * Bottom popup that lists a video's comments and lets the user post a new one. The constructor
 * inflates the layout, binds the given comment list to an HCommentAdapter, and wires the back
 * button, the send button and the keyboard send action to sendComment. It then configures the
 * window, which dims the host Activity right away; dismissing restores it. Tapping a comment's
 * text calls back into getData, which prefills the input with an @nickname prefix, and showAtTop
 * displays the window with a slide-up animation.
 */
package com.cynerex.zjy.mainapp.video.video_v.commentpop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.NetworkUtils;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.ArrayList;
import java.util.List;

public class CommentPopWindow extends PopupWindow implements HCommentAdapter.ItemClickListener {

    RecyclerView rv;
    private Context context;
    private View popupView;
    TextView tv_send, tv_all_comment;
    ImageView iv_nodata, iv_back;
    EditText ed;
    List<CommentBean> data;
    HomeVideoBean homeVideoBean;
    HCommentAdapter adapter;
    int select_num = 1;

    public CommentPopWindow(Context context, List<CommentBean> data, HomeVideoBean homeVideoBean) {
        super(context);
        this.context = context;
        this.data = data;
        this.homeVideoBean = homeVideoBean;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_comment, null);
        iv_nodata = (ImageView) popupView.findViewById(R.id.iv_comment_pop_no_data);

        rv = (RecyclerView) popupView.findViewById(R.id.rv_comment);
        tv_all_comment = (TextView) popupView.findViewById(R.id.tv_all_comment);
        iv_back = (ImageView) popupView.findViewById(R.id.iv_comment_back);
        tv_send = (TextView) popupView.findViewById(R.id.tv_comment_send);
        ed = (EditText) popupView.findViewById(R.id.ed_recomment);
        // A null list is replaced with an empty one, so the adapter and the size checks below
        // never see null. The header count is written only when there is at least one comment,
        // e.g. 3 comments gives 全部评论(3).
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() != 0) {
            iv_nodata.setVisibility(View.GONE);
            tv_all_comment.setText("全部评论(" + data.size() + ")");
        } else {
            iv_nodata.setVisibility(View.VISIBLE);
        }
        // The adapter keeps this same list reference, and this window is its click listener.
        adapter = new HCommentAdapter(context, data, this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment();
            }
        });

        // 键盘的发送键直接提交评论
        ed.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Returning true consumes the send action so the keyboard does not handle it further;
        // other actions fall through.
        ed.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment();
                return true;
            }
            return false;
        });

        this.setContentView(popupView);
        initWindow();
    }


    void sendComment() {
        // Empty input stops here with a prompt and no request. Whitespace-only text passes this
        // check and is sent.
        if (ed.getText().toString() == null || ed.getText().toString().equals("")) {
            T.show(context, "请输入评论内容");
            return;
        }
        // The behaviour report is posted before the comment request, so it goes out even when the
        // send later fails.
        ScoreUtils.postBehavior(ScoreUtils.VIDEO_COMMET, homeVideoBean.getId());

        // The parent id is always empty here. The whole input text, including any @nickname:
        // prefix set by getData, is sent as the content.
        HttpUtils.getInstance().getVideoApiServer().sendVideoComment(homeVideoBean.getId(), ed.getText().toString(), "", NetworkUtils.getConnectedWifiMacAddress(context)).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                T.show(context, "评价成功,请等待审核");
                dismiss();
            }

            @Override
            public void onFailure(HttpBean bean) {
                // On failure the window stays open with the typed text and a message is shown.
                T.show(context, "评论发送失败,请重试");
            }
        });

    }

    private void initWindow() {
        // Multiplying by 1 keeps the full screen width. Being focusable lets the EditText take
        // keyboard input, and touches outside the window dismiss it.
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        // The context must be an Activity for this cast. The host is dimmed when the window is
        // built, not when it is shown, and the dismiss listener puts the alpha back to 1.
        backgroundAlpha((Activity) context, 0.8f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity acticity, float bgAlpha) {
        // Sets the alpha of the Activity's whole window and turns on FLAG_DIM_BEHIND, then writes
        // the attributes back so they take effect.
        WindowManager.LayoutParams lp = acticity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        acticity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        acticity.getWindow().setAttributes(lp);
    }


    private TranslateAnimation animation;

    /**
     * 从屏幕底部滑入显示
     *
     * @param anchor
     */
    public void showAtTop(View anchor) {
        // Y moves from 1.0 to 0.0 of the parent's height, so the content starts one full parent
        // height below its place and slides up over 200 ms, speeding up as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Despite the method name, the window is placed at the bottom of the anchor's window.
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);
    }

    @Override
    public void getData(String nickname, String id) {
        // Replaces any typed text with the reply prefix. Only the nickname is used; the id
        // argument is not read.
        ed.setText("");
        ed.setText("@" + nickname + ":");
    }
}

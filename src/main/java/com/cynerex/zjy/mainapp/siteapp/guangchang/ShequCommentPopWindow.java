/*
 * A comment box popup that posts a comment or reply through sendComment for the given id. The
 * constructor stores id, subName and replay_comment_id; then initalize inflates the layout, binds
 * the views, sets up the window and attaches the listeners. While the popup is open the activity
 * window is dimmed to alpha 0.8, and dismissing it restores 1. showAtTop shows it at the bottom of
 * the parent with a 200 ms slide-up, and getData puts an @-mention in the text box.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.video_v.commentpop.HCommentAdapter;

public class ShequCommentPopWindow extends PopupWindow implements HCommentAdapter.ItemClickListener {
    @BindView(R.id.tv_pop_shequ_comment_commit)
    Button bt_comment_commit;
    @BindView(R.id.ed_pop_shequ_comment)
    EditText ed;
    @BindView(R.id.tv_pop_shequ_comment_num)
    TextView tv_num;
    @BindView(R.id.ll_background_dialog)
    LinearLayout ll_bg;
    @BindView(R.id.tv_pop_shequn_comment_title)
    TextView tv_title;
    private Context context;
    private String id;
    private String subName;
    /**
     * Passed unchanged as the third argument of sendComment on each submit.
     */
    private String replay_comment_id;
    private View popupView;
    private TranslateAnimation animation;//弹出动画
    @BindColor(R.color.white)
    public int highLightColor;
    @BindColor(R.color.color_535353_gray)
    public int lowLightColor;
    @BindColor(R.color.colorPrimary)
    public int colorPrimary;

    public ShequCommentPopWindow(Context context, String id, String subName, String replay_comment_id) {
        super(context);
        this.context = context;
        this.id = id;
        this.subName = subName;
        this.replay_comment_id = replay_comment_id;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_shequ_comment, null);
        // Binding has to come first: ed, tv_title, the button and the colors stay unset until this
        // call fills them.
        ButterKnife.bind(this, popupView);
        setContentView(popupView);
        initWindow();
        // A non-null subName makes this a reply: it sets the title and adds an @ prefix to the
        // submitted text.
        if (subName != null) {
            tv_title.setText("回复" + subName + ":");
        }
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        // Gives the text box focus as soon as the popup is built.
        ed.requestFocus();
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text at all, even spaces, switches the button to the highlighted look; an
                // empty box switches it back to grey.
                if (ed.getText().length() > 0) {
                    bt_comment_commit.setTextColor(highLightColor);
                    bt_comment_commit.setBackgroundResource(R.drawable.bg_rect_circle_theme);

                } else {
                    bt_comment_commit.setTextColor(lowLightColor);
                    bt_comment_commit.setBackgroundResource(R.drawable.bg_gray_circle);
                }
                // Shows the current length out of 300; for example, 12 characters gives "12/300".
                tv_num.setText(String.valueOf(ed.getText().length()) + "/300");

            }
        });
        bt_comment_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = ed.getText().toString();
                if (subName != null) {
                    // A reply is sent as "@", the name, two spaces, then the typed text; for
                    // example, subName x and text hi become "@x  hi".
                    str = "@" + subName + "  " + str;
                }
                HttpUtils.getInstance().getShequnApiServer().sendComment(id, str, replay_comment_id).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean data) {
                        // The popup closes only on success; on failure it stays open with the
                        // typed text and shows the server's message.
                        T.show(context, "提交成功，请等待审核");
                        dismiss();

                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        T.show(context, data.getMsg());

                    }
                });
            }
        });
        // Tapping the background area dismisses the popup, which also runs the dismiss listener
        // that restores alpha.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initWindow() {
        // widthPixels * 9 / 9 equals widthPixels, for example 1080 * 9 / 9 = 1080, so the popup
        // spans the full screen width.
        setWidth((context.getResources().getDisplayMetrics().widthPixels) * 9 / 9);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景透明
        // context is cast to Activity here and on dismiss, so the popup must be built with an
        // Activity; any other Context throws ClassCastException.
        backgroundAlpha((Activity) context, 0.8f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    //设置背景透明度
    public void backgroundAlpha(Activity mContext, float bgAlpha) {
        // setAttributes is what applies the new alpha; FLAG_DIM_BEHIND is added on every call,
        // whether dimming to 0.8 or restoring 1.
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = bgAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(attributes);
    }

    //显示PupWindow，底部出
    public void showAtTop(View parent) {

        // Starts one full height below its resting place (Y goes from 1 to 0 of its own height)
        // and slides up over 200 ms, speeding up as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Gravity.BOTTOM with zero offsets puts the popup at the bottom of the parent's window,
        // wherever the parent sits.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);

    }

    @Override
    public void getData(String title, String str) {
        // Replaces whatever was typed with "@", the title and a colon, for example "@x:"; str is
        // not used.
        ed.setText("");
        ed.setText("@" + title + ":");
    }
}

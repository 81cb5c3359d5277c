/*
 * Shows a full-width, transparent input dialog that posts a community comment, either top-level or
 * as a reply to a named user. onCreate reads the post id, the replied-to name and the reply
 * comment id from the arguments bundle, and onCreateView inflates and binds the layout before
 * initView wires the listeners. onActivityCreated then sizes the window to the activity's visible
 * display frame. Typing restyles the send button and updates the counter, and sending posts
 * through the shared API client; the dialog closes only when the server reports success.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;

public class ShequCommitDialogFragment extends DialogFragment {
    boolean canSend = false;
    @BindView(R.id.ll_background_dialog)
    LinearLayout ll_bg;
    @BindColor(R.color.white)
    public int highLightColor;

    @BindColor(R.color.color_535353_gray)
    public int lowLightColor;
    @BindColor(R.color.colorPrimary)
    public int colorPrimary;

    @BindView(R.id.tv_pop_shequ_comment_commit)
    Button bt_comment_commit;
    @BindView(R.id.ed_pop_shequ_comment)
    EditText ed;
    @BindView(R.id.tv_pop_shequ_comment_num)
    TextView tv_num;
    @BindView(R.id.tv_pop_shequn_comment_title)
    TextView tv_title;
private String id;
private String subName;
private String replay_comment_id;
    /**
     * Stores the values only in the arguments bundle, so a fresh instance and one the framework
     * restores both fill their fields in onCreate. Any value may be null; a null subName gives a
     * plain comment with no "回复" title and no "@" prefix.
     */
    public ShequCommitDialogFragment(String id,String subName,String replay_comment_id){
        Bundle args=new Bundle();
        args.putString("id",id);
        args.putString("subName",subName);
        args.putString("replay_comment_id",replay_comment_id);
        setArguments(args);
    }

    /**
     * Used by the framework when it restores the dialog; the fields come back from the arguments.
     */
    public ShequCommitDialogFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be set, as the three-argument constructor does.
        id=getArguments().getString("id");
        subName=getArguments().getString("subName");
        replay_comment_id=getArguments().getString("replay_comment_id");
        // A no-title full-screen theme, which the transparent backgrounds set later turn into a
        // floating input bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        // Changes the host activity's window, not the dialog's. onCreateView runs after this and
        // switches the same window to ADJUST_NOTHING, so that later value is the one left in
        // place.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Must come before super.onActivityCreated, because the superclass sets the dialog's
        // content view there, and requestFeature throws once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        // For example, with 1200 px of the screen visible, the dialog becomes 1200 px tall. A
        // height of 0, when the frame is not yet measured, falls back to MATCH_PARENT.
        int heigth = getContextRect(getActivity());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, heigth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : heigth);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f; //设置对话框以外的地方透明度(0.0-1.0)
        window.setAttributes(params);
    }

    /**
     * Returns the height of the activity window's area not covered by system decorations such as
     * the status bar or an open keyboard.
     */
    private int getContextRect(Activity context) {
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // With a null parent the layout's own root layout params are dropped, so the size comes
        // only from the setLayout call in onActivityCreated.
        View view = inflater.inflate(R.layout.pop_shequ_comment, null);
        // Fills the view and color fields through the generated binding; this must run before
        // initView, which uses all of them.
        ButterKnife.bind(this, view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();

        return view;
    }

    private void initView() {
        if(subName!=null){
            // Reply mode: for example, a subName of "A" shows "回复A:" as the title.
            tv_title.setText("回复"+subName+":");
        }

        // Focuses the input as soon as the dialog opens, so the cursor is already in the text box.
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();

        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button's look changes here; the click listener is attached regardless
                // of the text length.
                if (ed.getText().length() > 0) {
                    bt_comment_commit.setTextColor(highLightColor);
                    bt_comment_commit.setBackgroundResource(R.drawable.bg_rect_circle_theme);
                } else {
                    bt_comment_commit.setTextColor(lowLightColor);
                    bt_comment_commit.setBackgroundResource(R.drawable.bg_gray_circle);
                }
                // For example, 12 characters show "12/300".
                tv_num.setText(String.valueOf(ed.getText().length()) + "/300");
            }
        });
//发送评论
        bt_comment_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // In reply mode the name is prefixed with two spaces. For example, subName "A" and
              // text "hi" send "@A  hi".
              String content=  ed.getText().toString();
              if(subName!=null){
                  content="@"+subName+"  "+content;
              }
                // Sends the post id, the composed text and the reply comment id; the callbacks
                // below are the only places where the outcome is handled.
                HttpUtils.getInstance().getShequnApiServer().sendComment(id,content,replay_comment_id).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        // The dialog closes only on success; on failure it stays open with the
                        // text kept, so the user can send again. A dialog already gone from its
                        // screen is left alone.
                        T.show(getActivity(),"提交成功，请等待审核");
                        if(isAdded())
                            dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        // Shows the server's message and leaves the dialog and its text as they
                        // are.
                        T.show(getActivity(),httpBean.getMsg());
                    }
                });
            }
        });
        // Tapping the background layout closes the dialog without sending, and the typed text is
        // discarded with it.
        ll_bg.setOnClickListener(view -> {
            dismiss();
        });
    }
}

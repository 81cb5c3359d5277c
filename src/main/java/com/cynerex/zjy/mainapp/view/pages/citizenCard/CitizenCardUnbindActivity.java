/*
 * Unbinds the citizen card in three server steps started from one tap. First it sends an SMS code
 * to the card's phone, then it checks the code the user types into a dialog, and finally it
 * submits the unbind request. Each step starts the next only from its success callback. Every
 * failure hides the loading indicator, shows the message and ends the chain, so the user starts
 * again from the unbind tap. Card details arrive in the launching Intent and are kept in info,
 * which every step reads. On success the page returns RESULT_OK to the activity that opened it
 * with start.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardResponse;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardService;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

public class CitizenCardUnbindActivity extends BaseActivity {

    private static final String EXTRA_INFO = "info";

    /**
     * Passes the card info as a Serializable extra and opens the page for a result. After a
     * completed unbind the caller receives RESULT_OK under requestCode.
     */
    public static void start(Activity _act, CitizenCardResponse.CardInfo info, int requestCode) {
        Intent intent = new Intent(_act, CitizenCardUnbindActivity.class);
        intent.putExtra(EXTRA_INFO, info);
        _act.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_citizen_id)
    TextView tvCitizenId;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Read once in onCreate. It is non-null whenever the unbind button works, because onCreate
     * finishes before wiring the button if the extra is missing.
     */
    private CitizenCardResponse.CardInfo info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citizen_card_unbind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack()
                .setTitle("解绑市民卡")
                .setBackgroundColor("#3b89fa");
        info = (CitizenCardResponse.CardInfo) getIntent().getSerializableExtra(EXTRA_INFO);
        // Returning here skips both filling the views and attaching the click listener.
        if (info == null) {
            //无信息传入，不应该
            finish();
            return;
        }
        TVUtils.setText(tvName, info.name);
        TVUtils.setText(tvId, info.certno);
        TVUtils.setText(tvCitizenId, info.cardno);
        TVUtils.setText(tvPhone, info.phone);
        SpannableStringBuilder builder = new SpannableStringBuilder("温馨提示：解绑市民卡手机验证，请确保您绑定的手机号还在使用中");
        // Colors the first five characters of the prompt, its label and colon, orange. The rest
        // keeps the view's own color.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9900")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrompt.setText(builder);

        // Each tap sends a new code to the phone number from info, not to a number the user types.
        tvUnbind.setOnClickListener(v -> {
            //发送验证码
            showLoad();
            HttpUtils.getInstance().getCivilianBusinessService()
                    .sendSms(info.phone)//电子市民卡手机号发送验证码
                    .http(new OnHttpListener<String>() {
                        @Override
                        public void onSuccess(HttpBean<String> string) {
                            hideLoad();
                            onSmsSent();
                        }

                        @Override
                        public void onFailure(HttpBean<String> string) {
                            hideLoad();
                            T.show(_this, string.getMsg());
                        }
                    });

        });

    }

    /**
     * Set from the dialog helper's return value and read by the dialog's own callback to close it.
     * That callback runs only when the user submits a code, after this assignment has happened.
     */
    Dialog verifyCodeDialog;

    public void onSmsSent() {
        //弹出验证码dialog
        verifyCodeDialog = DigUtils.showVerifyCodeDialog(CitizenCardUnbindActivity.this
                , info.phone, (code, dialog, _dialog) -> {
            // The dialog closes before the check runs. A rejected code therefore needs another tap
            // on unbind, which sends a fresh code and opens a new dialog.
            verifyCodeDialog.dismiss();
            unbindSmsCheck(code);
        });
    }

    public void unbindSmsCheck(String code) {
        //解绑之前先校验 解绑户主用的，用来校验
        //SmsCheck
        showLoad();
        // Sends the same phone number the code went to, together with the typed code. Only a
        // success leads on to unbindAcc.
        HttpUtils.getInstance().getCivilianBusinessService()
                .smsCheck(info.phone, code)
                .http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> string) {
                        hideLoad();
                        //提交解绑
                        unbindAcc();
                    }

                    @Override
                    public void onFailure(HttpBean<String> string) {
                        hideLoad();
                        T.show(_this, string.getMsg());
                    }
                });

    }

    public void unbindAcc() {
        //提交解绑
        showLoad();
        // The unbind request carries no card or phone argument from this page.
        HttpUtils.getInstance().getCitizenCardService()
                .unbindCard()
                .citizenCardHttp(new CitizenCardService.OnCitizenCardHttpListener() {
                    @Override
                    public void onSuccess(CitizenCardResponse citizenCardResponse) {
                        hideLoad();
                        // onUnbindSuccess runs only if the response's handleSuccess invokes the
                        // callback. Otherwise the page stays open with the loader already hidden.
                        citizenCardResponse.handleSuccess(() -> onUnbindSuccess());
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoad();
                        T.show(_this, msg);
                    }
                });
    }

    public void onUnbindSuccess() {
        //解绑成功，返回结果并关闭页面
        T.show(_this, "解绑成功");
        // The result must be set before finish for the calling activity to receive it.
        setResult(RESULT_OK);
        finish();
    }
}

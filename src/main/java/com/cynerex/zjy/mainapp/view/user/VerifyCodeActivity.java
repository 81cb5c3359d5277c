/*
 * Asks the server to send an SMS code to a phone number, checks the code the user types, then
 * opens a chosen screen. toCheckVerifyCode packs the phone, code type and target class name into
 * an intent that starts this activity, and onCreate reads them back and sets up a countdown timer.
 * Tapping the obtain link requests a code and, on success, starts the timer; its onStart and
 * onFinish flip isTimeState so repeat taps are ignored while it runs. Typing enables the submit
 * button, and a passed check forwards the same intent, now carrying the code, to the target
 * screen.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.CountTimerUtils;

/**
 * @Description: 验证码界面
 */
public class VerifyCodeActivity extends BaseActivity {

    @BindView(R.id.security_tips_phone)
    public TextView security_tips_phone;
    @BindView(R.id.tv_sms)
    public EditText tv_sms;
    private String phoneStr;
    @BindView(R.id.tv_obtain_verify_code)
    public TextView tv_obtain_verify_code;
    @BindView(R.id.bt_submit)
    public Button bt_submit;
    /**
     * Mirrors the submit button's enabled state; it starts false, so updateSubmit only restyles
     * the button on a real change.
     */
    private boolean isSubBtn;
    /**
     * True from the countdown's onStart until its onFinish; while it is set, taps asking for a new
     * code return at once.
     */
    private boolean isTimeState = false;
    private String vCodeType;
    /**
     * Fully qualified name of the screen to open after a passed check, later loaded with
     * Class.forName.
     */
    private String targetClassName;

    public VerifyCodeActivity() {
    }


    /**
     * 打开验证码界面，验证通过后跳转到目标界面
     *
     * @param targetClass
     * @param phone
     */
    public static void toCheckVerifyCode(Context context, Class targetClass, String phone, String type) {
        // The intent is first built for the target class only to read its class name; it is then
        // redirected to this activity, so the extras travel here and later on to the target.
        Intent intent = new Intent(context, targetClass);
        String className = intent.getComponent().getClassName();
        intent.putExtra("intent_key_phone", phone);
        intent.putExtra("intent_key_type", type);
        intent.putExtra("key_string", className);
        intent.setClass(context, VerifyCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("安全验证").setBack();
        Intent intent = getIntent();
        phoneStr = intent.getStringExtra("intent_key_phone");
        vCodeType = intent.getStringExtra("intent_key_type");
        targetClassName = intent.getStringExtra("key_string");
        initTimerUtils();
        security_tips_phone.setText(Judgment.getPhone(phoneStr));
        tv_obtain_verify_code.setTextColor(getColorRes(R.color.color_ff5722_yellow));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @OnClick(R.id.tv_obtain_verify_code)
    public void tv_obtain_verify_code() {
        if (isTimeState) return;
        // "sendbindingcode" has no break, so it falls through and sends the same request as
        // "validatephonecode"; any other type does nothing.
        switch (vCodeType) {
            case "sendbindingcode":
                //绑定手机码
            case "validatephonecode":
                //验证手机
                showLoad();
                HttpUtils.getInstance()
                        .getApiCenterServer()
                        .obtain_verify_code(phoneStr, vCodeType)
                        .http(new OnHttpListener<String>() {
                            @Override
                            public void onSuccess(HttpBean<String> bean) {
                                hideLoad();
                                // The countdown starts only after the server accepts the request,
                                // so after a failure the user may ask again at once.
                                countTimerUtils.start();
                            }

                            @Override
                            public void onFailure(HttpBean<String> bean) {
                                hideLoad();
                                T.show(_this, bean.getMsg());
                            }
                        });
                break;
        }
    }

    @OnClick(R.id.bt_submit)
    public void onSubmitRequest() {
        String code = tv_sms.getText().toString();
        // Only "validatephonecode" submits a check; with "sendbindingcode" or any other type this
        // button does nothing.
        switch (vCodeType) {
            case "validatephonecode":
                //验证手机
                showLoad();
                HttpUtils.getInstance()
                        .getApiCenterServer()
                        .check_verify_code(phoneStr, "", code)
                        .http(new OnHttpListener<String>() {
                            @Override
                            public void onSuccess(HttpBean<String> bean) {
                                onCheckVerfiyCodeSuccess();
                                hideLoad();
                            }
                            @Override
                            public void onFailure(HttpBean<String> bean) {
                                T.show(_this, bean.getMsg());
                                hideLoad();
                            }
                        });
                break;
        }


    }

    /**
     * 验证通过，带着验证码跳转到目标界面
     */
    public void onCheckVerfiyCodeSuccess() {
        String code = tv_sms.getText().toString();
        try {
            countTimerUtils.cancel();
            Class clazz = Class.forName(targetClassName);
            // Reuses the intent that opened this screen, so the phone and type extras go on to the
            // target; "key_string" is overwritten, changing from the target class name to the
            // entered code, e.g. "123456".
            Intent intent = getIntent();
            intent.setClass(this, clazz);
            intent.putExtra("key_string", code);
            startActivity(intent);
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    @OnTextChanged(R.id.tv_sms)
    public void updatPhone(CharSequence s) {
        // Reads the field rather than the passed text; any non-empty entry enables submit and an
        // emptied field disables it.
        updateSubmit(!StringUtils.isEmpty(tv_sms.getText().toString()));
    }

    /**
     * 更新提交按钮，没有验证码就显示灰色背景
     *
     * @param isSub true 为 有效
     */
    public void updateSubmit(boolean isSub) {
        // Skips the drawable lookup when the state is unchanged, which is the case on most
        // keystrokes.
        if (this.isSubBtn == isSub) return;
        this.isSubBtn = isSub;
        bt_submit.setEnabled(this.isSubBtn);
        ViewUtils.setBackgroundDrawable(bt_submit,
                getResources().getDrawable(
                        this.isSubBtn ? R.mipmap.bg_red_shadow
                                : R.mipmap.bg_gray_shadow));
    }


    /**
     * 初始化CountTimerUtils 工具类
     */
    private void initTimerUtils() {
        // onTick formats the value it receives into the link label, e.g. 42 becomes 重新获取(42s);
        // onFinish restores the default label.
        countTimerUtils = new CountTimerUtils(60) {
            @Override
            protected void onStart() {
                isTimeState = true;
            }

            @Override
            public void onTick(long second) {
                tv_obtain_verify_code.setText(String.format("重新获取(%1$ds)", second));
            }

            @Override
            protected void onFinish() {
                isTimeState = false;
                tv_obtain_verify_code.setText(R.string.register_obtain_verification_code);
            }
        };
    }

    /**
     * Assigned in initTimerUtils during onCreate; the request success path, the code check and
     * onDestroy all use it afterwards.
     */
    private CountTimerUtils countTimerUtils;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the label or the state of a destroyed
        // screen.
        countTimerUtils.cancel();
    }


}

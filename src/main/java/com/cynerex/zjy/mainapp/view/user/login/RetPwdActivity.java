/*
 * Runs the forgot-password flow: the user enters a phone number, requests an SMS code and types a
 * new password. Every text change re-checks the inputs, and the cached isPhone and isSubBtn flags
 * recolour the code link and toggle the submit button only when they change. Submitting first
 * checks the code with the server and, on success, calls updatePwd to reset the password, then
 * cancels the countdown and closes the screen. While a code is pending, a countdown built with 60
 * locks the phone field.
 */
package com.cynerex.zjy.mainapp.view.user.login;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

// 忘记密码界面
public class RetPwdActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    public EditText tv_phone;
    @BindView(R.id.tv_sms)
    public EditText tv_sms;
    @BindView(R.id.tv_obtain_verify_code)
    public TextView tv_obtain_verify_code;
    @BindView(R.id.tv_pwd)
    public EditText tv_pwd;
    @BindView(R.id.bt_submit)
    public Button bt_submit;

    @BindView(R.id.update_pwd_visible_or_not)
    public ImageView update_pwd_visible_or_not;

    /**
     * Starts false; only clicks on the eye icon flip it.
     */
    private boolean mPasswordVisibleState = false;

    /**
     * Cached states that let updateVerifyCode and updateSubmit restyle views only when a value
     * flips; both start false.
     */
    public boolean isPhone;
    public boolean isSubBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ret_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isPhone starts false, matching the grey code link in the layout, until a valid number
        // is typed.
        // A null view means initial setup: mask the password without flipping
        // mPasswordVisibleState.
        updatePwdVisibleOrNot(null);
        initTimerUtils();
        tUtils.setBack(R.mipmap.icon_black_back).setTitle("忘记密码");
    }

    private CountTimerUtils countTimerUtils;

    private boolean isTimeState = false;

    private void initTimerUtils() {
        // onStart locks the phone field so the number cannot change while a code is outstanding,
        // and isTimeState blocks new requests until onFinish unlocks the field and restores the
        // label.
        countTimerUtils = new CountTimerUtils(60) {
            @Override
            protected void onStart() {
                isTimeState = true;
                tv_phone.setEnabled(false);
            }

            @Override
            public void onTick(long millisUntilSecond) {
                // The remaining count goes into the retry label, so 42 gives 重新获取(42s).
                tv_obtain_verify_code.setText(String.format("重新获取(%1$ds)", millisUntilSecond));
            }

            @Override
            protected void onFinish() {
                isTimeState = false;
                tv_phone.setEnabled(true);
                tv_obtain_verify_code.setText(R.string.register_obtain_verification_code);
            }
        };
    }

    /**
     * Bound to all three inputs, so any edit re-evaluates everything; the CharSequence argument is
     * unused and the fields are read directly.
     */
    @OnTextChanged(value = {R.id.tv_phone, R.id.tv_sms, R.id.tv_pwd})
    public void updatPhone(CharSequence s) {
        boolean phone = Judgment.isMobileNO(tv_phone.getText().toString());

        updateVerifyCode(phone);
        if (phone) {
            String smsString = tv_sms.getText().toString();
            String pwdString = tv_pwd.getText().toString();
            // Submit needs a non-empty code and a password of at least 4 characters: with code
            // 1234, password abc keeps it disabled and abcd enables it.
            if (StringUtils.isEmpty(smsString) || StringUtils.isEmpty(pwdString) ||
                    pwdString.length() < 4) {
                updateSubmit(false);
            } else {
                updateSubmit(true);
            }
        }
    }

    /**
     * Returns early when nothing changed. A switch to an invalid number greys the link and also
     * disables submit, which is why updatPhone skips the submit check in that case.
     */
    private void updateVerifyCode(boolean b) {
        if (isPhone == b) return;
        isPhone = b;
        if (isPhone) {
            tv_obtain_verify_code.setTextColor(getColorRes(R.color.colorPrimary));
        } else {
            tv_obtain_verify_code.setTextColor(getColorRes(R.color.font_color_ababab_gray));
            updateSubmit(false);
        }
    }

    public void updateSubmit(boolean b) {
        // Same early return; the button background is the primary colour when enabled and the grey
        // shadow image otherwise.
        if (isSubBtn == b) return;
        isSubBtn = b;
        bt_submit.setEnabled(isSubBtn);
        ViewUtils.setBackgroundDrawable(bt_submit, getResources().getDrawable(isSubBtn ? R.color.colorPrimary : R.mipmap.bg_gray_shadow));
    }

    @OnClick(R.id.tv_obtain_verify_code)
    public void tv_obtain_verify_code() {
        // Ignored until a valid number is typed, or while a countdown runs. The countdown starts
        // only after the server accepts the request, so a failed request can be retried at once.
        if (!isPhone) return;
        if (isTimeState) return;
        String phoneNum = tv_phone.getText().toString();

        showLoad();
        HttpUtils.getInstance().getApiCenterServer()
                .obtainVerifyCodeByRetrievePwd(phoneNum)
                .http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> httpBean) {
                        hideLoad();
                        countTimerUtils.start();
                    }

                    @Override
                    public void onFailure(HttpBean<String> httpBean) {
                        hideLoad();
                        T.show(_this, httpBean.getMsg());
                    }

                });
    }

    @OnClick({R.id.update_pwd_visible_or_not})
    public void updatePwdVisibleOrNot(View v) {
        if (v == null) {
            tv_pwd.setTransformationMethod(new PasswordTransformationMethod());
            update_pwd_visible_or_not.setImageResource(R.mipmap.ic_password_hide);
        } else {
            // A real click flips the flag; a null transformation method shows the password as
            // plain text, while PasswordTransformationMethod masks it again.
            mPasswordVisibleState = !mPasswordVisibleState;
            if (mPasswordVisibleState) {
                tv_pwd.setTransformationMethod(null);
                update_pwd_visible_or_not.setImageResource(R.mipmap.ic_password_visible);
            } else {
                tv_pwd.setTransformationMethod(new PasswordTransformationMethod());
                update_pwd_visible_or_not.setImageResource(R.mipmap.ic_password_hide);
            }
        }
    }

    @OnClick(R.id.bt_submit)
    public void bt_submit() {
        // An invalid number returns here without any message.
        String phoneNum = tv_phone.getText().toString();
        if (!Judgment.isMobileNO(phoneNum))
            return;

        String sms = tv_sms.getText().toString();
        String pwd = tv_pwd.getText().toString();

        if (StringUtils.isEmpty(sms)) {
            T.show(_this, "请输入验证码");
            return;
        }

        if (StringUtils.isEmpty(pwd)) {
            T.show(_this, "请输入密码");
            return;
        }

        // The checks run in order: empty code, empty password, Judgment.isHasTChar, then length.
        // The first failure shows its own toast and stops.
        if (!Judgment.isHasTChar(pwd)) {
            T.show(_act, R.string.toast_password_error);
            return;
        }

        if (pwd.length() < 4) {
            T.show(_act, "请输入4位以上的密码");
            return;
        }

        showLoad();
        // The code is checked with the findPwd scene before the reset, and only success on this
        // check leads to updatePwd.
        HttpUtils.getInstance().getApiCenterServer()
                .check_verify_code(phoneNum, "findPwd", sms)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        hideLoad();
                        updatePwd();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        hideLoad();
                        T.show(_this, httpBean.getMsg());
                    }

                });


    }

    /**
     * Re-reads the fields instead of taking them from bt_submit, then sends the same code together
     * with the new password to reset_pwd.
     */
    public void updatePwd() {

        String phoneNum = tv_phone.getText().toString();
        if (!Judgment.isMobileNO(phoneNum))
            return;

        String sms = tv_sms.getText().toString();
        String pwd = tv_pwd.getText().toString();

        showLoad();
        HttpUtils.getInstance().getApiCenterServer()
                .reset_pwd(phoneNum, pwd, sms)
                .http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> httpBean) {
                        hideLoad();
                        T.show(_this, httpBean.getMsg());
                        // Cancelling before finish stops the countdown callbacks from touching
                        // this screen's views.
                        countTimerUtils.cancel();
                        finish();
                    }

                    @Override
                    public void onFailure(HttpBean<String> httpBean) {
                        hideLoad();
                        T.show(_this, httpBean.getMsg());
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running when the screen closes without a successful reset.
        countTimerUtils.cancel();
    }
}

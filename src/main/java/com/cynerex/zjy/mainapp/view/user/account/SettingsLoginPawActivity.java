/*
 * Lets a logged-in user set or change the login password by requesting a code for the account's
 * mobile number, verifying it, then sending the new password. The static isSettingLoginPwd is read
 * in onCreate to choose the title and the code type stored in the static vCodeType; both the send
 * request and the check request use that type. The phone field is filled from the login state and
 * locked, so isPhone is forced true at the start. Text changes in all three fields recompute the
 * submit state. A countdown after a successful send blocks repeat requests, and the password field
 * can switch between masked and plain text.
 */
package com.cynerex.zjy.mainapp.view.user.account;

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
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.CountTimerUtils;

/**
 * Id_name: SettingsLoginPawActivity
 * Describe: 设置、修改 登录密码
 */

public class SettingsLoginPawActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    public EditText tv_phone;
    @BindView(R.id.tv_sms)
    public EditText tv_sms;
    @BindView(R.id.tv_pwd)
    public EditText tv_pwd;
    @BindView(R.id.update_pwd_visible_or_not)
    public ImageView update_pwd_visible_or_not;
    @BindView(R.id.tv_obtain_verify_code)
    public TextView tv_obtain_verify_code;
    @BindView(R.id.bt_submit)
    public Button bt_submit;

    /**
     * 跳转页面 用途修改 - true、设置 - false  登录密码
     */
    public static boolean isSettingLoginPwd;

    /**
     * 验证码类型 - 设置密码请传setPwd ；修改密码请传modifyPwd ；找回密码请传findPwd
     */
    public static String vCodeType;

    /**
     * 密码显示或者隐藏状态
     */
    private boolean mPasswordVisibleState = false;
    /**
     * 手机号
     */
    public boolean isPhone;
    /**
     * 提交btn
     */
    public boolean isSubBtn;

    /**
     * 倒计时状态
     */
    private boolean isTimeState = false;

    /**
     * 倒计时
     */
    private CountTimerUtils countTimerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_login_paw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("");
        // 校验登录
        if (!LoginManager.checkLoginState()) {
            // Finishing here skips field setup, the timer and vCodeType, which is why onDestroy
            // checks the timer for null.
            finish();
            return;
        }
        if (isSettingLoginPwd) {
            tUtils.setTitle(getString(R.string.settings_update_login_pwd));
        } else {
            tUtils.setTitle(getString(R.string.settings_setting_login_pwd));
        }


        TVUtils.setText(tv_phone, LoginManager.getUserMobile());
        tv_phone.setEnabled(false);
        // Forces the link into its active state because the locked number comes from the login
        // state; isPhone starts false, so this call does change the colour.
        updateVerifyCode(true);
        // Passing null masks the field without flipping mPasswordVisibleState, which starts false
        // to match.
        updatePwdVisibleOrNot(null);

        initTimerUtils();

        // vCodeType is static, so it keeps the value from the last instance to run onCreate; here
        // it is set from the same flag that chose the title.
        vCodeType = isSettingLoginPwd ? "modifyPwd" : "setPwd";

    }

    private void initTimerUtils() {
        // Unlike the binding screen, onStart does not lock the phone field, because onCreate has
        // already disabled it.
        countTimerUtils = new CountTimerUtils(60) {
            @Override
            protected void onStart() {
                isTimeState = true;
            }

            @Override
            public void onTick(long time) {
                tv_obtain_verify_code.setText(String.format(
                        "重新获取(%1$ds)",
                        time
                ));
            }

            @Override
            protected void onFinish() {
                isTimeState = false;
                tv_obtain_verify_code.setText(R.string.register_obtain_verification_code);
            }
        };
    }

    @OnClick(R.id.tv_obtain_verify_code)
    public void tv_obtain_verify_code() {
        if (!isPhone) return;
        if (isTimeState) return;
        String phone = tv_phone.getText().toString();
        showLoad();
        // There is no bindability check here; the code is requested directly with vCodeType.
        HttpUtils.getInstance().getApiCenterServer().obtain_verify_code(phone, vCodeType).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> data) {
                // The countdown starts only on success, so a failed send can be retried at once.
                countTimerUtils.start();
                hideLoad();
            }

            @Override
            public void onFailure(HttpBean<String> data) {
                T.show(_this, data.getMsg());
                hideLoad();
            }
        });
    }

    /**
     * All three fields share this handler, and it ignores the argument.
     */
    @OnTextChanged({R.id.tv_phone, R.id.tv_sms, R.id.tv_pwd})
    public void updatPhone(CharSequence s) {
        boolean mobileNO = Judgment.isMobileNO(tv_phone.getText().toString());
        updateVerifyCode(mobileNO);
        if (mobileNO) {
            String sms = tv_sms.getText().toString();
            String pwd = tv_pwd.getText().toString();
            // Submit needs a non-empty code and a password of at least four characters. For
            // example, code "1234" with password "abc" keeps it off, and "abcd" turns it on.
            // isHasTChar is only checked in bt_submit, so an enabled button can still lead to a
            // toast.
            if (StringUtils.isEmpty(sms) || StringUtils.isEmpty(pwd) || pwd.length() < 4) {
                updateSubmit(false);
            } else {
                updateSubmit(true);
            }

        }
    }

    private void updateVerifyCode(boolean isPhone) {
        // Change-only guard; the true passed from onCreate is the call that first sets the link
        // colour.
        if (this.isPhone == isPhone) return;
        this.isPhone = isPhone;
        if (isPhone) {
            tv_obtain_verify_code.setTextColor(getColorRes(R.color.color_ff5722_yellow));
        } else {
            tv_obtain_verify_code.setTextColor(getColorRes(R.color.font_color_ababab_gray));
            // Losing a valid number also disables submit, because updatPhone skips updateSubmit in
            // that case.
            updateSubmit(false);
        }
    }

    public void updateSubmit(boolean isSubBtn) {
        // Same change-only guard; a first call with false leaves the button untouched, because
        // isSubBtn starts false.
        if (this.isSubBtn == isSubBtn) return;
        this.isSubBtn = isSubBtn;
        bt_submit.setEnabled(this.isSubBtn);
        ViewUtils.setBackgroundDrawable(bt_submit, getResources().getDrawable(this.isSubBtn
                ? R.mipmap.bg_red_shadow : R.mipmap.bg_gray_shadow));
    }

    @OnClick(R.id.update_pwd_visible_or_not)
    public void updatePwdVisibleOrNot(View view) {
        // A null view marks the call from onCreate. It forces masked mode without toggling the
        // state, so the first real tap makes the password visible.
        if (view == null) {
            tv_pwd.setTransformationMethod(new PasswordTransformationMethod());
            update_pwd_visible_or_not.setImageResource(R.mipmap.ic_password_hide);
            return;
        }
        mPasswordVisibleState = !mPasswordVisibleState;
        if (mPasswordVisibleState) {
            // A null transformation method shows plain text, and a new
            // PasswordTransformationMethod masks it again.
            tv_pwd.setTransformationMethod(null);
            update_pwd_visible_or_not.setImageResource(R.mipmap.ic_password_visible);
        } else {
            tv_pwd.setTransformationMethod(new PasswordTransformationMethod());
            update_pwd_visible_or_not.setImageResource(R.mipmap.ic_password_hide);
        }
    }

    @OnClick(R.id.bt_submit)
    public void bt_submit() {
        String phone = tv_phone.getText().toString();
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // code, empty password, isHasTChar rejecting the password, then a length under four.
        if (!Judgment.isMobileNO(phone)) return;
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
        if (!Judgment.isHasTChar(pwd)) {
            T.show(_act, R.string.toast_password_error);
            return;
        }
        if (pwd.length() < 4) {
            T.show(_act, "请输入4位以上的密码");
            return;
        }

        showLoad();
        // 先校验是否正确
        HttpUtils.getInstance().getApiCenterServer().check_verify_code(phone, vCodeType, sms).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean data) {
                hideLoad();
                // updatePwd starts its own request and loading indicator after this one's
                // indicator is hidden.
                updatePwd();
            }

            @Override
            public void onFailure(HttpBean data) {
                hideLoad();
                T.show(_this, data.getMsg());
            }
        });
    }

    public void updatePwd() {
        String phone = tv_phone.getText().toString();
        if (!Judgment.isMobileNO(phone)) return;
        String sms = tv_sms.getText().toString();
        String pwd = tv_pwd.getText().toString();
        showLoad();
        // The same code that was just checked is sent to reset_pwd, with phone, code and password
        // re-read from the fields at this point.
        HttpUtils.getInstance().getApiCenterServer().reset_pwd(phone, pwd, sms).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> data) {
                hideLoad();
                T.show(_this, data.getMsg());
                // The countdown is cancelled before finish so its callbacks stop updating this
                // screen's views.
                countTimerUtils.cancel();
                finish();
            }

            @Override
            public void onFailure(HttpBean<String> data) {
                hideLoad();
                T.show(_this, data.getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 未登录时 onCreate 提前结束，倒计时未创建
        if (countTimerUtils != null) {
            countTimerUtils.cancel();
        }
    }
}

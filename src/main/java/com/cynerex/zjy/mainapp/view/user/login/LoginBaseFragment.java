/*
 * Drives a login screen that signs a user in by phone plus SMS code or password, by a one-tap
 * carrier token, or through WeChat or QQ, and every path ends by storing a login token and loading
 * the user profile. A subclass calls setType or baseInitViwe to lay out the shared form for the
 * chosen mode, and ButterKnife text and click bindings then keep the two validity flags and the
 * submit button in step. Each route feeds a token into queryUserInfo, which saves the profile,
 * posts a login event and closes the activity. WeChat and QQ results that need a phone binding
 * open a dialog that finishes through the same services.
 */
package com.cynerex.zjy.mainapp.view.user.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.QQLoginBean;
import com.cynerex.bean.UserInfo;
import com.cynerex.bean.WxLoginBean;
import com.cynerex.jyrmtalibaba.phoneauth.PhoneAuthUtils;
import com.cynerex.jyrmtjpush.JPushUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.event.LoginStateViewEvent;
import com.cynerex.zjy.mainapp.event.WxLoginEvent;
import com.cynerex.zjy.mainapp.view.CommonWebviewActivity;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * Abstract base that holds the views, mode flag, countdown state and callbacks shared by the
 * concrete login fragments; subclasses must supply a layout with every id bound below, including
 * bt_yjLogin, iv_wx and iv_qq.
 */
public abstract class LoginBaseFragment extends BaseFragment {
    @BindView(R.id.tv_phone)
    public EditText tv_phone;
    @BindView(R.id.tv_password_sms)
    public EditText tv_password_sms;
    @BindView(R.id.bt_submit)
    public Button bt_submit;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.checkbox_box)
    public View checkbox_box;
    @BindView(R.id.checkbox_tips)
    public TextView checkbox_tips;
    @BindView(R.id.tv_forget_pwd)
    public TextView tv_forget_pwd;
    PhoneAuthUtils phoneAuthUtils;


    @BindView(R.id.tv_obtain_verify_code)
    public TextView tv_obtain_verify_code;
    @BindView(R.id.tv_login_sms)
    TextView tv_sms_type;

    @BindView(R.id.tv_toggle_login_mode)
    public TextView tv_toggle_login_mode;
    /**
     * Mode flag read by almost every method: 2 means SMS code, anything else is treated as
     * password login, and it is also sent to the login service unchanged.
     */
    public int type = 2;/*登录方式 1为账号密码登录  2为验证吗登录*/
    /**
     * Countdown length in seconds for the main form's resend button; selectedTime is the live
     * counter and timeStr the label pattern whose %s receives the remaining seconds.
     */
    int sizeTime = 60;
    int selectedTime = 0;
    String timeStr = "重新获取(%s)";


    @Override
    public void onDestroy() {
        // Unregistering here balances the lazy register in loginByWechat, and removing both
        // countdown runnables stops them from touching views after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        x.task().removeCallbacks(myTimeRunnable);
        x.task().removeCallbacks(myTimeRunnable2);
    }


    /**
     * Switching mode rebuilds the whole form so the hint, length limit, keyboard and visible
     * controls match the new type.
     */
    public void setType(int type) {
        this.type = type;
        baseInitViwe();
    }

    /**
     * Configures the shared form for the current type and prefills the remembered phone number; it
     * must run after the views are bound because it touches every bound field.
     */
    public void baseInitViwe() {
        // Watches the phone field so that each completed number triggers a registration lookup
        // that relabels the submit button.
        tv_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chechIsRegister();
            }
        });
        // SMS mode: code field limited to 6 digits and shown in plain text, agreement checkbox and
        // code button visible, forgot-password link hidden.
        if (type == 2) {
            tv_password_sms.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            tv_password_sms.setHint("请输入验证码");
            tv_password_sms.setInputType(InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
            tv_password_sms.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            tv_password_sms.setTransformationMethod(null);
            checkbox_box.setVisibility(View.VISIBLE);
            // 创建一个 SpannableString对象
            SpannableStringBuilder sp = new SpannableStringBuilder("我已读并同意《用户协议》与《隐私政策》");
            // 设置文字的前景色
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#00b0ff"));

            // Indices in the agreement sentence: 0 to 5 are the lead-in, 6 to 11 the first
            // bracketed title and 13 to 18 the second, so ranges 6..12 and 13..19 (end exclusive)
            // cover exactly the two bracketed titles and skip the joining character at 12.
            sp.setSpan(span, 6, 12, Spannable.SPAN_COMPOSING);
            sp.setSpan(span, 13, 19, Spannable.SPAN_COMPOSING);
            // The second title range opens the privacy policy page in CommonWebviewActivity, with
            // the page title and URL passed as extras.
            sp.setSpan(new NoLineCllikcSpan() {
                           @Override
                           public void onClick(View widget) {
                               Intent intent = new Intent(_act, CommonWebviewActivity.class);
                               intent.putExtra("title", "隐私政策");
                               intent.putExtra("url", AgreementUtils.getIntimacyUrl());
                               _act.startActivity(intent);
                           }
                       },
                    13, 19, Spannable.SPAN_COMPOSING);
            // The first title range opens the user agreement page the same way.
            sp.setSpan(new NoLineCllikcSpan() {
                           @Override
                           public void onClick(View widget) {
                               Intent intent = new Intent(_act, CommonWebviewActivity.class);
                               intent.putExtra("title", "用户协议");
                               intent.putExtra("url", AgreementUtils.getAgreementUrl());
                               _act.startActivity(intent);
                           }
                       },
                    6, 12, Spannable.SPAN_COMPOSING);
            // Without LinkMovementMethod the TextView would not dispatch taps to the
            // ClickableSpans, so the links would look styled but do nothing.
            checkbox_tips.setMovementMethod(LinkMovementMethod.getInstance());
            // 将创建的 SpannableString对象设置给TextView
            checkbox_tips.setText(sp);
            tv_obtain_verify_code.setVisibility(View.VISIBLE);
            tv_obtain_verify_code.setTextColor(getColorRes(R.color.colorPrimary));
            tv_sms_type.setText("验证码");
            TVUtils.setText(tv_toggle_login_mode, "密码登录");
            tv_forget_pwd.setVisibility(View.INVISIBLE);
        } else {
            // Password mode: up to 20 characters masked by PasswordTransformationMethod, agreement
            // row and code button removed from layout, forgot-password link shown.
            tv_sms_type.setText("密码");
            tv_password_sms.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            tv_password_sms.setHint("请输入密码");
            tv_password_sms.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tv_password_sms.setTransformationMethod(
                    new PasswordTransformationMethod()
            );
            checkbox_box.setVisibility(View.GONE);
            tv_obtain_verify_code.setVisibility(View.GONE);
            TVUtils.setText(tv_toggle_login_mode, "短信登录");
            tv_forget_pwd.setVisibility(View.VISIBLE);
        }
        // Prefilling the phone field changes its text, which also runs the text-change handlers on
        // tv_phone; the agreement box starts checked only when a mobile number is remembered.
        TVUtils.setText(tv_phone, LoginManager.getUserMobile());
        checkbox.setChecked(!StringUtils.isEmpty(LoginManager.getUserMobile()));
        // Recomputes the button state from the current flags so a freshly laid-out form never
        // keeps a stale enabled state.
        updateSubmit();
    }

    /**
     * Only an 11-character entry is sent to the lookup; shorter or longer text leaves the button
     * label as it was.
     */
    private void chechIsRegister() {
        if (tv_phone.getText().toString().length() == 11) {
            HttpUtils.getInstance().getApiCenterServer().isLoginByPhone(tv_phone.getText().toString())
                    .http(new OnHttpListener<String>() {
                        @Override
                        public void onSuccess(HttpBean<String> bean) {
                            try {
                                // The register-and-login label appears only when the server
                                // reports isRegister as "0" and the form is in SMS mode; a
                                // password login to an unknown number still reads plain login. A
                                // malformed response throws inside the try and leaves the label
                                // unchanged.
                                if (JSON.parseObject(bean.getData()).getString("isRegister").equals("0") && type == 2) {
                                    bt_submit.setText("注册并登录");
                                } else {
                                    bt_submit.setText("登录");
                                }
                            } catch (Exception e) {
                            }

                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            // A failed lookup falls back to the plain login label.
                            bt_submit.setText("登录");
                        }
                    });
        }
    }

    private boolean isPhone = false;
    private boolean isPasSms = false;

    /**
     * Enabled state and background are switched together: primary colour when usable, the gray
     * shadow image otherwise.
     */
    public void updateSubmit() {
        boolean enabled = isPhone && isPasSms;
        bt_submit.setEnabled(enabled);
        ViewUtils.setBackgroundDrawable(bt_submit
                , getResources().getDrawable(enabled ? R.color.colorPrimary : R.mipmap.bg_gray_shadow));
    }

    /**
     * Re-validates on click even though the button is gated, checking in order: empty phone, bad
     * phone format, empty code or password, then in SMS mode the agreement box; the first failure
     * shows its toast and stops.
     */
    @OnClick(R.id.bt_submit)
    public void bt_submit() {
        String phone = tv_phone.getText().toString();
        String smsOrPwd = tv_password_sms.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            T.show(_this, R.string.toast_input_phone_number);
            return;
        }
        if (!Judgment.isMobileNO(phone)) {
            T.show(_this, R.string.toast_phone_type_error);
            return;
        }
        if (StringUtils.isEmpty(smsOrPwd)) {
            if (type == 2)
                T.show(_this, R.string.toast_verify_code_empty);
            else
                T.show(_this, R.string.login_input_pwd);
            return;
        }
        if (type == 2) {
            if (!checkbox.isChecked()) {
                T.show(_this, R.string.user_regist_error_msg);
                return;
            }
        }
        //调用登录接口
        showLoad();
        // On success a non-empty data object containing a token counts as logged in; the token is
        // stored before queryUserInfo so the profile request runs under the new session, and any
        // other payload shows a failure toast.
        HttpUtils.getInstance().getApiCenterServer().login(phone, type, smsOrPwd).http(new OnHttpListener<JSONObject>() {
            @Override
            public void onSuccess(HttpBean<JSONObject> bean) {
                hideLoad();
                if (bean.getData() != null && !bean.getData().isEmpty() && bean.getData().containsKey("token")) {
                    LoginManager.setLoginToken(bean.getData().getString("token"));
                    queryUserInfo();
                } else {
                    T.show(_this, "登录失败");
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                hideLoad();
                T.show(_this, bean.getMsg());
            }
        });
    }

    /**
     * Final step shared by every login route; each caller in this class stores a token first.
     * Saves the profile, uses the user id as the push alias, posts LoginStateEvent(3) and finishes
     * the host activity.
     */
    public void queryUserInfo() {
        L.i("获取用户信息===>");
        //查询用户信息
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(HttpBean<UserInfo> bean) {
                hideLoad();
                LoginManager.saveUserInfo(bean.getData());
                JPushUtils.setAlias(_this, "" + LoginManager.getUid());
                /******登录成功******/
                EventBus.getDefault().post(new LoginStateEvent(3));
                T.show(_this, "登录成功");
                _act.finish();
            }

            @Override
            public void onFailure(HttpBean<UserInfo> bean) {
                hideLoad();
                T.show(_this, bean.getMsg());
            }
        });
    }


    /**
     * Phone validity follows Judgment.isMobileNO on each edit; in SMS mode the code button is
     * coloured primary only for a valid number, otherwise gray.
     */
    @OnTextChanged(R.id.tv_phone)
    public void updatPhone(CharSequence sequence) {
        isPhone = Judgment.isMobileNO(sequence.toString());
        updateSubmit();
        if (type == 2) {
            if (isPhone) {
                tv_obtain_verify_code.setTextColor(getColorRes(R.color.colorPrimary));
            } else {
                tv_obtain_verify_code.setTextColor(getColorRes(R.color.font_color_ababab_gray));
            }
        }
    }

    /**
     * SMS mode needs at least 4 characters, so "123" keeps the flag false and "1234" sets it;
     * password mode accepts any non-empty text.
     */
    @OnTextChanged(R.id.tv_password_sms)
    public void updatePassword_sms(CharSequence sequence) {
        if (type == 2) {
            if (StringUtils.isEmpty(sequence.toString()) || sequence.toString().length() < 4) {
                isPasSms = false;
            } else {
                if (sequence.toString().length() >= 4)
                    isPasSms = true;
            }
        } else {
            if (StringUtils.isEmpty(sequence.toString())) {
                isPasSms = false;
            } else {
                isPasSms = true;
            }
        }
        updateSubmit();
    }

    /*****切换登录方式的点击事件*********/
    @OnClick(R.id.tv_toggle_login_mode)
    public void onToggleLoginModeClick() {
        if (type == 2) {
            EventBus.getDefault().post(new LoginStateViewEvent(2));
        }else{
            EventBus.getDefault().post(new LoginStateViewEvent(1));
        }
    }

    @OnClick(R.id.tv_forget_pwd)
    public void tv_forget_pwd() {
        toAct(RetPwdActivity.class);
    }


    @OnClick(R.id.tv_obtain_verify_code)
    public void tv_obtain_verify_code() {
        // Requests a code only for a valid number; the countdown starts only after the send
        // succeeds, and a failure shows the server message.
        if (!isPhone) return;
        showLoad();
        HttpUtils.getInstance().getApiCenterServer().obtain_verify_code(
                tv_phone.getText().toString()
                , "phonevalidatecodelogin")
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        initTime();
                        hideLoad();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        T.show(_this, bean.getMsg());
                        hideLoad();
                    }
                });

    }

    /**
     * Resets the counter to 60 and removes any pending tick before posting, so a repeat request
     * restarts one countdown instead of running two chains at double speed.
     */
    private void initTime() {
        selectedTime = sizeTime;
        x.task().removeCallbacks(myTimeRunnable);
        x.task().post(myTimeRunnable);
    }

    /**
     * Self-rescheduling tick: while the counter is positive it grays the button, shows the
     * remaining seconds and reposts itself after 1000 ms. Starting at 60 it displays 60 down to 1,
     * and the run after the counter reaches 0 restores the primary colour and the original label.
     */
    private Runnable myTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (selectedTime > 0) {
                tv_obtain_verify_code.setTextColor(getColorRes(R.color.font_color_ababab_gray));
                TVUtils.setText(tv_obtain_verify_code, String.format(timeStr, selectedTime));
                selectedTime--;
                x.task().postDelayed(myTimeRunnable, 1000);
            } else {
                tv_obtain_verify_code.setTextColor(getColorRes(R.color.colorPrimary));
                TVUtils.setText(tv_obtain_verify_code, getString(R.string.settings_get_check_code));
            }
        }
    };

    @BindView(R.id.bt_yjLogin)
    Button bt_yj;

    /**
     * Carrier one-tap login: PhoneAuthUtils supplies a token, the server swaps it for a user
     * record whose token is stored, and queryUserInfo completes the login.
     */
    @OnClick(R.id.bt_yjLogin)
    public void loginByYj() {
        // 运营商一键登录
        showLoad();
        phoneAuthUtils = new PhoneAuthUtils(_act);
        phoneAuthUtils.init(new PhoneAuthUtils.PhoneAuthListener() {
            @Override
            public void getTokenSuccess(String token) {
                HttpUtils.getInstance().getnewSiteAppApiserver().findUserInfoByToken(token).http(new OnHttpListener<UserInfo>() {
                    @Override
                    public void onSuccess(HttpBean<UserInfo> bean) {
                        // queryUserInfo shows its own loader and hides it on completion, so the
                        // loader shown at the start of this flow is not hidden here.
                        LoginManager.setLoginToken(bean.getData().getToken());
                        queryUserInfo();
                    }

                    @Override
                    public void onFailure(HttpBean<UserInfo> bean) {
                        hideLoad();
                        T.show(_this, bean.getMsg());
                    }
                });
            }

            @Override
            public void getTokenFail() {
                // The failure toast is posted with runOnUiThread so it reaches the main thread
                // wherever the callback arrives.
                _act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.show(_act, "登录失败");
                    }
                });
            }
        });
    }

    @OnClick(R.id.iv_wx)
    public void loginByWechat() {
        // Registers only once, so the @Subscribe wxLogin method can receive the WeChat result;
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        WxLoginUtils wxLoginUtils = new WxLoginUtils(_act);
        wxLoginUtils.wxLogin();
    }


    /***************************qq登录*******************************/
    Tencent mTencent;
    /**
     * Shared QQ SDK listener: a completed authorization yields JSON whose access token is
     * exchanged for a user record; any parse or network exception is swallowed with no message.
     */
    IUiListener listener = new DefaultUiListener() {
        @Override
        public void onComplete(Object o) {
            try {
                QQLoginBean qqLoginBean = JSON.parseObject(o.toString(), QQLoginBean.class);
                HttpUtils.getInstance().getnewSiteAppApiserver().findUserInfoByQQ(qqLoginBean.getAccess_token()).http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> bean) {
                        hideLoad();
                        try {
                            // Server data arrives as a JSON string and is parsed into UserInfo so
                            // its token can be stored ahead of queryUserInfo.
                            UserInfo info = JSON.parseObject(bean.getData(), UserInfo.class);
                            LoginManager.setLoginToken(info.getToken());
                            queryUserInfo();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(HttpBean<String> bean) {
                        // Only error 20201 is handled: its data is read as a bean holding an
                        // openid and the bind-phone dialog opens in QQ mode; other errors end
                        // silently.
                        if (bean.getError() == 20201) {
                            try {
                                WxLoginBean wxLoginBean = JSON.parseObject(bean.getData(), WxLoginBean.class);
                                showBindPhone(wxLoginBean.getOpenid(), true);
                            } catch (Exception e) {

                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(UiError uiError) {
            T.show(_act, "登录失败");
        }

        @Override
        public void onCancel() {
            T.show(_act, "登录取消");
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * The QQ SDK delivers its result through the host activity, so that activity's
     * onActivityResult must forward here for the listener above to be called.
     */
    public void qqLoginResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    @OnClick(R.id.iv_qq)
    public void loginByQQ() {
        String appId = "YOUR_QQ_APP_ID";
        mTencent = Tencent.createInstance(appId, _act.getApplicationContext());
        // Starts QQ authorization only when the Tencent instance reports no valid session; with a
        // valid one the click does nothing further.
        if (!mTencent.isSessionValid()) {
            mTencent.login(_act, "all", listener);
        }
    }


    /*******************************************************************************************************************************
     * @Desciption : 微信登录回调
     ******************************************************************************************************************************/
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void wxLogin(WxLoginEvent wxLoginEvent) {
        String code = wxLoginEvent.code;
        HttpUtils.getInstance().getnewSiteAppApiserver().findUserInfoByWx(code).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> bean) {
                hideLoad();
                try {
                    UserInfo info = JSON.parseObject(bean.getData(), UserInfo.class);
                    LoginManager.setLoginToken(info.getToken());
                    queryUserInfo();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(HttpBean<String> bean) {
                // Only error 20191 leads to the bind-phone dialog, in WeChat mode, using the
                // openid parsed from the error data; other failures end silently.
                if (bean.getError() == 20191) {
                    try {
                        WxLoginBean wxLoginBean = JSON.parseObject(bean.getData(), WxLoginBean.class);
                        showBindPhone(wxLoginBean.getOpenid(), false);
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    /**
     * Modal dialog that binds a phone number to a third-party openid using an SMS code; isQQ
     * selects which bind service the confirm button calls.
     */
    private void showBindPhone(String openid, boolean isQQ) {
        // 填写手机号绑定
        AlertDialog.Builder builder = new AlertDialog.Builder(_act);
        // Non-cancelable, so the dialog closes only through the back button or a successful login
        // finishing the activity.
        builder.setCancelable(false);
        View view = View.inflate(_act, R.layout.view_sms_encrypt, null);

        EditText ed_mobile = (EditText) view.findViewById(R.id.tv_phone);
        EditText ed_sms = (EditText) view.findViewById(R.id.tv_password_sms);
        TextView tv_code = (TextView) view.findViewById(R.id.tv_obtain_verify_code);
        ed_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Colours the code button primary once the number reaches 11 characters,
                // signalling that a code can be requested.
                if (s.length() == 11)
                    tv_code.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 绑定弹窗中验证码按钮的倒计时
        myTimeRunnable2 = new Runnable() {
            @Override
            public void run() {
                if (selecttime > 0) {

                    tv_code.setTextColor(getColorRes(R.color.font_color_ababab_gray));
                    TVUtils.setText(tv_code, String.format("重新获取(%s)", selecttime));
                    selecttime--;
                    x.task().postDelayed(myTimeRunnable2, 1000);
                } else {
                    tv_code.setTextColor(getColorRes(R.color.color_ff5722_yellow));
                    TVUtils.setText(tv_code, getString(R.string.settings_get_check_code));
                }
            }
        };
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the countdown shows, the label contains the resend wording, so matching it
                // blocks repeat requests until the countdown finishes.
                if (tv_code.getText().toString().contains("重新")) {
                    return;
                }
                if (ed_mobile.getText().toString().length() != 11)
                    T.show(_act, "请输入正确的手机号");
                else {
                    HttpUtils.getInstance().getApiCenterServer()
                            .obtain_verify_code(ed_mobile.getText().toString()
                                    , "phonevalidatecodelogin")
                            .http(new OnHttpListener() {
                                @Override
                                public void onSuccess(HttpBean bean) {

                                    selecttime = 60;
                                    // Success and failure both restart the 60-second countdown,
                                    // removing any pending tick first so only one chain runs.
                                    x.task().removeCallbacks(myTimeRunnable2);
                                    x.task().post(myTimeRunnable2);
                                }

                                @Override
                                public void onFailure(HttpBean bean) {
                                    T.show(_act, bean.getMsg());
                                    selecttime = 60;
                                    x.task().removeCallbacks(myTimeRunnable2);
                                    x.task().post(myTimeRunnable2);
                                }
                            });
                }
            }
        });
        builder.setView(view).setTitle("绑定手机")
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Registered with a null listener and replaced after show(): AlertDialog's own positive
        // handler would dismiss the dialog, while this one keeps it open when validation fails.
        builder.setPositiveButton("确定", null);

        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the button only after the dialog has been shown, which is why the
        // listener is attached after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Both the phone and the code must be non-empty; no format check is made here, the
                // server decides.
                if (ed_mobile.getText().toString() == null ||
                        ed_mobile.getText().toString().equals("") ||
                        ed_sms.getText().toString() == null ||
                        ed_sms.getText().toString().equals("")) {
                    T.show(_act, "请输入手机号或验证码");
                    return;
                } else {
                    if (isQQ) {
                        // QQ binding returns the full profile, so it is saved directly and
                        // LoginStateEvent(1) is posted instead of going through queryUserInfo.
                        HttpUtils.getInstance().getnewSiteAppApiserver().findUserInfoByBindQQ(openid
                                , ed_mobile.getText().toString()
                                , ed_sms.getText().toString()).http(new OnHttpListener<UserInfo>() {
                            @Override
                            public void onSuccess(HttpBean<UserInfo> bean) {
                                hideLoad();
                                LoginManager.saveUserInfo(bean.getData());
                                JPushUtils.setAlias(_this, "" + LoginManager.getUid());
                                /******登录成功******/
                                EventBus.getDefault().post(new LoginStateEvent(1));
                                T.show(_this, "登录成功");
                                _act.finish();
                            }

                            @Override
                            public void onFailure(HttpBean<UserInfo> bean) {
                                T.show(_act, bean.getMsg());
                            }
                        });
                    } else {
                        // WeChat binding returns a token that is stored before queryUserInfo loads
                        // the profile; a missing payload throws inside the try and is ignored.
                        HttpUtils.getInstance().getnewSiteAppApiserver().findUserInfoByBindWx(openid
                                , ed_mobile.getText().toString()
                                , ed_sms.getText().toString()).http(new OnHttpListener<UserInfo>() {
                            @Override
                            public void onSuccess(HttpBean<UserInfo> bean) {
                                try {
                                    LoginManager.setLoginToken(bean.getData().getToken());
                                    queryUserInfo();
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onFailure(HttpBean<UserInfo> bean) {
                                T.show(_act, bean.getMsg());
                            }
                        });
                    }
                }
            }
        });
        ed_mobile.requestFocus();
    }

    /**
     * Runnable and counter for the dialog countdown; onDestroy removes the runnable so a dialog
     * open at teardown stops ticking.
     */
    Runnable myTimeRunnable2;
    int selecttime = 60;

    /**
     * Clickable span drawn in the paint's link colour without underline; its onClick does nothing,
     * so each use supplies an anonymous subclass with the real action.
     */
    public class NoLineCllikcSpan extends ClickableSpan {

        // 重写父类方法，把该ClickableSpan对应的TextView的画笔传进去，对其重新配置
        @Override
        public void updateDrawState(TextPaint p) {
            p.setColor(p.linkColor);
            p.setUnderlineText(false);//设置超链接无下划线
        }

        @Override
        public void onClick(View widget) {

        }
    }
}

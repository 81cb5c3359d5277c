/*
 * Lets the user bind a new mobile number through three server calls in order: check that the
 * number can be bound and send a code, verify the typed code, then bind after a confirm dialog.
 * Text changes in the phone and code fields update two cached flags, isPhone and isSubBtn, which
 * set the code link colour and the submit button state, but only when a flag actually changes. A
 * countdown starts once a code is sent. It locks the phone field and, through isTimeState, blocks
 * repeat requests until it finishes. A successful bind posts a LoginStateEvent, cancels the
 * countdown and closes the screen.
 */
package com.cynerex.zjy.mainapp.view.user.account;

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
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.utils.CountTimerUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Id_name: BindingNewMobileActivity
 * Describe: 更换绑定新的手机号码
 */
public class BindingNewMobileActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    public EditText tv_phone;
    @BindView(R.id.tv_sms)
    public EditText tv_sms;
    @BindView(R.id.tv_obtain_verify_code)
    public TextView tv_obtain_verify_code;
    @BindView(R.id.bt_submit)
    public Button bt_submit;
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
        return R.layout.activity_binding_new_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("更换绑定手机号").setBack();
        // isPhone starts false, matching the grey code link in the layout, until a valid number
        // is typed.

        initTimerUtils();
    }

    private void initTimerUtils() {
        // The anonymous timer writes back into this activity. onStart locks the phone field so the
        // number a code went to cannot change mid-countdown, onTick shows the remaining time on
        // the link, and onFinish restores the field and the default link text.
        countTimerUtils = new CountTimerUtils(60) {
            @Override
            protected void onStart() {
                isTimeState = true;
                tv_phone.setEnabled(false);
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
                tv_phone.setEnabled(true);
                tv_obtain_verify_code.setText(R.string.register_obtain_verification_code);
            }
        };
    }

    @OnClick(R.id.tv_obtain_verify_code)
    public void tv_obtain_verify_code() {
        // Both guards ignore taps without any message: no request while the number is invalid, or
        // while a countdown from an earlier send is still running.
        if (!isPhone) return;
        if (isTimeState) return;
        String phone = tv_phone.getText().toString();
        // One loading indicator covers both chained requests; each failure branch and the final
        // success branch hide it.
        showLoad();
        HttpUtils.getInstance().getApiCenterServer().check_bind_phone_url(phone).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> data) {
                // A code is requested only after the bindability check succeeds, using the same
                // "sendbindingcode" type that bt_submit later passes to check_verify_code. The
                // countdown starts only after a successful send, so a failed send can be retried
                // at once.
                HttpUtils.getInstance().getApiCenterServer().obtain_verify_code(phone, "sendbindingcode").http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> data) {
                        hideLoad();
                        countTimerUtils.start();
                    }

                    @Override
                    public void onFailure(HttpBean<String> data) {
                        hideLoad();
                        T.show(_this, data.getMsg());
                    }
                });
            }

            @Override
            public void onFailure(HttpBean<String> data) {
                hideLoad();
                T.show(_this, data.getMsg());
            }
        });
    }

    /**
     * Both fields share this handler, so it ignores the argument and re-reads the phone field. For
     * a valid number, submit follows whether a code has been typed; for an invalid one, submit is
     * only turned off inside updateVerifyCode.
     */
    @OnTextChanged({R.id.tv_phone,R.id.tv_sms})
    public void updatPhone(CharSequence s) {
        boolean mobileNO = Judgment.isMobileNO(tv_phone.getText().toString());
        updateVerifyCode(mobileNO);
        if (mobileNO){
            if (!StringUtils.isEmpty(tv_sms.getText().toString())){
                updateSubmit(true);
            }else {
                updateSubmit(false);
            }
        }
    }

    private void updateVerifyCode(boolean isPhone) {
        // This early return stops repeated keystrokes from resetting the colour. It also means a
        // first call with false does nothing, because isPhone starts false.
        if (this.isPhone == isPhone) return;
        this.isPhone = isPhone;
        if (isPhone) {
            tv_obtain_verify_code.setTextColor(getColorRes(R.color.color_ff5722_yellow));
        } else {
            tv_obtain_verify_code.setTextColor(getColorRes(R.color.font_color_ababab_gray));
            // Losing a valid number must also disable submit here, because updatPhone skips
            // updateSubmit for invalid numbers.
            updateSubmit(false);
        }
    }

    public void updateSubmit(boolean isSubBtn) {
        // Same change-only guard as updateVerifyCode; since isSubBtn starts false, a first call
        // with false leaves the button untouched.
        if (this.isSubBtn == isSubBtn) return;
        this.isSubBtn = isSubBtn;
        bt_submit.setEnabled(this.isSubBtn);
        ViewUtils.setBackgroundDrawable(bt_submit, getResources().getDrawable(this.isSubBtn
                ? R.mipmap.bg_red_shadow : R.mipmap.bg_gray_shadow));
    }

    @OnClick(R.id.bt_submit)
    public void bt_submit() {
        String phone = tv_phone.getText().toString();
        // An invalid number exits without a message, while an empty code shows a toast instead.
        if (!Judgment.isMobileNO(phone)) return;
        String sms = tv_sms.getText().toString();
        if (StringUtils.isEmpty(sms)) {
            T.show(_this, "请输入验证码");
            return;
        }
        showLoad();
        // The code is verified before the confirm dialog appears, so the user is asked to drop the
        // current binding only after the server accepts the code.
        HttpUtils.getInstance().getApiCenterServer().check_verify_code(phone, "sendbindingcode", sms).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean data) {
                hideLoad();
                DigUtils.createDefaultOkNo(_this, "", "更换绑定的手机号码时，需要将当前的绑定关系解除，请确定是否更换？", new DigUtils.OnDialogListener() {
                    @Override
                    public void onSuccess(int type, String object) {
                        // Only a dialog result of type 2 goes on to updateMobile; any other type
                        // leaves the screen as it is.
                        if (type == 2) {
                            updateMobile();
                        }
                    }
                });
            }

            @Override
            public void onFailure(HttpBean data) {
                hideLoad();
                T.show(_this, data.getMsg());
            }
        });
    }

    public void updateMobile() {
        String phone = tv_phone.getText().toString();
        // Phone and code are re-read from the fields when this runs, not passed in from bt_submit.
        if (!Judgment.isMobileNO(phone)) return;
        String sms = tv_sms.getText().toString();
        showLoad();
        HttpUtils.getInstance().getApiCenterServer().bind_phone_url(phone, sms).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> data) {
                hideLoad();
                T.show(_this, data.getMsg());
                // Notifies EventBus subscribers with LoginStateEvent(4) before finishing.
                // Cancelling the countdown stops its callbacks from touching the views of the
                // closing screen.
                EventBus.getDefault().post(new LoginStateEvent(4));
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
        // Covers leaving before the bind succeeds; onCreate here always creates countTimerUtils,
        // so no null check is needed.
        countTimerUtils.cancel();
    }
}

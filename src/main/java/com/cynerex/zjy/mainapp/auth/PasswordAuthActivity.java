/*
 * Screen where the user draws an unlock pattern, either to verify it with the server or to set a
 * new one by drawing it twice. The intent's auth_type picks the mode, and onComplete dispatches
 * each finished pattern on authType. Verify attempts go through check, and on success contine
 * opens a page, returns a result or switches to setting. When setting, only a matching second draw
 * is sent, after which the user info is fetched again and saved. The forget link opens an SMS
 * dialog whose code lets a new pattern be set without the old one.
 */
package com.cynerex.zjy.mainapp.auth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

import org.xutils.x;

/**
 * 手势密码页面
 */
public class PasswordAuthActivity extends BaseActivity implements PatternLockViewListener {
    /**
     * Intent extra key that holds the mode; onCreate reads it with a default of 0.
     */
    public static String AUTH_TYPE = "auth_type";

    @BindView(R.id.pattern_lock_view)
    PatternLockView plv;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.sdv_avar)
    SimpleDraweeView sdv_avar;
    @BindView(R.id.tv_forget)
    TextView tv_forget;

    /**
     * Delay in milliseconds before a drawn pattern is cleared from the view.
     */
    private int dismissTime = 1000;
    String firstSetResult = "";
    String secondSetResult = "";
    /**
     * Mode 0 also exists: verify, then open the page passed in the intent. onCreate overwrites
     * this starting value from the intent, and initSetPassword resets it to 1 whenever setting
     * starts again.
     */
    int authType = 1;//1 第一次设置 2 第二次设置  3 变更 4 验证是否为当前用户
    /**
     * Set true only when the screen starts in mode 3. It makes a confirmed new pattern go to
     * changePasswordAuth instead of sendPasswordAuth, and the forget flow sets it back to false.
     */
    boolean isChange = false;

    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {

    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {

        // Every branch first schedules clearPat, so the drawn pattern stays visible for
        // dismissTime and then disappears.
        switch (authType) {
            case 0:
                x.task().postDelayed(clearPat, dismissTime);
                check(PatternLockUtils.patternToString(plv, pattern));
                break;
            case 1:
                x.task().postDelayed(clearPat, dismissTime);
                //第一次设置完成后
                firstSetResult = PatternLockUtils.patternToString(plv, pattern);
                // Switches to mode 2, so the next draw is compared with this one.
                initSecondSetView();
                break;

            case 2:
                x.task().postDelayed(clearPat, dismissTime);

                secondSetResult = PatternLockUtils.patternToString(plv, pattern);
                // A mismatch restarts from the first draw instead of asking only for the second
                // one again.
                if (firstSetResult.equals(secondSetResult)) {
                    // In change mode the request carries the new pattern and oldPassword from the
                    // last successful check. Otherwise it also carries changePasswordCode from the
                    // SMS dialog, which stays null unless that dialog succeeded.
                    showLoad();
                    (isChange
                            ? HttpUtils.getInstance().getApiCenterServer().changePasswordAuth(secondSetResult, oldPassword)//变更
                            : HttpUtils.getInstance().getApiCenterServer().sendPasswordAuth(secondSetResult, changePasswordCode, oldPassword))//设置
                            .http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean o) {
                            // After the server accepts the pattern, user info is fetched and saved
                            // again, and only then does the screen close with RESULT_OK.
                            HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {
                                @Override
                                public void onSuccess(HttpBean<UserInfo> o) {
                                    hideLoad();
                                    T.show(_act, "设置成功");
                                    LoginManager.saveUserInfo(o.getData());
                                    _act.setResult(RESULT_OK);
                                    _act.finish();
                                }

                                @Override
                                public void onFailure(HttpBean<UserInfo> o) {
                                    hideLoad();
                                    T.show(_this, o.getMsg());
                                }
                            });
                        }

                        @Override
                        public void onFailure(HttpBean o) {
                            hideLoad();
                            // A server rejection also sends the user back to the first draw.
                            initSetPassword();
                            T.show(_act, o.getMsg());
                        }
                    });
                } else {
                    plv.setViewMode(PatternLockView.PatternViewMode.WRONG);
                    T.show(_act, "两次设置的密码不一致，请重新输入");
                    initSetPassword();
                }
                break;
            case 3:
                x.task().postDelayed(clearPat, dismissTime);
                check(PatternLockUtils.patternToString(plv, pattern));
                break;
            case 4:
                x.task().postDelayed(clearPat, dismissTime);
                check(PatternLockUtils.patternToString(plv, pattern));
                break;
        }
    }

    /**
     * Shared by every branch of onComplete and removed in onDestroy, so a pending clear cannot run
     * after the screen is gone.
     */
    Runnable clearPat = new Runnable() {
        @Override
        public void run() {
            plv.clearPattern();
        }
    };

    @Override
    public void onCleared() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tUtils.setBack().
                setTitle("手势解锁");
        // If the extra is missing the value is 0, the verify-then-open mode.
        authType = getIntent().getIntExtra(AUTH_TYPE, 0);
        //确认用户是否为当前登陆用户
        if (LoginManager.getUserInfo() == null) {
            // The method finishes and returns before the pattern listener is attached, so no
            // pattern is handled without a logged-in user.
            T.show(_act, "请先登录");
            finish();
            return;
        }
        try {
            //用户头像、手机号
            sdv_avar.setImageURI(LoginManager.getUserInfo().getHeadimg());
            // Masks the 4th to 7th characters, so 12345678901 is shown as 123xxxx8901. A null
            // mobile, or one shorter than three characters, throws here, and the empty catch
            // leaves the phone text unset.
            StringBuffer s = new StringBuffer(LoginManager.getUserMobile());
            s.replace(3, 7, "xxxx");
            tv_phone.setText(s);
        } catch (Exception E) {

        }

        // Modes 0, 3 and 4 start by verifying the existing pattern. Any other value, including 2,
        // goes through initSetPassword and so starts setting at mode 1.
        if (authType == 0 || authType == 3 || authType == 4) {
            if (authType == 3) {
                isChange = true;
            }
        } else {
            initSetPassword();
        }

        // The listener is attached last, so patterns are handled only after the mode and flags are
        // set.
        plv.addPatternLockListener(this);
    }


    /**
     * Sends a drawn pattern to the server for verification. On success the pattern is kept in
     * oldPassword for a later change request, and contine runs the step for the current mode. On
     * failure the view switches to WRONG mode, the message is shown, and the user can draw again.
     */
    void check(String pattern) {
        HttpUtils.getInstance().getApiCenterServer().authPasswordAuth(pattern).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                plv.setViewMode(PatternLockView.PatternViewMode.CORRECT);
                tv_msg.setVisibility(View.INVISIBLE);
                oldPassword = pattern;
                contine();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                plv.setViewMode(PatternLockView.PatternViewMode.WRONG);
                tv_msg.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Last pattern that passed check; it is null until one has.
     */
    String oldPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_auth;
    }


    /**
     * Starts or restarts setting a new pattern. The forget link is hidden because no existing
     * pattern is asked for any more.
     */
    private void initSetPassword() {
        authType = 1;
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg.setText("请设置手势密码");
        tv_msg.setTextColor(getColorRes(R.color.bg_color_half_transparent));

        tv_forget.setVisibility(View.GONE);
        T.show(_act, "请设置手势密码");
    }

    /**
     * Second step of setting; the next draw must equal firstSetResult.
     */
    private void initSecondSetView() {
        authType = 2;
        tv_msg.setText("请再次输入手势密码");
    }

    @OnClick(R.id.tv_forget)
    public void forgetPassword() {
        // The forget flow sets a pattern without the old one, so the confirmed pattern must go
        // through sendPasswordAuth with the SMS code.
        isChange = false;
        AlertDialog.Builder b = new AlertDialog.Builder(_act);
        b.setCancelable(false);
        View view = View.inflate(_act, R.layout.view_sms_encrypt, null);
        EditText ed_mobile = view.findViewById(R.id.tv_phone);
        ed_mobile.setText(LoginManager.getUserMobile());
        ed_mobile.setFocusable(false);
        EditText ed_sms = view.findViewById(R.id.tv_password_sms);
        TextView tv_code = view.findViewById(R.id.tv_obtain_verify_code);
        // The number is filled in before this watcher is added and the field cannot take focus, so
        // the watcher does not fire for the prefilled number.
        ed_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11) {
                    tv_code.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Countdown for resending the code. Each tick shows the seconds left, decrements
        // selecttime and reposts itself after 1000 ms. At 0 it restores the normal label and
        // resets selecttime to 60, so one run shows 60 down to 1 over about a minute.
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
                    selecttime = 60;
                }
            }
        };
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A label containing 重新 means the countdown is still running, so taps are ignored
                // until it ends.
                if (tv_code.getText().toString().contains("重新")) return;
                HttpUtils.getInstance().getApiCenterServer().obtain_verify_code(ed_mobile.getText().toString(), "vCode").http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        // Removing before posting keeps a single countdown chain running; the
                        // countdown starts even when the request fails.
                        x.task().removeCallbacks(myTimeRunnable2);
                        x.task().post(myTimeRunnable2);
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(_act, httpBean.getMsg());
                        x.task().removeCallbacks(myTimeRunnable2);
                        x.task().post(myTimeRunnable2);
                    }
                });
            }
        });
        b.setView(view).setTitle("短信验证").setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The default handler would close the dialog on any click, so no listener is set here. A
        // custom one is attached after show() instead, which keeps the dialog open until the code
        // is accepted.
        b.setPositiveButton("确定", null);
        AlertDialog dialog = b.create();
        dialog.show();
        // getButton only returns the button once the dialog has been shown, which is why this runs
        // after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_sms.getText().toString() == null || ed_sms.getText().toString().equals("")) {
                    T.show(_act, "请输入验证码");
                } else {
                    HttpUtils.getInstance().getApiCenterServer().authPasswordAuthSMS(ed_sms.getText().toString()).http(new OnHttpListener<String>() {
                        @Override
                        public void onSuccess(HttpBean<String> o) {
                            // The response data is a JSON string whose authCode is kept for the
                            // later sendPasswordAuth call; initSetPassword then switches the
                            // screen to setting a new pattern.
                            changePasswordCode = JSON.parseObject(o.getData()).getString("authCode");
                            initSetPassword();
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(HttpBean o) {
                            T.show(_act, o.getMsg());

                        }
                    });
                }
            }
        });
        ed_mobile.requestFocus();
    }

    /**
     * Created again on each forgetPassword call and removed in onDestroy.
     */
    Runnable myTimeRunnable2;
    /**
     * Seconds left in the resend countdown; the value is kept across dialog openings.
     */
    int selecttime = 60;


    /**
     * Runs after a successful check and picks the next step from authType.
     */
    void contine() {
        switch (authType) {
            case 0:
                String type = getIntent().getStringExtra("type");
                String title = getIntent().getStringExtra("title");
                String url = getIntent().getStringExtra("url");
                // A type of "1" opens the url in a web view. Any other or missing type goes
                // through Router with the remaining extras, and isCount defaults to false.
                if (type != null) {
                    if (type.equals("1")) {
                        WebViewUtils.open(title, url, _act, "");
                        finish();
                        return;
                    }
                }
                String pageCode = getIntent().getStringExtra("pageCode");
                boolean isCount = getIntent().getBooleanExtra("isCount", false);
                String moduleId = getIntent().getStringExtra("moduleId");
                Router.jumRouter(_act, title, url, pageCode, isCount, moduleId);
                finish();
                break;
            case 1://如果为第一次进入
                break;
            // Modes 1 and 2 never call check, so these cases do nothing.
            case 2:
                break;
            case 3:
                // The old pattern is now in oldPassword. Setting the new one starts at mode 1 with
                // isChange still true.
                T.show(_act, "请设置新手势");
                initSetPassword();
                break;
            case 4:
                // Verification only, so the screen reports success to its caller and closes.
                setResult(RESULT_OK);
                finish();
                break;

        }
    }

    String changePasswordCode;

    @Override
    public void onDestroy() {
        // Stops a pending clear or countdown tick from touching views after the activity is
        // destroyed.
        x.task().removeCallbacks(clearPat);
        x.task().removeCallbacks(myTimeRunnable2);
        super.onDestroy();
    }
}

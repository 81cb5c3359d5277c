/*
 * Registers the current user's mobile number with a password after checking an SMS code. Tapping
 * tv_sms asks the server to send a code and, on success, starts a 60-second countdown that runs
 * myTimeRunnable once a second and blocks resends. Tapping the login button checks the form
 * locally, then verifies the code and only then calls register. A successful registration returns
 * RESULT_OK to the caller and closes the screen. selectedTime is the state shared by the click
 * guard and the countdown, and onDestroy cancels any pending tick.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import org.xutils.x;

public class BianminLoginActivity extends BaseActivity{
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.tv_bianmin_login_phone)
    TextView tv_phone;
    @BindView(R.id.ed_bianmin_login_sms)
    EditText ed_sms;
    @BindView(R.id.tv_bianmin_sms)
    TextView tv_sms;
    @BindView(R.id.ed_bianmin_login_psd)
    EditText ed_psd;
    @BindView(R.id.bt_bianmin_login)
    Button bt_login;
    /**
     * Starting value copied into selectedTime each time a code is sent.
     */
    int sizeTime=60;//倒计时时间长
    /**
     * Zero means no countdown is running, so a new code may be requested.
     */
    int selectedTime=0;//剩余的倒计时时间
    /**
     * String.format fills the placeholder with the seconds left, giving for example "重新获取(60)".
     */
    String timeStr="重新获取(%s)";//倒计时用str
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top spacer to the status bar height, so the content starts below the status
        // bar while it is drawn white with dark icons.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);//状态栏字体颜色
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The phone shown here is the one sent to sendSms, smsCheck and, read back from this view,
        // to register.
        tv_phone.setText(LoginManager.getUserMobile());
        initData();

    }

    private void initData() {
        bt_login.setOnClickListener(v->doLogin());
        tv_sms.setOnClickListener(v->{
            // Ignores taps while the countdown is running.
            if(selectedTime!=0)return;
            showLoad();
            HttpUtils.getInstance().getCivilianBusinessService()
                    .sendSms(LoginManager.getUserMobile())
                    .http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean bean) {
                            hideLoad();
                            // The countdown starts only after the server confirms the send, so a
                            // failed send leaves the button usable at once.
                            initTime();
                            T.show(_act,"发送成功");
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            hideLoad();
                            T.show(_act,bean.getMsg());
                        }
                    });
        });
    }

    private void doLogin() {
        // Checks run in order and stop at the first failure. The code must be non-empty, and the
        // password must have at least 6 characters.
        if(TextUtils.isEmpty(ed_sms.getText().toString())){
            T.show(_act,"请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(ed_psd.getText().toString())||ed_psd.getText().toString().length()<6){
            T.show(_act,"请输入至少6位密码");
            return;
        }
        // This loading indicator stays up through both requests. It is hidden only on a failure,
        // and the success path finishes the activity instead.
        showLoad();
        HttpUtils.getInstance().getCivilianBusinessService()
                .smsCheck(LoginManager.getUserMobile(),ed_sms.getText().toString())
                .http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> bean) {
                        // Registration is chained inside the successful code check, so register is
                        // never sent with a code the server rejected.
                        HttpUtils.getInstance().getCivilianBusinessService()
                                .register(tv_phone.getText().toString(),ed_psd.getText().toString())
                                .http(new OnHttpListener() {
                                    @Override
                                    public void onSuccess(HttpBean bean) {
                                        T.show(_act,"注册成功");
                                        // RESULT_OK tells the caller that registration succeeded.
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(HttpBean bean) {
                                        hideLoad();
                                        T.show(_act,bean.getMsg());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(HttpBean<String> bean) {
                        hideLoad();
                        T.show(_act,bean.getMsg());
                    }
                });
    }

    /**
     * 初始化倒计时
     */
    final void initTime(){
        // Removing any queued tick before posting keeps only one countdown chain alive, so the
        // label cannot drop two seconds per second.
        selectedTime=sizeTime;
        x.task().removeCallbacks(myTimeRunnable);
        x.task().post(myTimeRunnable);
    }
    @Override
    public void onDestroy() {
        // Drops any pending tick so the runnable does not touch views after the activity is gone.
        x.task().removeCallbacks(myTimeRunnable);
        super.onDestroy();

    }

    /**
     * 倒计时操作
     */
    private Runnable myTimeRunnable=new Runnable() {
        @Override
        public void run() {
            // Trace from selectedTime 60: the runnable shows (60) and sets 59, and so on down to
            // showing (1) and setting 0. One second later it restores the label and stops.
            // selectedTime already reads 0 during that final second, so the click guard reopens
            // slightly before the label changes.
            if(selectedTime>0){
                tv_sms.setTextColor(getColorRes(R.color.font_color_ababab_gray));
                TVUtils.setText(tv_sms,String.format(timeStr,selectedTime));
                selectedTime-=1;
                x.task().postDelayed(this,1000);
            }else{
                tv_sms.setTextColor(getColorRes(R.color.bianmincolorPrimary));
                TVUtils.setText(tv_sms,getString(R.string.settings_get_check_code));
            }
        }
    };
}

/*
 * Lets the logged-in user bind a citizen card after confirming an SMS code. onCreate prefills the
 * name, ID and phone from the stored user info and builds a countdown. tv_send_code requests an
 * SMS for the stored mobile and starts the countdown only when that request succeeds, and
 * isTimeState blocks new requests while it runs. tv_bind checks the typed code with the server
 * and, on success, calls bindCard, whose success handler stops the timer, opens
 * CitizenCardActivity and closes this page.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardResponse;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardService;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.CountTimerUtils;

public class CitizenCardBindActivity extends BaseActivity {

    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.et_id) EditText etId;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.tv_send_code) TextView tvSendCode;
    @BindView(R.id.et_verification) EditText etVerification;

    private CountTimerUtils countTimerUtils;
    /**
     * True from the countdown's onStart until its onFinish; tv_send_code ignores taps while it is
     * set.
     */
    private boolean isTimeState = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citizen_card_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        tUtils.setBack().setTitle("市民卡绑定")
                .setBackgroundColor(Color.parseColor("#3b89fa"));

        UserInfo userInfo = LoginManager.getUserInfo();
        etId.setText(userInfo.getIdentityId());
        etName.setText(userInfo.getAuthenticationName());
        etPhone.setText(userInfo.getMobile());

        etVerification.setImeOptions(EditorInfo.IME_ACTION_DONE);


        initTimerUtils();
    }

    private void initTimerUtils() {
        // Built once here and reused for each resend. onDestroy cancels it, so this must run in
        // onCreate.
        countTimerUtils = new CountTimerUtils(60) {
            @Override
            protected void onStart() {
                isTimeState = true;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whatever count the timer passes in; for example, 42 renders as
                // "重新获取(42s)".
                tvSendCode.setText(String.format("重新获取(%1$ds)", millisUntilFinished));
            }

            @Override
            protected void onFinish() {
                isTimeState = false;
                tvSendCode.setText(R.string.register_obtain_verification_code);
            }
        };
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Stops further ticks from writing to tvSendCode after the page is gone.
        countTimerUtils.cancel();
    }

    @OnClick(R.id.tv_send_code)
    public void tv_send_code(){

        if (isTimeState) return;
        // The SMS goes to the mobile stored with the login, not to the text in etPhone, so editing
        // that field changes nothing here.
        String phone = LoginManager.getUserMobile();


        showLoad();

        HttpUtils.getInstance()
                .getCivilianBusinessService()
                .sendSms(phone)
                .http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> t) {
                        hideLoad();
                        // The countdown starts only after the server accepts the request, so a
                        // failed send can be retried at once.
                        countTimerUtils.start();
                    }

                    @Override
                    public void onFailure(HttpBean<String> t) {
                        hideLoad();
                        T.show(_this, t.getMsg());
                    }
                });

    }

    @OnClick(R.id.tv_bind)
    public void tv_bind(){

        String verificationCode = etVerification.getText().toString().trim();

        // Trimming first means a code made only of spaces counts as empty and never reaches the
        // server.
        if (StringUtils.isEmpty(verificationCode)){
            T.show(_this, "请填写短信验证码");
            return;
        }

        showLoad();
        // The code is checked against the same stored mobile that tv_send_code used. Only a passed
        // check moves on to bindCard.
        HttpUtils.getInstance()
                .getCivilianBusinessService()
                .smsCheck(LoginManager.getUserMobile(), verificationCode)
                .http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> t) {
                        hideLoad();
                        bindCard();
                    }

                    @Override
                    public void onFailure(HttpBean<String> t) {
                        hideLoad();
                        T.show(_this, t.getMsg());
                    }
                });
    }

    public void bindCard(){

        showLoad();

        HttpUtils.getInstance().getCitizenCardService().bindCard()
                .citizenCardHttp(new CitizenCardService.OnCitizenCardHttpListener() {
                    @Override
                    public void onSuccess(CitizenCardResponse citizenCardResponse) {
                        hideLoad();
                        // Success is acted on only through handleSuccess. The timer is cancelled
                        // before the page finishes, and the card page is started anew so it loads
                        // the new bind status.
                        citizenCardResponse.handleSuccess(()->{
                            countTimerUtils.cancel();
                            T.show(_this, "绑定成功");
                            toAct(CitizenCardActivity.class);
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        hideLoad();
                        T.show(_this, errorMessage);
                    }
                });
    }
}

/*
 * Collects a real name and an ID-card number, then verifies them in the way chosen by the auth
 * type extra read in onCreate. Type 3 posts the name, the ID and the logged-in mobile number to
 * doAuthentication and hands the outcome to AuthReslutActivity. Type 4 first requests permissions,
 * then fetches a certify id with getAliCertifyId, runs AliAuthUtils.auth on it and binds that id.
 * The two text handlers keep isIdentifyName and isIdentifyId in step with the fields, and the
 * click handler runs checkUserInput before either path. Follow-up screens opened with request code
 * 10001 report back through onActivityResult.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cynerex.jyrmtalibaba.aliauth.AliAuthUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.CheckIdCard;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import org.json.JSONObject;

public class AuthInputActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Requested as one set in authAli before the type 4 flow; besides storage it also asks for
     * camera and phone-state access.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    @BindView(R.id.face_identify_tips)
    public TextView face_identify_tips;

    @BindView(R.id.bind_phone_tv)
    public TextView bind_phone_tv;

    @BindView(R.id.face_identify_next_step)
    public Button face_identify_next_step;

    @BindView(R.id.id_identify_name_et)
    public EditText id_identify_name_et;

    @BindView(R.id.face_identify_id_number_et)
    public EditText face_identify_id_number_et;

    @BindView(R.id.special_tips)
    public TextView special_tips;

    @BindColor(R.color.app_label_3)
    public int app_label_3;


    /**
     * Set by the name field's text handler; together with isIdentifyId it decides only the
     * button's background colour, so the click path validates again through checkUserInput.
     */
    private boolean isIdentifyName;
    private boolean isIdentifyId;
    /**
     * Created in onCreate and used by authAli to request permissions; onRequestPermissionsResult
     * passes every permission result on to it.
     */
    private PermissionUtils permissionUtils;

    public static final String KEY_AUTH_TYPE = "key_auth_type";
    //认证方式：3 手机运营商，4 阿里云
    private int authType;

    /**
     * 跳转实名认证输入页面
     *
     * @param activity       上下文
     */
    public static void startAuthInputActivity(Activity activity, Integer authType) {
        // Started for a result with request code 10001, so the caller can receive the RESULT_OK
        // this activity sets after a completed type 4 authentication or a follow-up screen's
        // success.
        Intent intent = new Intent(activity, AuthInputActivity.class);
        intent.putExtra(KEY_AUTH_TYPE, authType);
        activity.startActivityForResult(intent,10001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_input;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra gives 0, which matches neither case, so the title and special tips stay
        // as the layout set them and a valid click then starts no authentication.
        authType = getIntent().getIntExtra(KEY_AUTH_TYPE, 0);

        tUtils.setBack();
        switch (authType){
            case 3:
                tUtils.setTitle("手机运营商认证");
                special_tips.setText("为充分保障您的权益，本认证方式仅支持已在运营商处办理实名制手机号的用户。" +
                        "如未通过认证，建议您尽快前往运营商处办理手机实名认证手续。");
                break;
            case 4:
                tUtils.setTitle("阿里云盾实人认证");
                special_tips.setText("为充分保障您的权益，本认证方式将采集人脸信息与身份证上的照片信息进行比对，比对通过后完成实名认证。");
                break;
            default:
                break;
        }

        // Colours characters 0 to 4 of the layout's tips text with app_label_3, so that text must
        // hold at least five characters for setSpan to accept the range.
        SpannableStringBuilder webviewtext = new SpannableStringBuilder(this.face_identify_tips.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(app_label_3);
        webviewtext.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.face_identify_tips.setText(webviewtext);

        TVUtils.setText(bind_phone_tv, LoginManager.getUserMobile());

        permissionUtils = new PermissionUtils();
    }

    /**
     * Runs on every edit of the name field, sets the flag from the current text and repaints the
     * button.
     */
    @OnTextChanged(R.id.id_identify_name_et)
    public void id_identify_name_et(CharSequence text) {
        if (StringUtils.isEmpty(text.toString())) {
            isIdentifyName = false;
        } else {
            isIdentifyName = true;
        }
        updateViewStatic();
    }

    @OnTextChanged(R.id.face_identify_id_number_et)
    public void face_identify_id_number_et(CharSequence text) {
        if (StringUtils.isEmpty(text.toString())) {
            isIdentifyId = false;
        } else {
            isIdentifyId = true;
        }
        updateViewStatic();
    }

    /**
     * Changes only the background drawable: red when both fields hold text, gray otherwise; the
     * button stays clickable either way.
     */
    private void updateViewStatic() {
        if (isIdentifyId && isIdentifyName) {
            face_identify_next_step.setBackgroundResource(R.drawable.button_circle_shape_red);
        } else {
            face_identify_next_step.setBackgroundResource(R.drawable.button_circle_shape_gray);
        }
    }

    @OnClick(R.id.face_identify_next_step)
    public void faceIdentifyNextStep(View view) {
        // Stops on a blank name or an ID that fails CheckIdCard, before any network or permission
        // request is made.
        if (!checkUserInput())return;

        switch (authType){
            case 3:
                authAuthentication();
                break;
            case 4:
                authAli();
                break;
            default:
                break;
        }
    }

    private void authAuthentication() {
        // The name is trimmed and the ID upper-cased, so a trailing lower-case x check letter is
        // sent as X.
        String name = id_identify_name_et.getText().toString().trim();
        String id = face_identify_id_number_et.getText().toString().trim();
        if (!StringUtils.isEmpty(id)){
            id = id.toUpperCase();
        }

        String phone = LoginManager.getUserMobile();
        showLoad();
        // Both callbacks hide the loader, open AuthReslutActivity and finish, so this screen
        // always closes once the request ends; success passes 0, which AuthReslutActivity shows as
        // success, and failure passes the server's error code.
        HttpUtils.getInstance().getUserApiServer().doAuthentication(name, id,phone).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                hideLoad();
                AuthReslutActivity.toAuthReslutActivity(_act,0,true);
                finish();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                hideLoad();
                AuthReslutActivity.toAuthReslutActivity(_act,httpBean.getError(),true);
                finish();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes every result on without filtering by request code; authAli requests its
        // permissions with code 1323.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs as a chain of nested callbacks: permission grant, getAliCertifyId, AliAuthUtils.auth
     * with the returned certify id, then bindAliCertifyId; the loader shown on grant is hidden at
     * each end of that chain.
     */
    private void authAli() {
        permissionUtils.requestsPermission(_act, PERMISSIONS_STORAGE, 1323, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess() {
                showLoad();
                String name = id_identify_name_et.getText().toString().trim();
                String id = face_identify_id_number_et.getText().toString().trim();
                if (!StringUtils.isEmpty(id)){
                    id = id.toUpperCase();
                }
                // Copied into a local that is never reassigned because id is reassigned above, and
                // the anonymous listeners below may capture only effectively final variables.
                String finalId = id;
                HttpUtils.getInstance().getUserApiServer().getAliCertifyId(name, id,
                        2,null).http(new OnHttpListener<AliCertifyBean>() {
                    @Override
                    public void onSuccess(HttpBean<AliCertifyBean> data) {

                        AliAuthUtils aliAuthUtils = new AliAuthUtils();
                        // A reply without data or without a certify id ends the flow here: the
                        // loader is hidden, a message is shown and the face check never starts.
                        if (data.getData() == null || data.getData().getCertifyId() == null){
                            hideLoad();
                            T.show(_act, "获取人脸识别信息失败，请重试");
                            return;
                        }
                        final String certifyId = data.getData().getCertifyId();
                        aliAuthUtils.auth(_act, certifyId, new AliAuthUtils.AliAuthListener() {
                            @Override
                            public void authSuccess() {
                                // The certify id is bound on the server only after the face check
                                // succeeds, and the stored user info takes the entered name and ID
                                // only when that bind call succeeds.
                                HttpUtils.getInstance().getUserApiServer().bindAliCertifyId(certifyId).http(new OnHttpListener() {
                                    @Override
                                    public void onSuccess(HttpBean httpBean) {
                                        hideLoad();
                                        T.show(_act, "实名认证成功");
                                        LoginManager.getUserInfo().setAuthenticationName(name);
                                        LoginManager.getUserInfo().setIdentityId(finalId);
                                        // RESULT_OK goes back to the activity that called
                                        // startAuthInputActivity, which received request code
                                        // 10001.
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(HttpBean httpBean) {
                                        hideLoad();
                                        T.show(_act, "实名认证失败");
                                    }
                                });
                            }

                            @Override
                            public void ahthFail() {
                                hideLoad();
                                T.show(_act, "人脸识别失败");
                                // The certify id is still sent to bindAliCertifyId after a failed
                                // face check, and both outcomes are ignored; the user stays on
                                // this screen and can try again.
                                HttpUtils.getInstance().getUserApiServer().bindAliCertifyId(certifyId).http(new OnHttpListener() {
                                    @Override
                                    public void onSuccess(HttpBean httpBean) {
                                    }

                                    @Override
                                    public void onFailure(HttpBean httpBean) {

                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailure(HttpBean<AliCertifyBean> bean) {
                        hideLoad();
                        // Error 11003 carries JSON with phone and userName, which is passed with
                        // the entered name and ID to AuthFindOldActivity; if parsing fails or a
                        // key is missing, opt returns null and toString throws, so the catch shows
                        // the server message instead.
                        if (bean.getError() == 11003){
                            // For 11003 the data is the reply's raw JSON text, not an AliCertifyBean: read it untyped.
                            String s = ((HttpBean) bean).getData().toString();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String phone = jsonObject.opt("phone").toString();
                                String userName = jsonObject.opt("userName").toString();
                                Intent intent = new Intent(_act, AuthFindOldActivity.class);
                                intent.putExtra("oldPhone", phone);
                                intent.putExtra("oldAvar", "avatar");
                                intent.putExtra("oldName", userName);
                                intent.putExtra("realName", name);
                                intent.putExtra("idCard", finalId);
                                startActivityForResult(intent, 10001);
                            } catch (Exception e) {
                                T.show(_act, bean.getMsg());
                            }
                        }else if (bean.getError() == 11002){
                            // Error 11002 opens AuthByPersionActivity with the entered name and
                            // ID; both follow-up screens use request code 10001, so
                            // onActivityResult can close this one when either returns RESULT_OK.
                            Intent intent = new Intent(_act, AuthByPersionActivity.class);
                            intent.putExtra("realName", name);
                            intent.putExtra("idCard", finalId);
                            startActivityForResult(intent,10001);
                        }else {
                            T.show(_act, bean.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                // No loader has been shown before the permission answer, so only the message is
                // needed here.
                T.show(_act, "此功能需要您授权，否则将不能正常使用");
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves this screen open, so the user can
        // retry.
        if (requestCode == 10001 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Checks the untrimmed text: an empty name only moves focus to the name field without a
     * message, and otherwise the upper-cased ID must pass CheckIdCard.validate.
     */
    private boolean checkUserInput() {
        if (TextUtils.isEmpty(id_identify_name_et.getText().toString())) {
            id_identify_name_et.requestFocus();
            return false;
        }
        String id = face_identify_id_number_et.getText().toString();
        if (!StringUtils.isEmpty(id)){
            id = id.toUpperCase();
        }
        CheckIdCard checkIdCard = new CheckIdCard(id);
        if (!checkIdCard.validate()) {
            T.show(_this, R.string.toast_id_error);
            return false;
        }
        return true;
    }

}

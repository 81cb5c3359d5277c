/*
 * Shows the outcome of a real-name authentication from two extras: a result code, where 0 means
 * success, and a first flag. For success it shows the success panel, posts LoginStateEvent(4), and
 * initData loads the stored name, ID and time and refreshes the saved user info. Any other code
 * shows the failure panel with a message chosen by code. The first flag decides whether an
 * open-wallet button appears and which success text is shown.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.view.user.WalletActivity;

import org.greenrobot.eventbus.EventBus;

public class AuthReslutActivity extends BaseActivity {

    @BindView(R.id.real_name_authentication_result_success)
    public View real_name_authentication_result_success;

    @BindView(R.id.real_name_authentication_result_failed)
    public View real_name_authentication_result_failed;

    @BindView(R.id.auth_success_name)
    public TextView auth_success_name;

    @BindView(R.id.auth_success_identity)
    public TextView auth_success_identity;

    @BindView(R.id.auth_success_date)
    public TextView auth_success_date;

    @BindView(R.id.auth_success_tv)
    public TextView auth_success_tv;

    @BindView(R.id.auth_failed_text)
    public TextView auth_failed_text;

    @BindView(R.id.bt_auth_open_wallet)
    Button bt_open_wallet;

    public static final String KEY_FIRST_AUTHENTICATION_SUCCESS = "key_first_authentication_success";
    public static final String KEY_AUTHENTICATION_RESULT = "key_authentication_result";

    private boolean first;
    private int result;

    /**
     * Started without a request code, so it returns no result; AuthInputActivity's type 3 path
     * calls it with 0 or the server's error code and true.
     */
    public static void toAuthReslutActivity(Activity activity, Integer data, Boolean isfirst) {
        Intent intent = new Intent(activity, AuthReslutActivity.class);
        intent.putExtra(KEY_AUTHENTICATION_RESULT, data);
        intent.putExtra(KEY_FIRST_AUTHENTICATION_SUCCESS, isfirst);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_reslut;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing extras give first as false and result as 0, so a bare launch shows the success
        // panel.
        first = getIntent().getBooleanExtra(KEY_FIRST_AUTHENTICATION_SUCCESS, false);
        result = getIntent().getIntExtra(KEY_AUTHENTICATION_RESULT, 0);


        tUtils.setTitle("实名认证").setBack();
        if (first){
            showOpenWalletButton();
        }else {
            bt_open_wallet.setVisibility(View.GONE);
        }
        initView();
        initData();
    }

    private void showOpenWalletButton() {
        bt_open_wallet.setVisibility(View.VISIBLE);
        // The click listener is set only when the button is shown, and it calls toAct with
        // WalletActivity without finishing this screen.
        bt_open_wallet.setOnClickListener(view -> {
            toAct(WalletActivity.class);
        });
    }

    private void initView() {
        if (result == 0) {
            real_name_authentication_result_success.setVisibility(View.VISIBLE);
            real_name_authentication_result_failed.setVisibility(View.GONE);
            if (first){
                TVUtils.setText(auth_success_tv, getString(R.string.settings_real_name_auth_path));
            }else {
                TVUtils.setText(auth_success_tv, getString(R.string.settings_real_name_auth_success));
            }

            // Posted on each successful result before initData runs, so subscribers hear of the
            // change even if the later requests fail.
            EventBus.getDefault().post(new LoginStateEvent(4));
        }else {
            real_name_authentication_result_success.setVisibility(View.GONE);
            real_name_authentication_result_failed.setVisibility(View.VISIBLE);
            // 11001 and any code not listed get the default failure text, while 11002 and 11003
            // have their own strings.
            switch (result){
                case 11001:
                    auth_failed_text.setText(R.string.auth_failed_default);
                    break;
                case 11002:
                    auth_failed_text.setText(R.string.settings_auth_failed_11002);
                    break;
                case 11003:
                    auth_failed_text.setText(R.string.settings_auth_failed_11003);
                    break;
                case 11008:
                case 11009:
                case 11010:
                case 11011:
                case 11012:
                case 11013:
                case 11014:
                case 11015:
                    //错误码11008~11015对应连续的字符串资源
                    auth_failed_text.setText(result - 11008 + R.string.settings_auth_failed_11008);
                    break;
                default:
                    auth_failed_text.setText(R.string.auth_failed_default);
                    break;
            }
        }
    }

    private void initData() {
        // A failed result needs no server data, so both requests below run only for result 0.
        if (result != 0)return;
        // Fills the three success fields from the returned JSON; a failure is ignored, and the
        // fields keep their layout text.
        HttpUtils.getInstance().getUserApiServer().authFindByUid().http(new OnHttpListener<JSONObject>() {
            @Override
            public void onSuccess(HttpBean<JSONObject> httpBean) {
                JSONObject data = httpBean.getData();
                String name = data.getString("name");
                String createTime = data.getString("createTime");
                String identityId = data.getString("identityId");

                TVUtils.setText(auth_success_name, name);
                TVUtils.setText(auth_success_identity, identityId);
                TVUtils.setText(auth_success_date, createTime);
            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });


        // Sent right after the request above without waiting for it; on success the new UserInfo
        // replaces the saved one before LoginStateEvent(3) is posted, so subscribers read the
        // updated data.
        HttpUtils.getInstance().getSiteappApiServer().findUserInfoById().http(new OnHttpListener<UserInfo>() {

            @Override
            public void onSuccess(HttpBean<UserInfo> httpBean) {
                LoginManager.saveUserInfo(httpBean.getData());
                EventBus.getDefault().post(new LoginStateEvent(3));
            }

            @Override
            public void onFailure(HttpBean<UserInfo> httpBean) {
                T.show(_this, httpBean.getMsg());
                hideLoad();
            }

        });
    }

}

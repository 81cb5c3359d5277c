/*
 * Lets a logged-in user delete their account: it shows a warning and a cancellation button, asks
 * for confirmation in a dialog, calls the unsubscribe API, and on success shows a success message
 * instead. The isSuccess flag decides which views are visible, and initViewShow() reapplies that
 * choice at creation and whenever the flag changes.
 */
package com.cynerex.zjy.mainapp.view.user.unsubscribe;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

/**
 * 注销身份
 */
public class UnsubscribeActivity extends BaseActivity {

    @BindView(R.id.unsubscribe_msg)
    public View   unsubscribe_msg          ;
    @BindView(R.id.cancellation_acc_btn)
    public View   cancellation_acc_btn     ;
    @BindView(R.id.unsubscribe_success_msg)
    public View   unsubscribe_success_msg     ;

    /**
     * Starts false, so the warning and button show first; only unsubscribeSuccess() sets it, and
     * nothing in this class resets it.
     */
    private boolean isSuccess   = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("注销登录");

        initViewShow();
    }

    /**
     * Exactly one state is visible: success shows only the success message, otherwise the warning
     * and button show and the success message is hidden.
     */
    private void initViewShow(){
        if(isSuccess){
            unsubscribe_success_msg.setVisibility(View.VISIBLE);
            unsubscribe_msg.setVisibility(View.GONE);
            cancellation_acc_btn.setVisibility(View.GONE);
        }else{
            unsubscribe_msg.setVisibility(View.VISIBLE);
            cancellation_acc_btn.setVisibility(View.VISIBLE);
            unsubscribe_success_msg.setVisibility(View.GONE);
        }
    }

    public void unsubscribeSuccess(){
        isSuccess   = true;
        initViewShow();
    }

    @OnClick(R.id.cancellation_acc_btn)
    public void cancellation_acc_btn() {
        // When doLoginIfNot() returns false the click ends here, so neither the dialog nor the
        // request runs.
        if (!doLoginIfNot()) return;
        DigUtils.createDefaultOkNo(_this, "账号注销后将无法恢复，是否确认注销？"
                , ""
                , "取消"
                , "确定"
                , new DigUtils.OnDialogListener() {
                    @Override
                    public void onSuccess(int ok, String txt) {
                        // Only the ok value 2 starts the request; any other value returns without
                        // a network call.
                        if (ok == 2) {
                            unsubscribe();
                        }
                    }
                });
    }

    public void unsubscribe(){
        // The loading indicator is hidden in both callbacks, so each outcome ends with hideLoad().
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().unsubscribe().http(new OnHttpListener<JSONObject>() {

            @Override
            public void onSuccess(HttpBean<JSONObject> httpBean) {
                hideLoad();
                unsubscribeSuccess();
            }

            @Override
            public void onFailure(HttpBean<JSONObject> httpBean) {
                hideLoad();
                // isSuccess stays unchanged on failure, so the warning and button remain and the
                // user can try again.
                T.show(_act, httpBean.getMsg());
            }
        });
    }

}

/*
 * Loads the binding state, shows it through showState and offers the one action that fits it.
 * Opening and unbinding both end by calling queryWallet again, so the screen redraws from the
 * server's answer, not from the action's own result.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.auth.AuthActivity;

/**
 * The e-wallet (电子钱包) screen, opened by mhjy:///ewallet, mhjy:///ewallet_open (extra "isOpen"),
 * the home wallet tile and the auth result page. It asks the server whether the user has a bank
 * e-wallet bound (wallet/getCCBWallet: data present means bound) and offers to open (bind, with the
 * verified ID number: wallet/bindCCBWallet) or unbind (wallet/unbindCCBWallet) it. Needs a signed-in
 * user; opening also needs real-name verification. With "isOpen" the open step starts as soon as
 * the wallet is found unbound.
 */
public class WalletActivity extends BaseActivity {

    private TextView tv_status;
    private TextView tv_tips;
    private Button bt_open;
    private Button bt_unbind;

    private boolean autoOpen;
    /**
     * Mirrors what showState last drew; false until the first query succeeds.
     */
    private boolean bound;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("电子钱包").setBack();
        tv_status = findViewById(R.id.tv_wallet_status);
        tv_tips = findViewById(R.id.tv_wallet_tips);
        bt_open = findViewById(R.id.bt_wallet_open);
        bt_unbind = findViewById(R.id.bt_wallet_unbind);
        // Listeners are set before the login check; if the user is not signed in, the screen
        // finishes before any request is sent.
        bt_open.setOnClickListener(v -> openWallet());
        bt_unbind.setOnClickListener(v -> DigUtils.createDefaultOkNo(_act, "确定解除电子钱包绑定吗?", (what, content) -> {
            if (what == 2) {
                unbindWallet();
            }
        }));
        autoOpen = getIntent().getBooleanExtra("isOpen", false);
        if (!doLoginIfNot()) {
            finish();
            return;
        }
        queryWallet();
    }

    private void queryWallet() {
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().findEwalletInfo().http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                hideLoad();
                // Any non-null data counts as bound, whatever its content.
                showState(bean.getData() != null);
                if (!bound && autoOpen) {
                    // Cleared before openWallet so that the query following a successful open, or
                    // any later one, cannot start another open.
                    autoOpen = false;
                    openWallet();
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                hideLoad();
                tv_status.setText("获取钱包信息失败");
                T.show(_act, bean.getMsg());
            }
        });
    }

    private void showState(boolean isBound) {
        // The only place bound changes, so it always matches the visible button: open when
        // unbound, unbind when bound.
        bound = isBound;
        tv_status.setText(isBound ? "已开通" : "未开通");
        tv_tips.setText(isBound ? "您的电子钱包已开通，可在支付时选择使用" : "开通电子钱包需先完成实名认证");
        bt_open.setVisibility(isBound ? View.GONE : View.VISIBLE);
        bt_unbind.setVisibility(isBound ? View.VISIBLE : View.GONE);
    }

    private void openWallet() {
        // Without real-name verification no request is sent, and the user is taken to AuthActivity
        // instead.
        if (!LoginManager.checkAuthState()) {
            T.show(_act, "请先完成实名认证");
            toAct(AuthActivity.class);
            return;
        }
        UserInfo user = LoginManager.getUserInfo();
        showLoad();
        // The verified ID number is the only argument the bind call takes.
        HttpUtils.getInstance().getSiteappApiServer().bandEwallet(user.getIdentityId()).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                hideLoad();
                T.show(_act, "开通成功");
                // Success shows a toast and queries again, so the screen switches to bound only if
                // the server now reports a wallet.
                queryWallet();
            }

            @Override
            public void onFailure(HttpBean bean) {
                hideLoad();
                T.show(_act, bean.getMsg());
            }
        });
    }

    private void unbindWallet() {
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().unbandEwallet().http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                hideLoad();
                T.show(_act, "解绑成功");
                // Queried again as after opening, so the open button comes back only once the
                // server reports no wallet.
                queryWallet();
            }

            @Override
            public void onFailure(HttpBean bean) {
                hideLoad();
                T.show(_act, bean.getMsg());
            }
        });
    }
}

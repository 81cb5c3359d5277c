/*
 * Entry page for online declaration. After a required login, onCreate takes the current user's
 * mobile, username, authenticated name and identity number, and stores each one Base64-encoded
 * from its UTF-8 bytes. Three clickable rows open web pages through Router.opendWebView. Two of
 * them append the encoded fields to fixed page URLs. The third passes a URL with brace tokens
 * through Router.replaceParameters. The click handlers read fields that only onCreate sets.
 */
package com.cynerex.zjy.mainapp.view.pages.declare;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.Base64Util;
import com.cynerex.zjy.mainapp.utils.Router;

import java.io.UnsupportedEncodingException;

public class DeclareActivity extends BaseActivity {
    /**
     * Unlike the two URLs below, this one already carries its query as brace tokens, and the code
     * never appends the encoded fields to it.
     */
    private static final String SERVICE_URL = "http://service.example:1806/auth/forward?userName={userName}&realName={realName}&mobile={mobile}&idCode={idCode}&fcode=xz_taocanfuwu";
    private static final String MINE_URL_DECLARE = "http://203.0.113.10/YZW/SHTXAPP/MyApply.html";
    private static final String SOON_URL_DECLARE = "http://203.0.113.10/YZW/SHTXAPP/ApplyOnline.html";

    /**
     * The four fields below hold Base64 text. They stay null if onCreate finishes for a missing
     * login or stops at the catch.
     */
    private String idCode_declare;
    private String phone_declare;

    private String nickName_declare;
    private String realName_declare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("网上申报").setBack().setBackground(android.R.color.transparent);
        setTitleScroll();
        //登录判断
        if (!doLoginIfNot()) {
            finish();
            return;
        } else {
            UserInfo userInfo = LoginManager.getUserInfo();
            String mobile = userInfo.getMobile();
            String username = userInfo.getUsername();
            String name = userInfo.getAuthenticationName();
            String identity = userInfo.getIdentityId();

            // getBytes with a charset name must declare UnsupportedEncodingException, although
            // every Java platform supports UTF-8. If it did throw, any fields after the failing
            // one would stay unset.
            try {
                phone_declare = Base64Util.encode(mobile.getBytes("utf-8"));
                nickName_declare = Base64Util.encode(username.getBytes("utf-8"));
                idCode_declare = Base64Util.encode(identity.getBytes("utf-8"));
                realName_declare = Base64Util.encode(name.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                L.e("UnsupportedEncodingException=" + e);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare;
    }

    @OnClick({R.id.rel_soon_declare, R.id.rel_mine_declare, R.id.rel_service})
    public void onViewClicked(View view) {
        // Only the three ids bound in the view binding reach this method, and any other id does
        // nothing.
        switch (view.getId()) {

            case R.id.rel_soon_declare:
                encodeSoonUrl();//立即申报
                break;
            case R.id.rel_mine_declare:
                encodeMineUrl();//我的申报
                break;
            case R.id.rel_service:
                encodeServiceUrl();//套餐服务
                break;
        }
    }

    //使用webview打开套餐服务页面
    private void encodeServiceUrl() {
        // The service page gets its user values through Router, not through the encoded fields of
        // this class.
        String parameters = Router.replaceParameters(SERVICE_URL);
        Router.opendWebView("套餐服务", parameters, _this, null);
    }

    //使用webview打开我的申报页面
    private void encodeMineUrl() {
        // The result has the form
        // MINE_URL_DECLARE?userName=<b64>&realName=<b64>&idCode=<b64>&mobile=<b64>&email=&qqCode=,
        // with email and qqCode always sent empty.
        String myApplyUrl = MINE_URL_DECLARE + "?userName=" + nickName_declare + "&realName=" + realName_declare + "&idCode=" + idCode_declare + "&mobile=" + phone_declare + "&email=" + "&qqCode=";
        Router.opendWebView("我的申报", myApplyUrl, _this, null);
    }

    //使用webview打开立即申报页面
    private void encodeSoonUrl() {
        // This builds the same query as the "my declarations" page, but on a different base page
        // and with a different title.
        String soonApplyUrl = SOON_URL_DECLARE + "?userName=" + nickName_declare + "&realName=" + realName_declare + "&idCode=" + idCode_declare + "&mobile=" + phone_declare + "&email=" + "&qqCode=";

        Router.opendWebView("网上申报", soonApplyUrl, _this, null);
    }
}

/*
 * Shows the about screen: a title, a version line, two phone entries, two agreement links and a
 * logo that toggles the screenshot flag. AboutActivity_ViewBinding attaches a listener to each
 * button in the layout that getLayoutId returns, and those listeners call the handlers here. Each
 * phone handler runs the same chain: a runtime CALL_PHONE permission check, then a confirmation
 * dialog, then the dial. The logo handler keeps its tap counter in this instance, so the count
 * starts again whenever the activity is recreated.
 */
package com.cynerex.zjy.mainapp.view.user.about;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.FlagSecureUtils;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.utils.Router;

/**
 * Activity for the about page; its text field and click handlers are wired by
 * AboutActivity_ViewBinding, not by code in this class.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.versionname_text)
    public TextView versionname_text;

    /**
     * Logo taps since this instance was created; it is never reset, so it only grows.
     */
    int sum=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("关于我们");
        // The version comes from the "versionName" preference, so this shows whatever value was
        // last saved there.
        TVUtils.setText(versionname_text,String.format("Android V%s",SPUtils.getString("versionName")));
    }

    @OnClick(R.id.logo_btn)
    public  void logoBtn(){
        sum++;
        // Fires at taps 5, 11, 17 and so on: 5%6 is 5, and the next hit needs six more taps (11%6
        // is 5).
        if(sum%6==5){
            // The returned boolean picks the toast: true says screenshots are now blocked, false
            // says they are allowed, and both say a restart is needed.
            if(FlagSecureUtils.setFlagSecure()){
                T.show(_act,"当前截屏已禁止,请重启应用生效");
            }else {
                T.show(_act,"当前截屏已启用,请重启应用生效");
            }
        }

    }
    @OnClick(R.id.settings_about_us_tel)
    void makePhoneCall() {
        // The dialog and the dial are reached only from onSuccess, after CALL_PHONE is granted; a
        // denial goes to onFailure and nothing is dialled.
        PermissionApi.doWithPermissionCheck(_act, new String[]{Manifest.permission.CALL_PHONE},

                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        // Read inside the callback and held in a final local so the nested dialog
                        // listener can use it.
                        final String phoen=getStringRes(R.string.settings_about_us_tel);
                        DigUtils.createDefaultOkNo(_this, "确定拨打电话吗?", "", "取消", "确定", new DigUtils.OnDialogListener() {
                            @Override
                            public void onSuccess(int flage, String content) {
                                // Only a result code of 2 from the dialog dials; any other value
                                // closes without calling.
                                if (flage == 2) {
                                    JumpPageUtils.call(phoen);
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure() {
                        T.show(_act, "此功能需要您授权，否则将不能正常使用");
                    }
                });

    }
    @OnClick(R.id.settings_about_us_tel2)
    void makePhoneCall2() {
        // Same flow as makePhoneCall, and it reads the same settings_about_us_tel string, so both
        // buttons dial one number.
        PermissionApi.doWithPermissionCheck(_act, new String[]{Manifest.permission.CALL_PHONE},

                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {

                        final String phoen=getStringRes(R.string.settings_about_us_tel);

                        DigUtils.createDefaultOkNo(_this, "确定拨打电话吗?", "", "取消", "确定", new DigUtils.OnDialogListener() {
                            @Override
                            public void onSuccess(int flage, String content) {
                                if (flage == 2) {
                                    JumpPageUtils.call(phoen);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        T.show(_act, "此功能需要您授权，否则将不能正常使用");
                    }
                });

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @OnClick(R.id.settings_user_agreement)
    public void settings_user_agreement(){
        // Opens the in-app web view with the user-agreement title and the URL from AgreementUtils;
        // the last argument is null.
        Router.opendWebView("用户协议",AgreementUtils.getAgreementUrl(),_act,null);
    }

    @OnClick(R.id.settings_intimacy_agreement)
    public void settings_intimacy_agreement(){
        // Same as the user-agreement link, but for the privacy-terms URL.
        Router.opendWebView("隐私条款",AgreementUtils.getIntimacyUrl(),_act,null);
    }


}

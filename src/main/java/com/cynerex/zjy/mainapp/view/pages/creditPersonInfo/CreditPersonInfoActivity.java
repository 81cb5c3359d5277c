/*
 * Shows the signed-in user's personal credit record. onCreate requires a login and finishes
 * otherwise, then reads the authenticated name and identity number from LoginManager and sends
 * them to the citizen service's creditQuery. A successful result goes to showCreditInfo, which
 * fills four bound text views from the first record and masks part of the identity number through
 * maskedId. A failure hides the loading state and passes the server message to T. Clicking the
 * manifest entry opens CreditManifestActivity.
 */
package com.cynerex.zjy.mainapp.view.pages.creditPersonInfo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.CreditInfo;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.pages.creditManifest.CreditManifestActivity;

import java.util.List;

public class CreditPersonInfoActivity extends BaseActivity {

    @BindView(R.id.item_pdfs)
    public TextView item_pdfs;
    @BindView(R.id.item_xydj)
    public TextView item_xydj;
    @BindView(R.id.item_xm)
    public TextView item_xm;
    @BindView(R.id.item_sfzjhm)
    public TextView item_sfzjhm;

    @OnClick(R.id.to_credit_manifest)
    public void to_credit_manifest(){
        toAct(CreditManifestActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tUtils.setTitle("个人信用").setBack().setBackground(R.mipmap.icon_credit_person_1);

        // 判断登录
        if (!doLoginIfNot()){
            // The return stops onCreate before it reads user info or starts the query without a
            // login.
            finish();
            return;
        }

        final UserInfo userInfo = LoginManager.getUserInfo();
        String realName = userInfo.getAuthenticationName();
        String idCode = userInfo.getIdentityId();

        // Both callbacks call hideLoad, so the loading state ends whether the query succeeds or
        // fails.
        showLoad();
        HttpUtils.getInstance().getCitizenService()
                .creditQuery(realName, idCode)
                .http(new OnHttpListener<List<CreditInfo>>() {
                    @Override
                    public void onSuccess(HttpBean<List<CreditInfo>> data) {
                        hideLoad();
                        L.i("查询出数据:"+data.getData());

                        showCreditInfo(data.getData());
                    }

                    @Override
                    public void onFailure(HttpBean<List<CreditInfo>> data) {
                        hideLoad();
                        T.show(_act,data.getMsg());
                    }
                });

    }

    public void showCreditInfo(List<CreditInfo> data){

        // A null or empty result leaves the views with whatever the layout gave them.
        if(data == null || data.isEmpty())return;
        // Only the first record is shown, and any further records are ignored.
        CreditInfo creditInfo = data.get(0);
        if(creditInfo == null)return;

        TVUtils.setText(item_pdfs,creditInfo.pdfs);
        TVUtils.setText(item_xydj,"等级: "+creditInfo.xydj);
        TVUtils.setText(item_xm,creditInfo.xm);
        TVUtils.setText(item_sfzjhm,maskedId(creditInfo.sfzjhm));
    }

    // 隐藏证件号中间四位，号码过短时原样返回
    private String maskedId(String sfzjhm){
        try {
            // For an 18-character value "ABCDEFGHIJKLMNOPQR" this yields "ABCDEFGHIJ****OPQR", so
            // zero-based characters 10 to 13 are replaced. A 14-character value becomes its first
            // 10 characters plus "****". A shorter or null value throws, and the catch returns the
            // input unchanged.
            sfzjhm = sfzjhm.substring(0,10)+"****"+sfzjhm.substring(14);
        }catch (Exception e){

        }
        return sfzjhm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_person_info;
    }
}

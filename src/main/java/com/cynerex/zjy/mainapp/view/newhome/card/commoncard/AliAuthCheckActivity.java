/*
 * Runs a face check for the person whose details the register screen passes in. A tap asks the
 * user API for a certify id for the name, id and type, then hands that id to AliAuthUtils.auth.
 * After the check succeeds, the same id is bound back on the server. The loader shown at the start
 * is hidden on every exit of this chain. Only a successful bind sets RESULT_OK and closes the
 * screen, and the caller uses that result to close itself too.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.cynerex.jyrmtalibaba.aliauth.AliAuthUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.auth.AliCertifyBean;

public class AliAuthCheckActivity extends BaseActivity {

    @BindView(R.id.bt_check)
    Button bt;

    /**
     * Filled from the launching intent in initData; an extra that was not supplied stays null and
     * is sent on as null.
     */
    String name;
    String id;
    String phone;
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aliauth_check_yibao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("医保电子凭证").setBack();
        initData();

    }

    private void initData() {
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        type=  getIntent().getStringExtra("type");
        phone=getIntent().getStringExtra("phone");

        // The listener is set only after the extras are read, so commit always works with the
        // intent's values.
        bt.setOnClickListener(v -> commit());
    }

    private void commit() {
        showLoad();
        HttpUtils.getInstance().getUserApiServer().getAliHuotiCertifyId(name,id,type).http(new OnHttpListener<AliCertifyBean>() {
            @Override
            public void onSuccess(HttpBean<AliCertifyBean> beans) {
                AliAuthUtils aliAuthUtils=new AliAuthUtils();
                // A response with no data or no certify id counts as a failure, so auth is never
                // started with a null id.
                if (beans.getData()!=null&&beans.getData().getCertifyId()!=null){
                    String  aliCertifId=beans.getData().getCertifyId();
                    // The id is kept so that the bind call after a successful check uses exactly
                    // the id this request returned.
                    aliAuthUtils.auth(_act, aliCertifId,new AliAuthUtils.AliAuthListener(){

                        @Override
                        public void authSuccess() {

                            //人脸识别成功后绑定本次的certifyId
                            HttpUtils.getInstance().getUserApiServer().bindAliHuotiCertifyId(aliCertifId).http(new OnHttpListener() {
                                @Override
                                public void onSuccess(HttpBean bean) {
                                    hideLoad();
                                    // The result is set before finish so that the caller sees
                                    // RESULT_OK in its onActivityResult.
                                    setResult(RESULT_OK);
                                    T.show(_act,"绑定成功");
                                    finish();
                                }

                                @Override
                                public void onFailure(HttpBean bean) {
                                    hideLoad();
                                    T.show(_act,"绑定失败");
                                }
                            });
                        }

                        @Override
                        public void ahthFail() {
                            hideLoad();
                            T.show(_act,"人脸识别失败");
                        }
                    });
                }else {
                    hideLoad();
                    T.show(_act,"获取人脸识别信息失败，请重试");
                }

            }

            @Override
            public void onFailure(HttpBean beans) {
                hideLoad();
                T.show(_act,beans.getMsg());
            }
        });
    }
}

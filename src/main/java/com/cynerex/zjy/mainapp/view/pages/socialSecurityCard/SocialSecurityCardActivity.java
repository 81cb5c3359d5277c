package com.cynerex.zjy.mainapp.view.pages.socialSecurityCard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.quanevik.esscsdk.EsscActivity;

/**
 * 社保卡: the entry to the electronic social security card. Needs a login; the button asks the
 * server for a signed SDK link (card/getEsscSdkSignToken) and opens the card SDK screen with it,
 * as the card wallet does for a social security card.
 */
public class SocialSecurityCardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_security_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("电子社保卡");

        if (!doLoginIfNot()) {
            finish();
            return;
        }

        findViewById(R.id.tv_ssc_open).setOnClickListener(v -> openCard());
    }

    private void openCard() {
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().getShebaoUrl().http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> bean) {
                hideLoad();
                String data = bean.getData();
                if (TextUtils.isEmpty(data)) {
                    T.show(_act, bean.getMsg());
                    return;
                }
                Intent intent = new Intent(_act, EsscActivity.class);
                intent.putExtra("url", data);
                startActivity(intent);
            }

            @Override
            public void onFailure(HttpBean<String> bean) {
                hideLoad();
                T.show(_act, bean.getMsg());
            }
        });
    }
}

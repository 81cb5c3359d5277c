/*
 * Screen for adding a certificate. It loads the certificate types from the server, lists them, and
 * opens an AddCardPopWindow for the tapped type. That popup posts AddCardSuccessEvent after a
 * successful add. The subscriber here then returns RESULT_OK to the caller and closes the screen.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.AddCardSuccessEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCardActivity extends BaseActivity {
    @BindView(R.id.lv_add_card)
    ListView lv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("添加证件");
        initData();
    }

    private void initData() {
        // The adapter and click listener are set only when the response arrives, so the list stays
        // empty until then, and for good if the data is null.
        HttpUtils.getInstance().getSiteappApiServer().getCertificateTypeList().http(new OnHttpListener<CertificateListBean>() {
            @Override
            public void onSuccess(HttpBean<CertificateListBean> info) {
                if (info.getData() != null) {
                    CertificateTypeAdapter typeAdapter = new CertificateTypeAdapter(_act, info.getData().getList());
                    lv.setAdapter(typeAdapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The item is taken by position from the same response list the
                            // adapter was built from, so positions line up.
                            showPop(info.getData().getList().get(position));
                        }
                    });
                }
            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }

    /**
     * Runs on the main thread; finishing with RESULT_OK lets the opening fragment reload its list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(AddCardSuccessEvent event) {
        setResult(RESULT_OK);
        finish();
    }

    private void showPop(CertificateTypeBean typeBean) {
        AddCardPopWindow cardPw = new AddCardPopWindow(_act, typeBean);
        // The popup is given this view as its anchor but places itself at the bottom of the
        // window.
        cardPw.showAtTop(findViewById(R.id.ll_add_card));
    }

}

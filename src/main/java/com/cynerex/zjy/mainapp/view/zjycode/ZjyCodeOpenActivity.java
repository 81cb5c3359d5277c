/*
 * Shows one scene's description and a button to open that scene, using the id, description and
 * name extras that ZjyCodeCjDetialRecAdapter puts into the launch intent. The button sends the id
 * to openZjyCodeServer. On success the activity toasts the server's message, sets RESULT_OK and
 * finishes, and the calling list then fetches its data again. On failure it only toasts and stays
 * open.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

public class ZjyCodeOpenActivity extends BaseActivity {
    @BindView(R.id.tv_zjy_code_open_des)
    TextView tv_des;
    @BindView(R.id.bt_zjy_code_open)
    Button bt;

    String id;
    String des;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("id");
        des = getIntent().getStringExtra("des");
        name = getIntent().getStringExtra("name");
        // If the name extra is missing, getStringExtra returns null and the concatenation shows
        // the word null after the prefix.
        bt.setText("开通" + name);
        tv_des.setText(des);

        tUtils.setBack().setTitle(name);

        bt.setOnClickListener((v) -> {
            openServer();
        });

    }

    private void openServer() {
        // The id comes from the intent unchanged, so a missing extra sends null to the request.
        HttpUtils.getInstance().getSiteappApiServer().openZjyCodeServer(id).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                T.show(_act, httpBean.getMsg());
                // RESULT_OK is set before finish so that it reaches the caller's onActivityResult
                // together with request code 1000.
                ZjyCodeOpenActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // The activity stays open on failure, so the user can tap the button again.
                T.show(_act, httpBean.getMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zjy_code_open;
    }
}

/*
 * Fetches the person-code scenes from the server and lists them with ZjyCodeCjDetialRecAdapter.
 * The adapter's rows start ZjyCodeOpenActivity with request code 1000. When that activity returns
 * RESULT_OK, the whole list is fetched again so the opened scene shows its new status.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.zjycode.bean.ZjyPersonCodeCjBean;

import java.util.List;

public class ZjyPersonCodeCjActivity extends BaseActivity {
    @BindView(R.id.rv_zjy_code_person_cj)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("数字身份码场景").setBack();
        initData();
    }


    private void initData() {
        // A successful call sets a new layout manager and adapter each time instead of updating
        // the old ones. A null data payload leaves the list as it was.
        HttpUtils.getInstance().getSiteappApiServer().getZjyPersonCodeByChangjing().http(new OnHttpListener<List<ZjyPersonCodeCjBean>>() {
            @Override
            public void onSuccess(HttpBean<List<ZjyPersonCodeCjBean>> data) {
                if (data.getData() != null) {
                    rv.setLayoutManager(new LinearLayoutManager(_act));
                    rv.setAdapter(new ZjyCodeCjDetialRecAdapter(_act, data.getData()));
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // The fixed error text is shown instead of the server's message on a failed fetch.
                T.show(_act, "获取使用场景失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: the row click uses 1000, and only a successful open returns
        // RESULT_OK, so a cancelled screen does not trigger a reload.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zjy_person_code_cj;
    }
}

/*
 * Shows the full list of followed groups passed in the "data" extra by QunzuFragment, using
 * QunZuAdapter with its flag set to true. When the extra is missing or empty, a toast appears and
 * no adapter is attached.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.siteapp.bean.QunzuBean;

import java.util.List;

public class QunzuListActivity extends BaseActivity {
    @BindView(R.id.rv_qunzu_myfollow)
    RecyclerView rv;

    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;

    List<QunzuBean> data;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qunzulist;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack()
                .setTitle("关注的群");
        // Unchecked cast; yields null when no extra was sent, which initData handles.
        data = (List<QunzuBean>) getIntent().getSerializableExtra("data");
        initData();
    }

    private void initData() {
        // In the empty case the RecyclerView keeps no adapter, and iv_nodata is not changed here.
        if(data==null || data.size()==0) {
            T.show(_act,"您未关注任何群组");
        }else {
            QunZuAdapter adapter = new QunZuAdapter(_act, data,true);
            rv.setLayoutManager(new LinearLayoutManager(_act));
            rv.setAdapter(adapter);
        }
    }
}

/*
 * A screen for choosing service types, built on the street-picker layout with a new title. The
 * "data" extra is a list of type beans, each with a servicesList of second-level items that carry
 * a status flag. The types are shown one per row in a CommonAdapter using AllServiceHolder. On
 * submit, every second-level status is checked: if none is true, a toast is shown and the screen
 * stays open; otherwise the whole type list, flags included, is returned as the "data" result with
 * RESULT_OK.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServiceTypeBean;
import com.cynerex.zjy.mainapp.newbianmin.login.holder.AllServiceHolder;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务类型选择
 */

public class BianminServiceSelectActivity extends BaseActivity {

    CommonAdapter<BianminServiceTypeBean, AllServiceHolder> mAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.tv_title_bianmin_service)
    TextView tv_title;
    /**
     * Rebuilt on every submit and used only to count selected items.
     */
    List<BianminServiceTypeBean.ServiceSecondBean> mSelectList;
    List<BianminServiceTypeBean> mbeanList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏处理
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        findViewById(R.id.iv_back).setOnClickListener(view -> BianminServiceSelectActivity.this.finish());
        tv_title.setText("选择服务类型");
        // Must not be null: initData adds it to the adapter and doback iterates over it.
        mbeanList = (List<BianminServiceTypeBean>) getIntent().getSerializableExtra("data");

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setNestedScrollingEnabled(false);
        mAdapter = new CommonAdapter<>(getApplication(), AllServiceHolder.class);
        rv.setAdapter(mAdapter);
        initData();
        tv_sub.setOnClickListener(view -> {
            doback();
        });
    }

    private void doback() {
        // Example: if the types hold items [false, true] and [false], one item is collected, so
        // the check passes and the result is sent.
        mSelectList = new ArrayList<>();
        for (int i = 0; mbeanList.size() > i; i++) {
            for (int j = 0; mbeanList.get(i).servicesList.size() > j; j++) {
                if (mbeanList.get(i).servicesList.get(j).status) {
                    BianminServiceTypeBean.ServiceSecondBean mbean = new BianminServiceTypeBean.ServiceSecondBean();
                    mbean = mbeanList.get(i).servicesList.get(j);
                    mSelectList.add(mbean);
                }
            }
        }
        if (mSelectList.size() < 1) {
            T.show(BianminServiceSelectActivity.this._act, "请选择至少一项服务");
            return;
        }
        Intent intent = new Intent();
        // The whole type list is returned, not mSelectList, so the caller reads the status flags
        // itself.
        intent.putExtra("data", (Serializable) mbeanList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        // Clearing first keeps a repeated call from adding the same types twice.
        mAdapter.clear();
        mAdapter.addAll(mbeanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        // Shares the street picker's layout, which is why onCreate sets a new title.
        return R.layout.activity_bianmin_service_address;
    }
}

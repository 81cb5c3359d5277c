/*
 * Fetches the exchange history once, in onCreate, and lists it through ScoreOrderAdapter. The
 * adapter is built over this activity's own data list. The request callback clears that list,
 * refills it and notifies the adapter, so the list and the adapter stay in step. An empty-state
 * label shows when the result holds nothing.
 */
package com.cynerex.zjy.mainapp.score;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.user.order.ScoreOrderAdapter;
import com.cynerex.zjy.mainapp.view.user.order.ScoreOrderbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录: the user's points-mall exchanges (order/exchangeList), shown as points orders.
 */
public class ScoreGoodRecordsActivity extends BaseActivity {
    RecyclerView rv;
    TextView tv_empty;

    /**
     * Shared with the adapter by reference, so it is only changed in place and never reassigned.
     */
    final List<ScoreOrderbean> data = new ArrayList<>();
    ScoreOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_good_records;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // this screen has no ButterKnife binding class: its views are looked up here
        rv = findViewById(R.id.rv_score_good_records);
        tv_empty = findViewById(R.id.tv_score_good_records_empty);
        tUtils.setTitle("兑换记录").setBack();
        adapter = new ScoreOrderAdapter(_act, data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        // Paired with hideLoad in both callbacks, so the indicator cannot be left showing whatever
        // the outcome.
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().getScoreGoodsRecord().http(new OnHttpListener<List<ScoreOrderbean>>() {
            @Override
            public void onSuccess(HttpBean<List<ScoreOrderbean>> bean) {
                hideLoad();
                // Clearing first means a new result replaces rather than appends; null data leaves
                // the list empty and the empty label showing.
                data.clear();
                if (bean.getData() != null) data.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpBean<List<ScoreOrderbean>> bean) {
                // On failure the list and the empty label keep their state; only the server's
                // message is shown.
                hideLoad();
                T.show(_act, bean.getMsg());
            }
        });
    }
}

/*
 * Shows the same card list as the activity version, hosted in a fragment. createView loads the
 * cards once and wires pull-to-refresh to reload them after a 200 ms delay. Each successful
 * response puts a new adapter and layout manager on the RecyclerView, using _act as the context.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;

import org.xutils.x;

public class CardFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sll)
    SwipeRefreshLayout sll;

    MyCardAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    public void createView() {
        // initData and the refresh listener both use rv and sll, so this relies on the views
        // already being bound when createView is called.
        initData();
        sll.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                x.task().postDelayed(() -> {
                    sll.setRefreshing(false);
                    initData();
                }, 200);

            }
        });
    }

    private void initData() {
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().getCard().http(new OnHttpListener<CardListBean>() {
            @Override
            public void onSuccess(HttpBean<CardListBean> beans) {
                hideLoad();
                // Only a non-null list replaces the adapter. On failure the previous rows stay and
                // only the loader is hidden.
                if (beans.getData().getList() != null) {
                    adapter = new MyCardAdapter(_act, beans.getData().getList());
                    rv.setLayoutManager(new LinearLayoutManager(_act));
                    rv.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(HttpBean<CardListBean> beans) {
                hideLoad();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows the user's card list. It fetches the cards from the site app API on creation and on each
 * pull-to-refresh, then fills a RecyclerView through MyCardAdapter. Each successful fetch builds a
 * new adapter and layout manager rather than updating the old ones.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import org.xutils.x;

public class CardActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sll)
    SwipeRefreshLayout sll;

    MyCardAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        tUtils.setBack().setTitle("我的卡包");
        sll.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped after a 200 ms delay and the reload runs then, so
                // the page loader shown by initData takes over from the spinner.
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
                // A null list leaves the current adapter on screen, while an empty list still
                // replaces it with an empty one.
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

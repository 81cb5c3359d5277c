/*
 * Lists one kind of collected item, chosen by an int type passed in its arguments. createView
 * reads the type, loads the list and sets pull-to-refresh to reload it. Each load sets a new
 * layout manager and replaces the adapter with one built from the response. Type 1 queries the
 * news server, type 2 the video server, and any other value loads nothing. Failures are ignored,
 * so whatever list was shown before stays in place.
 */
package com.cynerex.zjy.mainapp.view.collect;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.firstpage.LiveDefaultAdapter;

import java.util.List;

import org.xutils.x;

public class CollectListFragment extends BaseFragment {


    @BindView(R.id.rrl_collect_list)
    SwipeRefreshLayout rrl;

    @BindView(R.id.rv_collect_list)
    RecyclerView rv;

    // 1: collected news, 2: collected videos
    int type = 1;

    /**
     * The type is stored as a Serializable boxed Integer under the key "type", which createView
     * reads back under the same key.
     */
    public static CollectListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        CollectListFragment fragment = new CollectListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createView() {
        Bundle arg = getArguments();
        // Without arguments the method returns early, so nothing is loaded and no refresh listener
        // is set.
        if (arg == null) return;

        // The stored value must be the Integer put in by newInstance for this cast and unboxing to
        // succeed.
        type = (Integer) arg.getSerializable("type");

        initData();

        rrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden and the reload started after 200 ms, not when the response
                // arrives.
                x.task().postDelayed(() -> {
                    rrl.setRefreshing(false);
                    initData();
                }, 200);
            }
        });

    }

    private void initData() {

        // A new layout manager is set on every load, including each refresh.
        rv.setLayoutManager(new LinearLayoutManager(_act));

        if (type == 1) {
            HttpUtils.getInstance().getNewsApiServer().getCollectList().http(new OnHttpListener<CollectNewsBean>() {
                @Override
                public void onSuccess(HttpBean<CollectNewsBean> httpBean) {
                    // A new adapter is built from the response's item list on each load rather
                    // than updating the old one.
                    NewsAdapter newsAdapter = new NewsAdapter(_act, httpBean.getData().getItem(), "");

                    rv.setAdapter(newsAdapter);

                }

                @Override
                public void onFailure(HttpBean latteHttpBean) {

                }
            });
        } else if (type == 2) {
            HttpUtils.getInstance().getVideoApiServer().getcollectVideo().http(new OnHttpListener<List<HomeVideoBean>>() {
                @Override
                public void onSuccess(HttpBean<List<HomeVideoBean>> httpBean) {
                    LiveDefaultAdapter adapter = new LiveDefaultAdapter(_act, httpBean.getData());
                    rv.setAdapter(adapter);
                }

                @Override
                public void onFailure(HttpBean latteHttpBean) {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_list;
    }
}

/*
 * Shows the paged news list of one topic, identified by the resource_id extra and titled by the
 * title extra. The page counter, the data list and the adapter are shared by the pull listeners
 * set up in onCreate and by initData. A pull from the top resets page to 1 and empties the list, a
 * pull from the bottom increments page, and both then call initData, which appends whatever the
 * server returns for the current page. Load-more dragging stays off until the first successful
 * response.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class NewsZhuantiDetailActivity extends BaseActivity {

    @BindView(R.id.rrl_news_zhuanti_detial)
    RefreshRelativeLayout rrl;
    @BindView(R.id.rv_news_zhuanti_detial)
    RecyclerView rv;

    /**
     * One-based page number sent with each request; it is moved before a request and moved back on
     * failure.
     */
    int page = 1;
    List<NewsBean> data = new ArrayList<>();
    NewsAdapter adapter;
    //类型id  和 名称 应该在上个界面 传递过来
    String id;
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_zhuanti_detial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        //设置返回
        tUtils.setBack();
        //判断有没有从上个界面得到过来的标题名称
        if (!TextUtils.isEmpty(title)) {
            //如果有
            tUtils.setTitle(title);
        } else {
            //如果没有话,就用一个默认的标题
            tUtils.setTitle("专题列表");

        }
        id = getIntent().getStringExtra("resource_id");
        // Only a missing extra stops the screen here; the adapter and listeners are never set up
        // in that case, so no request is made.
        if (id == null) {
            T.show(_act, "获取参数异常");
            finish();
            return;
        }

        adapter = new NewsAdapter(_act, data, id);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        rrl.setNegativeDragEnable(false);
        rrl.addPositiveRefreshListener(() -> {
            page = 1;
            // The list is emptied before the reload, so the page 1 response replaces the old rows
            // instead of adding to them.
            data.clear();
            adapter.notifyDataSetChanged();
            x.task().postDelayed(() -> {
                // The null check guards against rrl having been cleared by unbind before this
                // runs.
                if (rrl != null)
                    rrl.positiveRefreshComplete();
                //请求网络
                initData();
            }, 200);
        });
        rrl.addNegativeRefreshListener(() -> {
            page++;
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.negativeRefreshComplete();
                //请求网络
                initData();
            }, 200);
        });
        initData();
    }

    private void initData() {
        showLoad();
        HttpUtils.getInstance()
                .getNewsApiServer()
                .getNewsList(id, "", page)
                .http(new OnHttpListener<List<NewsBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<NewsBean>> httpBean) {
                        hideLoad();
                        rrl.setNegativeDragEnable(true);
                        if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                            data.addAll(httpBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            T.show(_act, getString(R.string.toast_no_more_data));
                        }
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        hideLoad();
                        // Undoes the load-more increment so the next pull asks for the same page
                        // again; for example, a failed page 3 sets page back to 2, while page 1 is
                        // left unchanged.
                        if (page > 1) {
                            page--;
                        }
                        T.show(_act, httpBean.getMsg());
                    }
                });
    }

}

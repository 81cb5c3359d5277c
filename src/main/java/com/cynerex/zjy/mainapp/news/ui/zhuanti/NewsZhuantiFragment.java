/*
 * Shows a paged list of topic sections, loading them page by page from the news API. The fragment
 * owns data and hands that same list to NewsZhuantiDetailAdapter, so the screen changes when the
 * fragment appends to or clears the list and then calls notifyDataSetChanged. Pull-down resets to
 * page 1 and reloads, and pull-up asks for the next page. Both hide their spinner after a fixed
 * delay rather than when the request ends.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.bean.NewsZhuantiBean;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.bean.NewsZhuantiListBean;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class NewsZhuantiFragment extends BaseFragment {

    @BindView(R.id.rrl_news_item)
    RefreshRelativeLayout rrl;
    @BindView(R.id.rv_news_zhuanti)
    RecyclerView rv;
    /**
     * page is 1-based and is read by initData when it builds the request. Failures step it back so
     * that the next pull-up retries the same page.
     */
    int page = 1;
    List<NewsZhuantiBean> data = new ArrayList<>();
    NewsZhuantiDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_zhuanti;
    }


    @Override
    public void createView() {
        rrl.addPositiveRefreshListener(() -> {
            // Clearing and notifying before the request empties the list at once, so stale
            // sections are not shown while the first page reloads.
            page = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            initData();
            // The indicator is closed 200 ms later whether or not the response has arrived. rrl is
            // checked because unbind may have nulled it by then.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rrl != null)
                        rrl.positiveRefreshComplete();
                }
            }, 200);
        });
        rrl.addNegativeRefreshListener(() -> {
            // The page number is advanced before the request, stepped back after a failure,
            // and not decremented after an empty page.
            page++;
            initData();
            showLoad();
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rrl != null)
                        rrl.negativeRefreshComplete();
                }
            }, 200);
        });
        // The refresh listeners above touch adapter only when a gesture fires, by which time it
        // has been assigned here.
        adapter = new NewsZhuantiDetailAdapter(_act, data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        initData();
    }

    private void initData() {

        HttpUtils.getInstance().getNewsApiServer().getNewszhuantiList(page).http(new OnHttpListener<NewsZhuantiListBean>() {

            @Override
            public void onSuccess(HttpBean<NewsZhuantiListBean> result) {
                hideLoad();
                if (result.getData() == null || result.getData().getList() == null) {
                    if (page > 1) page--;
                    T.show(_act, R.string.get_data_fail);
                    return;
                }
                List<NewsZhuantiBean> list = result.getData().getList();
                if (list.size() == 0) {
                    T.show(_act, R.string.no_more_data);
                    return;
                }
                try {
                    data.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(HttpBean result) {
                hideLoad();
                if (page > 1) page--;
                T.show(_act, R.string.get_data_fail);
            }
        });
    }
}

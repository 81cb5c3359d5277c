/*
 * Shows a paged news list in a staggered grid under a fixed title. Pull-to-refresh resets page to
 * 1, and load-more raises it; both then call initData. initData captures the requested page and
 * sends it with the request. Page-1 results replace the shared list and refresh the adapter, while
 * later pages are appended through loadMore. The list given to the adapter at construction is the
 * same one cleared and refilled on refresh.
 */
package com.cynerex.zjy.mainapp.view.newhome.guanai;

import android.os.Bundle;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.atech.staggedrv.callbacks.LoadMoreAndRefresh;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;

import java.util.ArrayList;
import java.util.List;

public class GuanaiNewsActivity extends BaseActivity {

    @BindView(R.id.srv_guanai_news)
    StaggerdRecyclerView srv;
    GuanaiNewsAdapter adapter;

    /**
     * Pages start at 1; page 1 is the only value that makes a response replace the list instead of
     * appending.
     */
    int page = 1;
    List<NewsBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guanai_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("关爱模式");
        adapter = new GuanaiNewsAdapter(_act, list);
        srv.link(adapter, StaggeredGridLayoutManager.VERTICAL);
        initData();
        // Fetches page 1 once before the listener is attached, so the first screen fills without a
        // pull gesture.
        srv.addCallbackListener(new LoadMoreAndRefresh() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request is sent and is lowered again if
                // that request fails.
                page = page + 1;
                initData();
            }

            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }
        });
    }

    private void initData() {

        // The page is copied so callbacks compare against the page this request asked for, even if
        // page changes while it is in flight.
        final int reqPage = page;
        HttpUtils.getInstance().getNewsApiServer().getNewsList("4", "", reqPage).http(new OnHttpListener<List<NewsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewsBean>> httpBean) {
                if (httpBean.getData() != null) {
                    if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                        // Refresh: the list is cleared before adding, so repeated refreshes do not
                        // duplicate items.
                        if (reqPage == 1) {
                            list.clear();
                            list.addAll(httpBean.getData());
                            adapter.refresh(list);
                        } else {
                            adapter.loadMore(httpBean.getData());
                        }
                    } else {
                        // An empty page leaves the list and page untouched, so a later load-more
                        // asks for the next page number.
                        T.show(_act, getString(R.string.no_more_data));
                    }
                } else {
                    T.show(_act, httpBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpBean<List<NewsBean>> httpBean) {
                // Rolls back only if no other action moved page meanwhile: with page 3 failing and
                // page still 3, page returns to 2 and the next load-more retries 3; if a refresh
                // set page to 1 first, it stays 1.
                if (reqPage > 1 && page == reqPage) {
                    page = reqPage - 1;
                }
                T.show(_act, httpBean.getMsg());
            }
        });
    }
}

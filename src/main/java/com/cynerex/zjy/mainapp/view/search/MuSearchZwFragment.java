/*
 * Shows one category of a combined search as a staggered list, loaded page by page. createView
 * links the adapter to the shared data list and maps pull-to-refresh to page 1 and load-more to
 * the next page. Both then call reFreshData, which requests that page for the query held
 * statically in MutiSearchDetailActivity. On success page 1 replaces the list and later pages are
 * appended, while an empty later page rolls the counter back so the next load-more asks for it
 * again.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.atech.staggedrv.callbacks.LoadMoreAndRefresh;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.search.adapter.MutiZwStaggeAdapter;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchListBean;
import com.cynerex.zjy.mainapp.view.search.view.BaseMutiSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class MuSearchZwFragment extends BaseMutiSearchFragment {
    @BindView(R.id.rv_list)
    StaggerdRecyclerView rv;
    @BindView(R.id.iv_no_data)
    ImageView iv_nodata;
    MutiZwStaggeAdapter adapter;
    /**
     * The adapter reads this same list, so it is only cleared and filled in place and then
     * notified, never reassigned.
     */
    List<MutiSearchChildBean> data = new ArrayList<>();

    @Override
    public void createView() {
        adapter = new MutiZwStaggeAdapter(_act, data);
        rv.link(adapter, 1);
        rv.addCallbackListener(new LoadMoreAndRefresh() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, and reFreshData's callbacks lower it again
                // when that page comes back empty or fails.
                page++;
                reFreshData();
            }

            @Override
            public void onRefresh() {
                page = 1;
                reFreshData();
            }
        });
    }

    @Override
    public void reFreshData() {
        showLoad();
        // The query text is read from a static field when the request is made, so it has to be set
        // before any load; the first argument is a fixed value passed as is.
        HttpUtils.getInstance().getGovApiServer().
                getMutiSingleSearch(12, MutiSearchDetailActivity.search_content, page).
                http(new OnHttpListener<MutiSearchListBean>() {
                    @Override
                    public void onSuccess(HttpBean<MutiSearchListBean> data) {
                        hideLoad();
                        if (data.getData() == null || data.getData().getList() == null
                                || data.getData().getList().size() == 0) {
                            // Example: page 3 comes back empty, so page drops to 2 and the items
                            // already shown stay; only an empty page 1 clears the list and shows
                            // the no-data image.
                            if (page != 1) {
                                page--;
                                T.show(_act, R.string.no_more_data);
                            } else {
                                MuSearchZwFragment.this.data.clear();
                                adapter.notifyDataSetChanged();
                                iv_nodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Only a first-page result replaces the list; a later page is added to
                            // its end.
                            if (page == 1)
                                MuSearchZwFragment.this.data.clear();
                            iv_nodata.setVisibility(View.GONE);
                            MuSearchZwFragment.this.data.addAll(data.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        // On failure the loader is hidden and a later page is stepped back. The
                        // list is left as it is.
                        hideLoad();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_muti_zw;
    }
}

/*
 * Pages through the results of a single-source search with source 10 for the activity's
 * search_content, showing them in a staggered list. createView links the adapter to data and
 * registers load-more and pull-to-refresh callbacks; each one adjusts the inherited page counter
 * and then calls reFreshData. A page 1 response replaces the list, and a later page is appended to
 * it. An empty later page, or a failure, steps page back by one. createView itself does not
 * request anything.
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
import com.cynerex.zjy.mainapp.view.search.adapter.MutiFuwuStaggeAdapter;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchListBean;
import com.cynerex.zjy.mainapp.view.search.view.BaseMutiSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class MuSearchFuwuFragment extends BaseMutiSearchFragment {


    @BindView(R.id.rv_list)
    StaggerdRecyclerView rv;
    @BindView(R.id.iv_no_data)
    ImageView iv_nodata;

    MutiFuwuStaggeAdapter adapter;
    /**
     * This list is only ever cleared and appended to, never reassigned, so it remains the same
     * reference that createView hands to the adapter.
     */
    List<MutiSearchChildBean> data = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_muti_fuwu;
    }

    @Override
    public void createView() {
        adapter = new MutiFuwuStaggeAdapter(_act, data);
        rv.link(adapter, 1);
        rv.addCallbackListener(new LoadMoreAndRefresh() {
            @Override
            public void onLoadMore() {
                // page is raised before the request is sent. If that page then comes back empty or
                // fails, it is stepped back, so the next load-more asks for the same page again.
                // For example, an empty page 3 sets page back to 2 and shows the no-more-data
                // toast, and the next load-more requests page 3 again.
                page++;
                reFreshData();
            }

            @Override
            public void onRefresh() {
                // Going back to page 1 makes the success branch replace the current items instead
                // of appending to them.
                page = 1;
                reFreshData();
            }
        });

    }

    @Override
    public void reFreshData() {
        showLoad();
        HttpUtils.getInstance().getGovApiServer().getMutiSingleSearch(10, MutiSearchDetailActivity.search_content, page).http(new OnHttpListener<MutiSearchListBean>() {
            @Override
            public void onSuccess(HttpBean<MutiSearchListBean> httpBean) {
                hideLoad();
                if (httpBean.getData() == null || httpBean.getData().getList() == null || httpBean.getData().getList().size() == 0) {
                    // An empty page after the first only means the end of the results, so the
                    // items already shown are kept.
                    if (page != 1) {
                        page--;
                        T.show(_act, R.string.no_more_data);
                    } else {
                        data.clear();
                        adapter.notifyDataSetChanged();
                        iv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Page 1 replaces the earlier items; an empty page 1 clears them above.
                    if (page == 1) {
                        data.clear();
                    }
                    iv_nodata.setVisibility(View.GONE);
                    data.addAll(httpBean.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // The loader is hidden and a later page number is stepped back; the list is left
                // as it is.
                hideLoad();
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}

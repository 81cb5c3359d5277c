/*
 * Pages through the results of a single-source search with source 13 for the activity's
 * search_content, showing them in a staggered list linked with 2. Unlike the other single-source
 * lists here, createView starts the first load itself and wires an add button that opens
 * ShequnEditorActivity when doLoginIfNot returns true. Load-more and pull-to-refresh change the
 * inherited page and call reFreshData again. Updates reach the adapter through refresh(data)
 * rather than notifyDataSetChanged. An empty later page or a failed request steps page back by
 * one.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.atech.staggedrv.callbacks.LoadMoreAndRefresh;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.ShequnEditorActivity;
import com.cynerex.zjy.mainapp.view.search.adapter.MutiSearchSqAdapter;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchListBean;
import com.cynerex.zjy.mainapp.view.search.view.BaseMutiSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class MuSearchSqFragment extends BaseMutiSearchFragment {


    @BindView(R.id.rl_muti_search_sq_add)
    RelativeLayout rl_add;

    @BindView(R.id.rv_list)
    StaggerdRecyclerView srv;
    @BindView(R.id.iv_no_data)
    ImageView iv_nodata;


    MutiSearchSqAdapter adapter;
    /**
     * Only cleared and appended to, so it stays the list passed to the adapter and to each refresh
     * call.
     */
    List<MutiSearchChildBean> data = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_muti_sq;
    }

    @Override
    public void createView() {

        adapter = new MutiSearchSqAdapter(_act, data);
        srv.link(adapter, 2);
        // This first request is sent before the add button and the paging callbacks are wired, and
        // it uses whatever page value the fragment holds at that moment.
        reFreshData();

        rl_add.setOnClickListener(v -> {
            // The editor opens only when doLoginIfNot returns true; otherwise the tap does nothing
            // more here.
            if (doLoginIfNot())
                toAct(ShequnEditorActivity.class);
        });

        srv.addCallbackListener(new LoadMoreAndRefresh() {
            @Override
            public void onLoadMore() {
                // Raised before the request and stepped back if that page comes back empty or
                // fails; for example, an empty page 2 returns page to 1.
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
        HttpUtils.getInstance().getGovApiServer().getMutiSingleSearch(13, MutiSearchDetailActivity.search_content, page).http(new OnHttpListener<MutiSearchListBean>() {
            @Override
            public void onSuccess(HttpBean<MutiSearchListBean> httpBean) {
                hideLoad();
                if (httpBean.getData() == null || httpBean.getData().getList() == null || httpBean.getData().getList().size() == 0) {
                    if (page != 1) {
                        page--;
                        T.show(_act, R.string.no_more_data);
                    } else {
                        data.clear();
                        // An empty first page pushes an empty list to the adapter, so no items
                        // from the previous search remain on screen.
                        adapter.refresh(data);
                        iv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (page == 1) {
                        // Removal is signalled while data still holds the old items, because after
                        // clear() data.size() would be 0. With 8 old items this reports positions
                        // 0 to 7 as removed, then the list is cleared, filled with the new page
                        // and handed to refresh.
                        adapter.notifyItemRangeRemoved(0, data.size());
                        data.clear();
                    }
                    iv_nodata.setVisibility(View.GONE);
                    data.addAll(httpBean.getData().getList());
                    // The whole list, not just the new page, is passed to refresh after the
                    // append.
                    adapter.refresh(data);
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

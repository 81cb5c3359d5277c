/*
 * Shows the user's points orders with a status filter, pull-to-refresh and paging. The status and
 * page fields describe the current query. The radio group, refresh and load-more handlers change
 * them and call showData, which fetches that page and either replaces or extends the shared list
 * the adapter shows. Each reply is checked against the query it was sent for, and one whose page
 * is ahead of the current page, or whose filter no longer matches, is dropped.
 */
package com.cynerex.zjy.mainapp.view.user.order;

import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ScoreOrderFragment extends BaseFragment {
    @BindView(R.id.rg_score_order)
    RadioGroup rg;
    @BindView(R.id.lv_score_order_list)
    RecyclerView lv;
    @BindView(R.id.srl_score_order_list)
    SmartRefreshLayout srl;

    ScoreOrderAdapter adapter;

    String status = null;//null为全部 1为未付款 30为已完成 19已取消
    /**
     * Zero-based page index. It is raised before a load-more request and stepped back when that
     * page comes back empty or fails.
     */
    int page = 0;

    /**
     * The same instance is given to the adapter, so it is only ever changed in place, never
     * replaced.
     */
    List<ScoreOrderbean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_order;
    }

    @Override
    public void createView() {
        // The first request asks for page 0 with no status filter.
        showData();
        adapter = new ScoreOrderAdapter(_act, data);
        lv.setLayoutManager(new LinearLayoutManager(_act));
        lv.setAdapter(adapter);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every filter change resets to page 0, so its reply replaces the list instead of
                // appending to it.
                switch (checkedId){
                    case R.id.rb_score_order1:
                        status = null;
                        page = 0;
                        showData();
                        break;
                    case R.id.rb_score_order2:
                        status = "1";
                        page = 0;
                        showData();
                        break;
                    case R.id.rb_score_order3:
                        status = "30";
                        page = 0;
                        showData();
                        break;
                    case R.id.rb_score_order4:
                        status = "19";
                        page = 0;
                        showData();
                        break;
                }
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                showData();
                // finishRefresh(300) ends the refresh animation after a fixed delay, without
                // waiting for the reply.
                refreshLayout.finishRefresh(300);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so showData asks for the next page.
                page++;
                showData();
                refreshLayout.finishLoadMore(300);
            }
        });
    }

    void showData() {
        showLoad();
        // A snapshot of the query, so the callback can tell whether the filter or page changed
        // while the request was in flight.
        final int reqPage = page;
        final String reqStatus = status;
        HttpUtils.getInstance().getSiteappApiServer().getScoreOrderList(page,status)
                .http(new OnHttpListener<List<ScoreOrderbean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<ScoreOrderbean>> result) {
                        hideLoad();
                        // For example, the user loads page 2 and then pulls to refresh, which sets
                        // page to 0; the late page-2 reply (2 > 0) is ignored. Switching the
                        // filter from 1 to 30 likewise discards any reply for status 1.
                        if(reqPage>page || !TextUtils.equals(reqStatus,status)){
                            return;
                        }
                        // A page-0 reply replaces the whole list; any later page is appended. The
                        // reply's data must be non-null on this path.
                        if(reqPage==0){
                            data.clear();
                            data.addAll(result.getData());
                            adapter.notifyDataSetChanged();
                        }else {
                            // An empty later page undoes the increment, so the next load-more asks
                            // for the same page again; for example, an empty page 3 sets page back
                            // to 2.
                            if(result.getData().size()==0){
                                page--;
                                T.show(_act,"暂无更多数据");
                            }else {
                                data.addAll(result.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpBean error) {
                        hideLoad();
                        // Only a failed load-more that still matches the current query rolls the
                        // page back; a failed page 0, or a stale reply, leaves page unchanged.
                        if(page>0 && reqPage==page && TextUtils.equals(reqStatus,status)){
                            page--;
                        }
                        T.show(_act,error.getMsg());
                    }
                });
    }
}

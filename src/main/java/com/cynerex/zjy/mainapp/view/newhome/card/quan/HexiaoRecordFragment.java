package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import androidx.annotation.NonNull;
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

/**
 * Shows the paged redemption history with pull-to-refresh and load-more. page is the latest
 * requested page; refresh resets it to 1, and load-more raises it before calling initData. The
 * data list is the same object the adapter reads, so each change is followed by
 * notifyDataSetChanged. Each reply is checked against the page it asked for, so stale or empty
 * pages do not corrupt the list.
 */
public class HexiaoRecordFragment extends BaseFragment {

    @BindView(R.id.rv_hexiao_record)
    RecyclerView lv;
    @BindView(R.id.srl_hexiao_record)
    SmartRefreshLayout srl;

    HexiaoRecordAdapter adapter;

    /**
     * Counts from 1; page 1 replaces the list, and any higher page appends to it.
     */
    int page = 1;
    /**
     * Shared by reference with the adapter built in createView, so it must be changed in place,
     * not replaced.
     */
    List<HexiaoRecordBean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hexiao_record;
    }

    @Override
    public void createView() {

        // The adapter is set before the first initData call, because the reply handler calls
        // notifyDataSetChanged on it.
        adapter = new HexiaoRecordAdapter(_act, data);
        lv.setLayoutManager(new LinearLayoutManager(_act));
        lv.setAdapter(adapter);
        initData();

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
                // The spinner closes after 300 ms whatever happens to the request.
                refreshLayout.finishRefresh(300);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter moves forward before the request and is rolled back if the
                // page comes back empty or fails.
                page++;
                initData();
                refreshLayout.finishLoadMore(300);
            }
        });
    }

    private void initData() {

        // page is captured now so each callback can compare it with the page at the time the reply
        // arrives.
        final int requestPage = page;
        HttpUtils.getInstance().getTicketApiServer().getHexiaoList(requestPage)
                .http(new OnHttpListener<HexiaorecordListBean>() {
                    @Override
                    public void onSuccess(HttpBean<HexiaorecordListBean> bean) {


                        // A null records list is ignored without a toast; the data body itself is
                        // used without a null check.
                        if (bean.getData().getRecords() == null) {
                            return;
                        }

                        // A later page that arrives after a refresh no longer belongs to this list.
                        if (requestPage > page) {
                            return;
                        }

                        List<HexiaoRecordBean> tmp = bean.getData().getRecords();

                        // A page 1 reply clears and refills the whole list, which is how refresh
                        // replaces old rows.
                        if (requestPage == 1) {
                            data.clear();
                            data.addAll(0, tmp);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty later page steps the page back, shows a toast and leaves
                            // the list unchanged.
                            if (tmp.size() == 0) {
                                page--;
                                T.show(_act, "暂无更多数据");
                            } else {
                                data.addAll(tmp);
                                adapter.notifyDataSetChanged();
                            }

                        }

                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // The rollback only happens when the failed page is still the latest one.
                        // If page 3 fails while page is 3, page goes back to 2; if a refresh has
                        // already reset page to 1, it is left alone.
                        if (requestPage > 1 && requestPage == page) {
                            page--;
                        }
                        T.show(_act, bean.getMsg());
                    }
                });
    }
}

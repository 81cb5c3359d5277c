/*
 * A fragment form of the paged monitor list: it fetches getMonitorList("3", page, "") into data
 * and shows it through LiveMonitorAdapter inside a pull-to-refresh layout. createView builds the
 * list and adapter, loads page 1, and then installs refresh listeners that change page and call
 * initData again. Pull-down empties the list before it refetches, and pull-up moves to the next
 * page and appends.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.motitor.LiveMonitorAdapter;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class TrafficStatusListFragment extends BaseFragment {

    @BindView(R.id.rv_traffic)
    RecyclerView rv;
    @BindView(R.id.rrl_traffic)
    RefreshRelativeLayout rrl;
    /**
     * Created in createView, not at declaration, so it stays null until the view is built.
     */
    List<HomeVideoBean> data;
    LiveMonitorAdapter adapter;
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_traffic_list;
    }

    @Override
    public void createView() {
        data = new ArrayList<>();
        adapter = new LiveMonitorAdapter(getActivity(), data);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        // Loads page 1 as soon as the adapter is attached.
        initData();
        rrl.addRefreshListener(new IRefreshListener() {
            @Override
            public void onPositiveRefresh() {
                x.task().postDelayed(
                        () -> {
                            // The list is emptied and redrawn at once, so it stays blank until
                            // page 1 arrives, and it stays empty if that request fails.
                            data.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            initData();
                            if (rrl != null) {
                                rrl.positiveRefreshComplete();
                            }
                        }, 200
                );
            }

            @Override
            public void onNegativeRefresh() {
                x.task().postDelayed(
                        () -> {
                            // Requests the next page; if it fails, onFailure rolls page back so
                            // the same page is asked for next time.
                            page++;
                            initData();
                            if (rrl != null) {
                                rrl.negativeRefreshComplete();
                            }
                        }, 200
                );
            }
        });
    }


    private void initData() {
        HttpUtils.getInstance()
                .getVideoApiServer()
                .getMonitorList("3", page, "")
                .http(new OnHttpListener<List<HomeVideoBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                        // An empty or null reply only shows the no-more-data toast and leaves page
                        // where it is, e.g. an empty page 3 keeps page at 3 and the next pull-up
                        // requests 4.
                        if (bean.getData() == null || bean.getData().size() <= 0) {
                            T.show(getActivity(), R.string.no_more_data);
                        } else {
                            // Page 1 replaces any items, and later pages append after them.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            // Logs the reply size and the running total, e.g. a second page of 10
                            // after a first page of 10 logs 10 and then 20.
                            L.i("infoSize:" + bean.getData().size());
                            L.i("dataSize:" + data.size());
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // Steps back after a failed later page so the same page is retried; page 1
                        // never goes below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

}

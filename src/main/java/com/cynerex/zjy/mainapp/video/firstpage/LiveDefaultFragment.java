/*
 * Fragment that loads pages of home videos into a RecyclerView and supports pull-to-refresh and
 * load-more. createView builds LiveDefaultAdapter over the fragment's own data list, so adding to
 * that list and calling notifyDataSetChanged updates the screen. The page counter is shared by
 * both refresh listeners and initData: a refresh goes back to page 1 and replaces the list, a
 * load-more adds the next page, and an empty or failed load-more steps the counter back.
 */
package com.cynerex.zjy.mainapp.video.firstpage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 视频默认列表fragment
 */

public class LiveDefaultFragment extends BaseFragment{


    @BindView(R.id.rrl_live_default)
    RefreshRelativeLayout rrl;
    @BindView(R.id.rv_live_defult)
    RecyclerView rv;
    LiveDefaultAdapter adapter;
    /**
     * The same list object the adapter reads, so it must be changed in place, never reassigned.
     */
    List<HomeVideoBean> data = new ArrayList<>();


    /**
     * One-based page number sent with each request.
     */
    int page = 1;

    @Override
    public void createView() {
        // rv and rrl must already be bound before createView runs, because they are used here
        // without a null check.
        adapter = new LiveDefaultAdapter(_act, data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);

        initData();

        rrl.addPositiveRefreshListener(() -> {
            page=1;
            initData();
            // The refresh indicator is closed after a fixed 200 ms, whether or not the request has
            // returned.
            x.task().postDelayed(() -> rrl.positiveRefreshComplete(), 200);
        });
        rrl.addNegativeRefreshListener(() -> {
            // The counter moves forward before the request so initData asks for the next page;
            // onSuccess or onFailure moves it back if nothing arrives.
            page++;
            initData();
            x.task().postDelayed(() -> rrl.negativeRefreshComplete(), 200);
        });
    }

    private void initData() {
        HttpUtils.getInstance().getVideoApiServer()
                .getVideoList("1","",page+"")
                .http(new OnHttpListener<List<HomeVideoBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                        List<HomeVideoBean> dataResult = bean.getData();
                        // An empty or null page keeps the current list, and a later page is
                        // stepped back.
                        if (dataResult == null || dataResult.size() <= 0) {
                            if (page>1){
                                page--;
                            }
                            T.show(_act,R.string.no_more_data);
                            return;
                        }
                        // Page 1 replaces the list, for example after a pull-to-refresh, while
                        // later pages are added to the end.
                        if (page==1){
                            data.clear();
                        }
                        data.addAll(dataResult);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // A failed load-more steps back so the next attempt asks for the same page
                        // again, for example going from 3 back to 2 so the next load-more asks for
                        // 3 again.
                        if (page>1){
                            page--;
                        }
                        T.show(getActivity(),R.string.get_data_fail);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_default;
    }

}

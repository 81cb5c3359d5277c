/*
 * Shows a paged list of monitor videos with pull-to-refresh. createView wires the adapter to the
 * shared data list and hooks up the refresh layout. Pulling down resets to page 1 and pulling up
 * advances the page; both then call initData. initData requests the current page and either
 * replaces the list (page 1) or appends to it. reFresh, called from SelectRankPopWindow, updates
 * the rank label and reloads from page 1 behind a loading indicator.
 */
package com.cynerex.zjy.mainapp.video.motitor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.cynerex.zjy.mainapp.video.bean.LiveBannerModel;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class LiveMonitorFragment extends BaseFragment{
    @BindView(R.id.rrl_video_monitor)
    RefreshRelativeLayout rrl;
    @BindView(R.id.prrv_live_monitor)
    RecyclerView rv;
    @BindView(R.id.ll_live_monitor_rank)
    LinearLayout ll_rank;
    @BindView(R.id.tv_live_monitor_rank)
    TextView tv_rank;
    @BindView(R.id.ll_monitor_slide)
    LinearLayout ll_slide;
    @BindView(R.id.layout_gov_banner)
    View mLayoutLiveBanner;
    private LiveBannerModel liveBannerModel;

    /**
     * Holds the last choice passed to reFresh: true for comment order, false for popularity.
     */
    boolean isSelectNUm=true;
    LiveMonitorAdapter adapter;
    LiveMonitorPresenter presenter;
    /**
     * The same instance is handed to the adapter and is never reassigned, which keeps the adapter
     * in step with every clear and addAll.
     */
    List<HomeVideoBean> data=new ArrayList<>();
    /**
     * This is the 1-based number of the page most recently requested.
     */
    int page=1;
    @Override
    public void createView() {
        ll_slide.setVisibility(View.GONE);
        adapter=new LiveMonitorAdapter(_act,data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        rrl.addRefreshListener(new IRefreshListener() {
            @Override
            public void onPositiveRefresh() {
                // Each refresh runs after a 200 ms delay. Completion is signalled as soon as the
                // request is issued, not when its response arrives.
                x.task().postDelayed(() -> {
                    // pull-to-refresh restarts from the first page
                    page = 1;
                    initData();
                    rrl.positiveRefreshComplete();
                }, 200);
            }

            @Override
            public void onNegativeRefresh() {
                x.task().postDelayed(() -> {
                    // The page advances before the request, and initData steps it back if that
                    // request fails.
                    page++;
                    initData();
                    rrl.negativeRefreshComplete();
                }, 200);
            }
        });
        initData();
    }

    private void initData() {
        // The page number is snapshotted because page can change, through another refresh or
        // reFresh, before this response arrives.
        final int reqPage=page;
        HttpUtils.getInstance().getVideoApiServer().getMonitorList("3",page,"").http(new OnHttpListener<List<HomeVideoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                hideLoad();
                // A null or empty result leaves the list untouched and only shows the no-more-data
                // toast.
                if (bean.getData()!=null&&bean.getData().size()>0){
                    // Only a page-1 response clears the list, so a refresh replaces old rows while
                    // later pages append to them.
                    if (reqPage==1){
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }else{
                    T.show(getActivity(),R.string.no_more_data);
                }

            }

            @Override
            public void onFailure(HttpBean bean) {
                hideLoad();
                // The page rolls back only if this was a later page and no other action has moved
                // page since. For example, if page 3 fails while page is still 3, it drops to 2;
                // if a pull-down has already reset page to 1, it stays at 1.
                if (reqPage>1&&page==reqPage){
                    page--;
                }
                T.show(getActivity(),R.string.get_data_fail);
            }
        });
    }

    public void reFresh(boolean isSelectPai){
        isSelectNUm=isSelectPai;
        if (isSelectPai){
            tv_rank.setText("评论  ");
        }else {
            tv_rank.setText("热度  ");
        }
        // The page resets so the response replaces the list instead of appending to it.
        page=1;
        showLoad();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_monitor;
    }
}

/*
 * Shows a paged list of news or activity items for one node inside a tab. createView restores the
 * node and site, sets up the list in initView, and then loads page 1 through initData. Each
 * load-more adds one to currentPage and appends the results to listData. The adapter shares that
 * list, and onRefresh empties it and loads from page 1 again. Each response, failed ones included,
 * goes through updateData, which decides whether more pages may load and updates the empty-state
 * view.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cynerex.bean.GovNodeActivityBean;
import com.cynerex.bean.GovNodeBean;
import com.cynerex.bean.GovNodeNewsBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.utils.NotDataUtils;
import com.cynerex.zjy.mainapp.utils.RecOnTouchListenerUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class DepartmentsDetailFragment extends BaseFragment{


    /**
     * newInstance sets these directly and also stores them as arguments, so createView can rebuild
     * them when the fragment was created without the setters.
     */
    private GovNodeBean bean;
    private String siteId;
    private DepartmentsDetailFragmentListAdpter adpter;
    public List listData;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.rv_depart_actions)
    PullToRefreshRecyclerView mRvDepartActions;
    /**
     * Pages count from 1; with pageSize 10, page 2 asks for items 11 to 20.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private NotDataUtils notDataUtils;
    RecOnTouchListenerUtils recOnTouchListenerUtils;


    public static DepartmentsDetailFragment newInstance(GovNodeBean bean, String siteId) {
        DepartmentsDetailFragment depFragment = new DepartmentsDetailFragment();
        depFragment.setBean(bean);
        depFragment.setSiteId(siteId);
        Bundle args = new Bundle();
        // The node travels as a JSON string, and createView parses it back with JSON.parseObject.
        args.putString("bean", JSON.toJSONString(bean));
        args.putString("siteId", siteId);
        depFragment.setArguments(args);
        return depFragment;
    }


    public void setBean(GovNodeBean bean) {
        this.bean = bean;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public void createView() {
        // These are reset on every view creation, so a rebuilt view starts again from page 1 and
        // does not continue an old page count.
        currentPage = 1;
        pageSize = 10;
        notDataUtils = new NotDataUtils(fragmentView);
        // The arguments are read only when no node was set directly, for example after the system
        // recreated the fragment.
        if (bean == null && getArguments() != null) {
            bean = JSON.parseObject(getArguments().getString("bean"), GovNodeBean.class);
            siteId = getArguments().getString("siteId");
        }
        L.i("刷新数据了:"+ currentPage +"  "+ siteId +"  "+ JSON.toJSONString(bean));
        initView();
        initData(true);

    }

    private void initView() {
        // updateData appends to this list and passes it back to the adapter, so the adapter and
        // the fragment share one accumulated list.
        listData = new ArrayList();

        linearLayoutManager = new LinearLayoutManager(_act, LinearLayoutManager.VERTICAL,false);
        mRvDepartActions.setLayoutManager(linearLayoutManager);

        adpter = new DepartmentsDetailFragmentListAdpter(bean,listData,_this);
        mRvDepartActions.setAdapter(adpter);
        adpter.notifyDataSetChanged();

        // Pull-to-refresh is off, so the onRefresh callback below only closes the refresh
        // indicator and loads nothing.
        mRvDepartActions.setPullRefreshEnabled(false);
        mRvDepartActions.displayLastRefreshTime(true);

        recOnTouchListenerUtils = new RecOnTouchListenerUtils(mRvDepartActions);


        mRvDepartActions.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                recOnTouchListenerUtils.stopTouch();
                mRvDepartActions.setRefreshComplete();
                recOnTouchListenerUtils.startTouch();
            }
            @Override
            public void onLoadMore() {
                recOnTouchListenerUtils.stopTouch();
                // The load runs after 200 ms. The null check skips it if the list view was cleared
                // during the wait.
                x.task().postDelayed(() -> {
                    if(mRvDepartActions == null){
                        return;
                    }
                    mRvDepartActions.setLoadMoreComplete();
                    // The page number goes up before the request, so the request fetches the next
                    // page instead of the one already shown.
                    currentPage++;
                    initData(false);
                    recOnTouchListenerUtils.startTouch();
                }, 200);
            }
        });
    }


    private void initData(boolean fristLoad) {
        // Load-more stays off until updateData receives a non-empty page, so an empty or failed
        // page stops further paging.
        mRvDepartActions.setLoadingMoreEnabled(false);
        // List types 1 and 2 use the news query and type 3 the activities query; any other type
        // sends no request and shows no loading state.
        switch (bean.listType){
            case 1:
            case 2:
                showLoad();
                HttpUtils.getInstance().getGovApiServer().querCommonNews(siteId,bean.getTemplate(),bean.code,currentPage,pageSize,fristLoad).http(new OnHttpListener<List<GovNodeNewsBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<GovNodeNewsBean>> bean) {
                        hideLoad();
                        List<GovNodeNewsBean> data = bean.getData();
                        updateData(data);
                    }

                    @Override
                    public void onFailure(HttpBean<List<GovNodeNewsBean>> bean) {
                        // A failure is handled like an empty page: paging stays off and the
                        // existing items are kept.
                        updateData(null);
                        hideLoad();
                    }
                });
                break;
            case 3:
                showLoad();
                HttpUtils.getInstance().getGovApiServer().querCommonActivities(siteId,bean.getTemplate(),bean.code,currentPage,pageSize,fristLoad).http(new OnHttpListener<List<GovNodeActivityBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<GovNodeActivityBean>> bean) {
                        List<GovNodeActivityBean> data = bean.getData();
                        updateData(data);
                        hideLoad();
                    }

                    @Override
                    public void onFailure(HttpBean<List<GovNodeActivityBean>> bean) {
                        updateData(null);
                        hideLoad();
                    }
                });
                break;
        }

    }

    private void updateData(List list) {
        // For example, if page 3 comes back empty while 20 items are already shown, the toast
        // appears and load-more stays disabled.
        if(list!=null  && list.size() > 0){
            mRvDepartActions.setLoadingMoreEnabled(true);
            listData.addAll(list);
            adpter.setData(listData);
        }else{
            if(listData.size() > 0)
            T.show(_act,"暂无更多数据");
        }
        // The empty-state check gets the whole accumulated list, not just the last page, so it
        // shows only when nothing has loaded at all.
        notDataUtils.updateNotData(listData);
    }

    public void onRefresh() {
        // listData is cleared here, so the page-1 results replace what it held.
        listData.clear();
        adpter.notifyDataSetChanged();
        // The page count must go back to 1 along with the cleared list, or the next load would
        // continue from the old page.
        currentPage = 1;
        initData(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.departments_detail_fragment;
    }

    public void onReSelect() {

    }

}

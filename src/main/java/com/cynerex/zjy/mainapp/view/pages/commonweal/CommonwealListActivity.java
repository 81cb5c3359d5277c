/*
 * Shows a paged, pull-to-refresh list of activity items fetched from the gov API server, titled
 * with the name passed in the launching intent. start packs the name and a Type into the intent.
 * onCreate reads them back and closes the screen at once if either is missing; otherwise it wires
 * the recycler view, adapter and refresh listener and makes the first request. initData asks for
 * the current page, appends the result to datas, hands the whole list to the adapter and advances
 * pageUtils. The refresh and load-more callbacks work through the same datas, pageUtils and
 * adapter state.
 */
package com.cynerex.zjy.mainapp.view.pages.commonweal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cynerex.bean.ActivityItem;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.PageUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.NotDataUtils;
import com.cynerex.zjy.mainapp.utils.RecOnTouchListenerUtils;
import com.cynerex.zjy.mainapp.view.common.CommonAdapter;
import com.cynerex.zjy.mainapp.view.pages.commonweal.holders.ActivityHolders;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class CommonwealListActivity extends BaseActivity {

    NotDataUtils notDataUtils;
    PageUtils pageUtils;
    /**
     * Accumulates every page fetched since the last reset; the adapter is given this same list
     * after each success.
     */
    ArrayList<ActivityItem> datas;
    CommonAdapter adapter;
@BindView(R.id.rv_depart_actions)
    PullToRefreshRecyclerView mRvDepartActions;
    /**
     * Intent extra keys shared by start and onCreate; if the two sides disagree, onCreate reads
     * null and finishes.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_NAME = "name";
    public String name;
    /**
     * In this class the value is only checked for null; Type has a single constant.
     */
    public Type type;
    RecOnTouchListenerUtils recOnTouchListenerUtils;
    LinearLayoutManager linearLayoutManager;

    public static void start(Context c, String name, Type type) {
        Intent i = new Intent(c, CommonwealListActivity.class);
        // An enum is Serializable, so onCreate can cast getSerializableExtra back to Type.
        i.putExtra(EXTRA_TYPE, type);
        i.putExtra(EXTRA_NAME, name);
        c.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commonweal_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra(EXTRA_NAME);
        type = (Type) getIntent().getSerializableExtra(EXTRA_TYPE);
        // An Intent built without start, lacking either extra, gets a toast and a finished
        // activity before any view setup, so initData never runs without a title.
        if (name == null || type == null) {
            T.show(_act, "参数错误");
            finish();
            return;
        }
        tUtils.setTitle(this.name)
                .setBack().setBackground(R.color.colorPrimary);
        notDataUtils = new NotDataUtils(this);
        pageUtils = new PageUtils();
        datas = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(_act, LinearLayoutManager.VERTICAL, false);
        mRvDepartActions.setLayoutManager(linearLayoutManager);
        adapter = new CommonAdapter(_act, ActivityHolders.class);
        mRvDepartActions.setAdapter(adapter);
        mRvDepartActions.setPullRefreshEnabled(true);
        // Load-more stays off until a successful response tells pageUtils another page may follow.
        mRvDepartActions.setLoadingMoreEnabled(false);
        recOnTouchListenerUtils = new RecOnTouchListenerUtils(mRvDepartActions);
        mRvDepartActions.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                recOnTouchListenerUtils.stopTouch();
                // The delayed task may run after the activity is destroyed, when the binding's
                // unbind has set mRvDepartActions to null, so it returns early in that case.
                x.task().postDelayed(() -> {
                    if(mRvDepartActions == null){
                        return;
                    }
                    mRvDepartActions.setRefreshComplete();
                    // Resetting paging before initData makes the request ask for the first page
                    // and clear datas, so a refresh replaces the list instead of appending to it.
                    pageUtils.initPage();
                    initData();
                    recOnTouchListenerUtils.startTouch();
                }, 200);
            }

            @Override
            public void onLoadMore() {
                recOnTouchListenerUtils.stopTouch();
                x.task().postDelayed(() -> {
                    if(mRvDepartActions == null){
                        return;
                    }
                    mRvDepartActions.setLoadMoreComplete();
                    // No page reset here: initData fetches the page that nextPage moved to after
                    // the last success, and the result is appended.
                    initData();
                    recOnTouchListenerUtils.startTouch();
                }, 200);
            }
        });
        initData();
    }

    public void initData() {
        // Page 1 means a fresh load, so earlier items are dropped; later pages are added after
        // them.
        if (pageUtils.getPageIndex() == 1) {
            datas.clear();
        }
        showLoad();
        HttpUtils.getInstance().getGovApiServer()
                .pbActivitiesMain(pageUtils.getPageIndex(), pageUtils.getPageSize())
                .http(new OnHttpListener<List<ActivityItem>>() {
                    @Override
                    public void onSuccess(HttpBean<List<ActivityItem>> bean) {
                        hideLoad();
                        List<ActivityItem> data = bean.getData();
                        datas.addAll(data);
                        adapter.setmData(datas);
                        tvNoData();
                        // pageUtils.isNext judges from the page just received whether load-more
                        // stays available, and nextPage then moves the index so the next initData
                        // asks for the following page.
                        mRvDepartActions.setLoadingMoreEnabled(pageUtils.isNext(data));
                        pageUtils.nextPage();
                    }

                    @Override
                    public void onFailure(HttpBean<List<ActivityItem>> bean) {
                        // The page index is not advanced on failure, so the next load-more asks
                        // for the same page again.
                        hideLoad();
                        T.show(_act, bean.getMsg());
                    }
                });
    }

    /**
     * With nothing loaded, paging is reset so the next request starts again from the first page;
     * notDataUtils is then given the list whether it is empty or not.
     */
    private void tvNoData() {
        if (datas.size() == 0) {
            pageUtils.initPage();
        }
        notDataUtils.updateNotData(datas);
    }

    public enum Type {
        PB_ACTIVITY
    }

}

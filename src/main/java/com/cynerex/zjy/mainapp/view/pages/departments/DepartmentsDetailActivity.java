/*
 * Shows one department's detail page for a DepartmentBean passed as a Serializable extra by start.
 * onCreate finishes when the extra is missing, fills the header from the bean, then initData sends
 * two independent requests keyed by orgNo. Service icons fill a horizontal RecyclerView, and nodes
 * become ViewPager pages and tabs through DepartmentsDetailFragmentAdapter. Swipe refresh repeats
 * both requests with force set to false and is enabled only while the app bar is fully expanded.
 * Reselecting a tab calls onReSelect on that page's fragment.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.bean.DepartmentBean;
import com.cynerex.bean.GovNodeBean;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class DepartmentsDetailActivity extends BaseActivity {

    /**
     * Both start and onCreate use this key, so the extra written by one is found by the other.
     */
    private static final String EXTRA_DEPARTMENT = "department";
    @BindView(R.id.page_view_box)
    LinearLayout page_view_box;
    @BindView(R.id.img_logo)
    SimpleDraweeView mImgLogo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.rv_depart_actions)
    RecyclerView mRvDepartActions;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;


    DepartmentBean mDepartment;
    DepartmentsDetailFragmentAdapter nodeAdapter;

    /**
     * Because of the putExtra overload, the bean travels as a Serializable copy inside the Intent.
     */
    public static void start(Context context, DepartmentBean departmentBean) {

        L.i("进入:" + JSON.toJSONString(departmentBean));
        Intent intent = new Intent(context, DepartmentsDetailActivity.class);
        intent.putExtra(EXTRA_DEPARTMENT, departmentBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is null if the activity was launched without the extra, for example not
        // through start.
        mDepartment = (DepartmentBean) getIntent().getSerializableExtra(EXTRA_DEPARTMENT);
        if (mDepartment == null) {
            T.show(_act, "未找到数据");
            finish();
            return;
        }


        // The title starts empty, and the app bar offset listener puts the department name in it
        // once the header collapses.
        tUtils.setBack().setTitle("");

        initView();
        initData(true);
    }


    private void initView() {
        mTvTitle.setText(mDepartment.orgName);
        mTvDesc.setText(mDepartment.description);

        SimpleImgUtils.simpleDesplay(mImgLogo, mDepartment.icon);

        // bgColor must use a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or
        // parseColor throws IllegalArgumentException. An empty or null value falls back to the
        // title image.
        if (!TextUtils.isEmpty(mDepartment.bgColor)) {
            int color = Color.parseColor(mDepartment.bgColor);
            findViewById(R.id.layout_background).setBackgroundColor(color);
            tUtils.setBackgroundColor(color);
        } else {
            tUtils.setBackground(R.mipmap.title_bg);
        }

        mRvDepartActions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tabs are rebuilt from the pager's adapter, so each new adapter set in showDepartNodes
        // replaces the tab set.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setFocusable(true);
        mTabLayout.setFocusableInTouchMode(true);
        mTabLayout.requestFocus();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                L.i("下拉刷新:");
                initData(false);
                // The spinner stops as soon as the requests are sent, and the showLoad call in
                // initData covers the wait for nodes.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // Refresh stays off until the offset listener reports a fully expanded header.
        mSwipeRefreshLayout.setEnabled(false);

        // 仅在头部完全展开时允许下拉刷新，收起时在标题栏显示部门名称
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


                // verticalOffset is 0 when the bar is fully expanded and negative while it
                // collapses. For example, an offset of -1 already disables refresh and shows
                // orgName.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                    tUtils.setBack().setTitle("");
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                    tUtils.setBack().setTitle(mDepartment.orgName);
                }

            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


                // Tabs exist only after showDepartNodes has put nodeAdapter on the pager, so
                // nodeAdapter is set whenever a tab can be reselected.
                Fragment fragment = nodeAdapter.getItem(tab.getPosition());
                if (fragment instanceof DepartmentsDetailFragment) {
                    ((DepartmentsDetailFragment) fragment).onReSelect();
                }
            }
        });

        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(
                new AppBarLayout.Behavior.DragCallback() {
                    // Returning true lets a drag that starts on the app bar itself move it.
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });

    }


    /**
     * The two requests are not chained and can finish in either order. Only the node request shows
     * the loading state, and a failure in either one passes its message to T.
     */
    private void initData(boolean fouce) {

        // 查找图标
        HttpUtils.getInstance().getGovApiServer()
                .queryDepartmentIcons(mDepartment.getOrgNo(), fouce)
                .http(new OnHttpListener<List<GovServiceBean>>() {


                    @Override
                    public void onSuccess(HttpBean<List<GovServiceBean>> data) {

                        List<GovServiceBean> govServiceBeans = data.getData();

                        updateActions(govServiceBeans);
                    }

                    @Override
                    public void onFailure(HttpBean<List<GovServiceBean>> datas) {

                        T.show(_this, datas.getMsg());
                    }
                });

        // 查找节点
        showLoad();
        HttpUtils.getInstance().getGovApiServer()
                .queryDepartmentNodes(mDepartment.getOrgNo(), fouce)
                .http(new OnHttpListener<List<GovNodeBean>>() {

                    @Override
                    public void onSuccess(HttpBean<List<GovNodeBean>> data) {
                        hideLoad();
                        showDepartNodes(data.getData());
                    }

                    @Override
                    public void onFailure(HttpBean<List<GovNodeBean>> data) {
                        hideLoad();
                        T.show(_this, data.getMsg());
                    }
                });
    }

    private void updateActions(final List<GovServiceBean> list) {

        // A null or empty list hides the actions row entirely instead of showing an empty strip.
        if (list == null || list.size() == 0) {
            mRvDepartActions.setVisibility(View.GONE);
            return;
        }

        mRvDepartActions.setVisibility(View.VISIBLE);

        DepartmentsDetailColumnAdapter mAdapter = new DepartmentsDetailColumnAdapter(list, _this);
        mRvDepartActions.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    public void showDepartNodes(List<GovNodeBean> data) {

        if (data != null) {
            // Fewer than three nodes use fixed tabs that share the width, and three or more
            // scroll. For example, 2 nodes give MODE_FIXED and 5 give MODE_SCROLLABLE.
            if (data.size() < 3) {
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

            // The current page is read before the adapter is replaced and restored without
            // animation, so a refresh keeps the user on the same tab. If the new list is shorter,
            // ViewPager clamps the index to its last page.
            int position = mViewPager.getCurrentItem();

            // A new adapter is built on every successful load and kept in nodeAdapter for the
            // reselect handler.
            nodeAdapter = new DepartmentsDetailFragmentAdapter(getSupportFragmentManager(), mDepartment.orgNo, data);
            mViewPager.setAdapter(nodeAdapter);

            if (position != RecyclerView.NO_POSITION) {
                mViewPager.setCurrentItem(position, false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_departments_detail;
    }
}

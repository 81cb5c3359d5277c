/*
 * Shows one department's page: a collapsing header with the department's name, description and
 * logo, and a tab strip over a ViewPager whose pages come from the department's node list. The
 * department arrives as a Serializable intent extra set by start; onCreate reads it, sets up the
 * views, then loads data. initData sends two requests keyed by the org number. One returns service
 * entries, whose first item is kept for the tv_view tap; the other returns the nodes that become
 * tabs through showDepartNodes. Pull-to-refresh repeats both requests and is only active while the
 * header is fully expanded.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class DepartmentsDetailJycxhlActivity extends BaseActivity {
    private static final String EXTRA_DEPARTMENT = "department";
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_logo)
    SimpleDraweeView mImgLogo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.page_view_box)
    LinearLayout page_view_box;
    /**
     * First service entry from the latest non-empty icons response; it stays null until then,
     * which makes tv_view do nothing.
     */
    GovServiceBean jycxhlBeans;
    DepartmentBean mDepartment;

    View title_toolbar;
    /**
     * Replaced on every successful node response; the tab-reselect handler reads pages from it.
     */
    DepartmentsDetailFragmentAdapter nodeAdapter;
    public static void start(Context context, DepartmentBean departmentBean) {
        L.i("进入  江阴吃香喝辣:" + JSON.toJSONString(departmentBean));
        Intent intent = new Intent(context, DepartmentsDetailJycxhlActivity.class);
        intent.putExtra(EXTRA_DEPARTMENT, departmentBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_departments_detail_jycxhl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra there is nothing to show, so the screen shows a "no data found" toast
        // and closes before any view setup or request.
        this.mDepartment = (DepartmentBean) getIntent().getSerializableExtra(EXTRA_DEPARTMENT);
        if (mDepartment == null) {
            T.show(_act, "未找到数据");
            finish();
            return;
        }
        tUtils.setBack().setTitle("");
        initView();
        initData(false);
    }

    private void initView() {
        mTvTitle.setText(mDepartment.orgName);
        mTvDesc.setText(mDepartment.description);
        SimpleImgUtils.simpleDesplay(mImgLogo, mDepartment.icon);
        tUtils.setTitle("").setBackground(android.R.color.transparent).setBack();
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setFocusable(true);
        mTabLayout.setFocusableInTouchMode(true);
        mTabLayout.requestFocus();
        // Refresh reruns both requests with isReset true and at once stops the swipe spinner;
        // progress is then shown only through showLoad.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                L.i("下拉刷新:");
                initData(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Starts disabled and is switched by the offset listener below, so the pull gesture only
        // refreshes when the header is fully expanded.
        mSwipeRefreshLayout.setEnabled(false);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset 0 means the app bar is fully expanded, so the toolbar stays transparent
                // and untitled over the header. Any negative offset means the bar is partly
                // collapsed, so the toolbar takes the department name on an orange background and
                // refresh is turned off, leaving the drag to scrolling.
                if (i >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                    tUtils.setTitle("").setBackground(android.R.color.transparent).setBack();
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                    tUtils.setTitle(mDepartment.orgName).setBackgroundColor("#ff8c25").setBack();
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

            // Tapping the already selected tab asks that page's fragment to react through
            // onReSelect; other fragment types are ignored.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Fragment item = nodeAdapter.getItem(tab.getPosition());
                if (item instanceof DepartmentsDetailFragment) {
                    ((DepartmentsDetailFragment) item).onReSelect();
                }
            }
        });
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout
                .getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // Returning true lets the app bar be dragged directly at all times.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    private void initData(boolean isReset) {
        // Only the node request's callbacks hide this loading state; the icons request finishes
        // independently and does not touch it.
        showLoad();
        HttpUtils.getInstance().getGovApiServer().queryDepartmentIcons(
                mDepartment.getOrgNo(), isReset)
                .http(new OnHttpListener<List<GovServiceBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<GovServiceBean>> t) {
                        List<GovServiceBean> data = t.getData();
                        updateActions(data);
                    }

                    @Override
                    public void onFailure(HttpBean<List<GovServiceBean>> t) {
                        T.show(_this, t.getMsg());
                    }
                });
        HttpUtils.getInstance().getGovApiServer().queryDepartmentNodes(
                mDepartment.getOrgNo(), isReset)
                .http(new OnHttpListener<List<GovNodeBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<GovNodeBean>> t) {
                        hideLoad();
                        showDepartNodes(t.getData());
                    }

                    @Override
                    public void onFailure(HttpBean<List<GovNodeBean>> t) {
                        hideLoad();
                        T.show(_this, t.getMsg());
                    }
                });


    }

    private void updateActions(List<GovServiceBean> list) {
        // A null or empty list leaves the previously stored entry in place.
        if(null == list || list.size() == 0){
            return;
        }

        // Only the first entry is kept; later entries in the list are not used.
        jycxhlBeans=list.get(0);
    }

    @OnClick(R.id.tv_view)
    public void tv_view(){
        // Any exception while preparing or routing, such as one from a null page code, is caught
        // and printed, so the tap cannot crash the screen.
        try {
            if(null ==jycxhlBeans){
                return;
            }
            // Removes "amp;" so an escaped "&amp;" becomes "&", e.g. "a=1&amp;b=2" becomes
            // "a=1&b=2". The bean is changed in place, so a later tap finds nothing left to strip.
            jycxhlBeans.setPageCode(jycxhlBeans.getPageCode().replace("amp;",""));
            Router.route(_this,jycxhlBeans);
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    public void showDepartNodes(List<GovNodeBean> data) {
        if (data == null) return;
        // Fewer than three nodes use fixed tabs that share the width, and three or more use
        // scrolling tabs; for example, two nodes give fixed tabs and five give scrollable ones.
        if (data.size() < 3) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // The current page is read before the adapter is replaced, so a refresh returns to the
        // same tab without animation instead of jumping to the first.
        int currentItem = mViewPager.getCurrentItem();
        nodeAdapter = new DepartmentsDetailFragmentAdapter(
                getSupportFragmentManager(), mDepartment.orgNo, data);
        mViewPager.setAdapter(nodeAdapter);
        if (currentItem != -1) {
            mViewPager.setCurrentItem(currentItem, false);
        }
    }
}

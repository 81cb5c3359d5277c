/*
 * The home screen for convenience services. It assembles a title bar, a banner, a hot-service grid
 * and category tabs, each driven by its own helper built in onCreate, plus a location label and
 * buttons for the map, orders and address. An optional category id arrives as an intent extra;
 * when it is present, the app bar starts collapsed and ConveniencesUtils receives the id.
 * Pull-to-refresh clears the id and reloads the banner, grid and tabs. It is enabled only while
 * the app bar is fully expanded, tracked in isSwipeRefresh.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.bean.LocationBean;
import com.cynerex.jyrmtbaidumap.LocationClientUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.view.conveniences.address.AddressActivity;
import com.cynerex.zjy.mainapp.view.conveniences.map.ConveniencesMapActivity;
import com.cynerex.zjy.mainapp.view.conveniences.order.ConvenienceOrderActivity;

import java.util.HashMap;

import org.xutils.x;

public class ConveniencesActivity extends BaseActivity {
    public static final String categoryId_key = "categoryId_key";

    public String categoryId;
    @BindView(R.id.activity_conveniences_title_content)
    public View title;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.activity_conveniences_banner)
    public View activity_conveniences_banner;
    @BindView(R.id.gridview)
    public GridView gridview;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.app_bar)
    public AppBarLayout appBarLayout;
    public ConveniencesTitleUtils conveniencesTitleUtils;
    public ConveniencesBannerUtils conveniencesBannerUtils;
    public ConveniencesUtils conveniencesUtils;
    public ConveniencesHotserviceUtils conveniencesHotserviceUtils;
    public LocationClientUtils locationClientUtils;
    @BindView(R.id.address)
    public TextView address;

    /**
     * Turns a null or empty category id into an empty string before putting it in the extras map
     * under categoryId_key.
     */
    public static void start(Context _ac, String categoryId) {
        if (StringUtils.isEmpty(categoryId)) {
            categoryId = "";
        }
        HashMap<String, String> datas = new HashMap<>();
        datas.put(categoryId_key, categoryId);
        JumpPageUtils.toAct(_ac, datas, ConveniencesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent, since getStringExtra has no default here.
        categoryId = getIntent().getStringExtra(categoryId_key);
        //初始化组件事件
        conveniencesTitleUtils = new ConveniencesTitleUtils(title, this);
        conveniencesBannerUtils = new ConveniencesBannerUtils(activity_conveniences_banner);
        // Initial loads pass true; the refresh path calls the same methods with false.
        conveniencesBannerUtils.updateBanner(true);
        conveniencesHotserviceUtils = new ConveniencesHotserviceUtils(gridview, this);
        conveniencesHotserviceUtils.initData(true);
        conveniencesUtils = new ConveniencesUtils(this, tabLayout, viewPager, this, categoryId);
        conveniencesUtils.initData(true);
        locationClientUtils = new LocationClientUtils(_act);
        locationClientUtils.queryLocation(new LocationClientUtils.OnLocationListener() {
            @Override
            public void onSuccess(LocationBean location) {
                // The placeholder text is set first and stays if the location or its province is
                // null. Otherwise province, city and district are joined with single spaces.
                address.setText("请添加地址");
                if (location == null) return;
                if (location.province == null) return;
                address.setText(location.province+" "+location.city+" "+location.district);
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
        // Collapses the app bar only when a category id was supplied.
        appBarExpanded();

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // After a 200 ms delay, stops the spinner and clears categoryId before reloading,
                // so a later appBarExpanded call would not collapse the bar.
                x.task().postDelayed(() -> {
                    mSwipeRefreshLayout.setRefreshing(false);
                    categoryId="";
                    conveniencesBannerUtils.updateBanner(false);
                    conveniencesHotserviceUtils.initData(false);
                    conveniencesUtils.initData(false);
                }, 200);
            }
        });
        // isSwipeRefresh is still false at this point, so refresh starts disabled until an offset
        // callback reports an offset of 0 or more.
        mSwipeRefreshLayout.setEnabled(isSwipeRefresh);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //解决 下拉刷新与底部滚动冲突
                boolean isSwipeRefresh_b;
                // An offset of 0 means fully expanded, and any negative offset means scrolled up,
                // so refresh is disabled while pull gestures belong to the content. setEnabled is
                // called only when the state flips.
                if (verticalOffset >= 0) {
                    isSwipeRefresh_b = true;
                } else {
                    isSwipeRefresh_b = false;
                }
                if (isSwipeRefresh != isSwipeRefresh_b) {
                    isSwipeRefresh = isSwipeRefresh_b;
                    mSwipeRefreshLayout.setEnabled(isSwipeRefresh);
                }
            }
        });
        //解决 拖动代码
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // canDrag always returns true, so the app bar can be dragged directly.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences;
    }

    public boolean isSwipeRefresh;

    @OnClick(R.id.to_map_btn)
    public void toMap() {
        toAct(ConveniencesMapActivity.class);
    }

    @OnClick(R.id.to_order_btn)
    public void toOrder() {
        toAct(ConvenienceOrderActivity.class);
    }

    @OnClick(R.id.address_btn)
    public void toAddressAct() {
        toAct(AddressActivity.class);
    }

    public void appBarExpanded() {
        if (!StringUtils.isEmpty(categoryId)) {
            appBarLayout.setExpanded(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location client created in onCreate.
        if (locationClientUtils != null) {
            locationClientUtils.stop();
        }
    }

}

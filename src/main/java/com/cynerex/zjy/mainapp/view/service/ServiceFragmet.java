/*
 * Builds the government-services screen: a five-column grid of popular services above a
 * pull-to-refresh list of service categories, with a tab bar whose tabs mirror the list rows one
 * to one. createView wires the adapters, title and listeners, then loads data after a delay
 * through initData and queryPopularServicesGridview; a pull-to-refresh repeats the same loads with
 * false in place of true. The tab bar and the list keep each other in step. The shared flags
 * isListViewScroll and isTabLayoutScroll are switched off around every programmatic move and
 * switched back on after a short delay, so that a change in one widget is not echoed back by the
 * other. Taps on service entries go to Router.route, and a MainJumpEvent can scroll straight to a
 * category.
 */
package com.cynerex.zjy.mainapp.view.service;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.GovServiceMenuBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.WhiteListUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.MainJumpEvent;
import com.cynerex.zjy.mainapp.utils.QueryTitleUtils;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 政务服务fragmet
 */

public class ServiceFragmet extends BaseFragment implements ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.popular_services_gridview)
    public GridView popular_services_gridview;//政务服务的

    @BindView(R.id.listView)
    public ListView listView;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.title_content)
    public View titleViwe;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindColor(R.color.white)
    public int textSelectColor;
    @BindColor(R.color.black)
    public int textNotSelectColor;

    public ServiceParentChildAdapter popular_services_adapter;

    /**
     * Backing list for the popular-services grid; each successful query replaces it with the
     * sorted, limited list.
     */
    public List<GovServiceBean> popularServicesList = new ArrayList<>();

    /**
     * Categories in display order; the list adapter receives this same instance, and tab positions
     * match its indexes because initNameTextList builds one tab per entry.
     */
    public ArrayList<GovServiceMenuBean> menuList = new ArrayList<>();
    public ServiceListVewAdapter serviceListVewAdapter;//list的适配器
    /**
     * Tab labels indexed by tab position, rebuilt by initNameTextList; it stays null until the
     * first category load succeeds, which the tab callbacks survive only through their try/catch.
     */
    public List<TextView> nameTexts;
    public QueryTitleUtils queryTitleUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_service;
    }

    @Override
    public void createView() {

        // The title starts transparent to match a fully expanded app bar; onOffsetChanged switches
        // it later.
        tUtils.show().setBackground(android.R.color.transparent);

        setEventBus(true);

        // Both adapters must exist before the delayed loads below call setData on them.
        initListViewAdapter();

        initPopularServicesGridview();
        queryTitleUtils = new QueryTitleUtils(titleViwe,_act);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner is stopped after 200 ms and the data reloads with false, while the
                // first load in createView passes true.
                x.task().postDelayed(() -> {
                    mSwipeRefreshLayout.setRefreshing(false);

                    initData(false);
                    queryTitleUtils.initWeather();
                    queryPopularServicesGridview(false);
                    WhiteListUtils.initWhiteList();
                }, 200);
            }
        });

        // Pull-to-refresh starts disabled; onOffsetChanged turns it on only while the app bar is
        // fully expanded (offset 0), so pulling down on a collapsed bar does not trigger a
        // refresh.
        mSwipeRefreshLayout.setEnabled(false);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                mSwipeRefreshLayout.setEnabled(i >= 0);
                // The offset is zero when fully expanded and negative while collapsing: at -30 the
                // title stays transparent, at -80 it switches to the title_bg image.
                if (i >= -50) {
                    //透明
                    tUtils.setBackground(android.R.color.transparent);
                } else {
                    tUtils.setBackground(R.mipmap.title_bg);
                }
            }
        });

            // The first load waits 500 ms after the views are set up and passes true, where a
            // refresh passes false.
            x.task().postDelayed(() -> {
                initData(true);
                queryTitleUtils.initWeather();
                queryPopularServicesGridview(true);
                WhiteListUtils.initWhiteList();
            }, 500);

    }


    @OnClick(R.id.to_top_btn)
    public void to_top_btn() {
        appBarLayout.setExpanded(true);

        // Sync is paused so that selecting tab 0 and jumping the list to row 0 do not trigger each
        // other's listeners; both flags come back after 200 ms.
        isListViewScroll = false;
        isTabLayoutScroll = false;
        listView.setSelection(0);
        if (tabLayout.getTabCount() > 0) tabLayout.getTabAt(0).select();

        x.task().postDelayed(() -> {
            isListViewScroll = true;
            isTabLayoutScroll = true;
        }, 200);
    }

    /**
     * 事件跳转的时候
     *
     * @param jumpEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpEvent(MainJumpEvent jumpEvent) {
        // Only events with index 3 and a non-null parameter are handled; all others are ignored.
        if (jumpEvent.index != 3) {
            return;
        }
        if (jumpEvent.parameters == null) {
            return;
        }

        // Linear search for the category whose id equals the parameter; the matching index serves
        // as both the tab position and the list row.
        for (int i = 0; i < menuList.size(); i++) {
            Integer categoryId = menuList.get(i).getCategoryId();
            L.i("当前ID:" + categoryId + "  对比id:" + jumpEvent.parameters);
            if (categoryId != null && categoryId.intValue() == jumpEvent.parameters.intValue()) {
                try {
                    L.i("跳转到:" + menuList.get(i).getCategoryName());
                    isTabLayoutScroll = false;
                    isListViewScroll = false;
                    // The app bar is collapsed so that the chosen category lands at the top of the
                    // visible list.
                    appBarLayout.setExpanded(false);
                    tabLayout.getTabAt(i).select();
                    listView.setSelection(i);

                    x.task().postDelayed(() -> {
                        isListViewScroll = true;
                        isTabLayoutScroll = true;
                    }, 100);
                    // Stops at the first match; if selecting throws, the exception is printed and
                    // the loop goes on to later entries.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


    private void initListViewAdapter() {
        serviceListVewAdapter = new ServiceListVewAdapter(_act, menuList);
        listView.setAdapter(serviceListVewAdapter);
        serviceListVewAdapter.setChildItemClickListener(new ServiceListVewAdapter.OnChildItemClickListener() {
            @Override
            public void onClick(GovServiceBean cityBean) {
                Router.route(_this, cityBean);
            }
        });


        // A footer row follows the categories, so the list has one more item than menuList;
        // onScroll accounts for that.
        View foot = View.inflate(_this, R.layout.fragmet_service_list_footer, null);
        listView.addFooterView(foot);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Last first-visible row reported by onScroll, read when scrolling stops to choose the
            // tab.
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                try {
                    if (!isListViewScroll) return;
                    // 0 is SCROLL_STATE_IDLE, so the tab follows the list only once a fling or
                    // drag has settled.
                    if (state != 0) return;
                    if (firstVisibleItem < 0) return;

                    // Tab sync is paused so the selection below does not call
                    // listView.setSelection back.
                    isTabLayoutScroll = false;
                    tabLayout.getTabAt(firstVisibleItem).select();

                    x.task().postDelayed(() -> {
                        isTabLayoutScroll = true;
                    }, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // When the footer is the first visible row it maps to the last category: with 5
                // categories plus the footer, totalItemCount is 6, and first-visible 5 becomes 4.
                if (totalItemCount - 1 == firstVisibleItem) {
                    firstVisibleItem = totalItemCount - 2;
                }

                this.firstVisibleItem = firstVisibleItem;
            }
        });


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    int position = tab.getPosition();
                    // The label is restyled on every selection, but the list only scrolls when the
                    // list did not drive the change itself.
                    if (nameTexts.size() <= position) return;
                    setNameTextSelect(nameTexts.get(position), true);
                    if (!isTabLayoutScroll) return;

                    // List sync is paused so that setSelection does not, once idle, select a tab
                    // again.
                    isListViewScroll = false;

                    listView.setSelection(position);

                    x.task().postDelayed(() -> {
                        isListViewScroll = true;
                    }, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    int position = tab.getPosition();
                    if (nameTexts.size() <= position) return;
                    setNameTextSelect(nameTexts.get(position), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public boolean isListViewScroll = true;
    public boolean isTabLayoutScroll = true;

    private void initData(boolean banYongCache) {


        // The list is emptied before the request, so old rows disappear while loading, and a
        // failed request leaves it empty.
        menuList.clear();
        serviceListVewAdapter.setData(menuList);

        showLoad();
        HttpUtils.getInstance()
                .getGovApiServer()
                .allCategoryWithInfoItem(banYongCache)
                .http(new OnHttpListener<List<GovServiceMenuBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<GovServiceMenuBean>> httpBean) {
                        hideLoad();

                        // This local list shadows the field, which is why the field is reached
                        // through ServiceFragmet.this below; categories sort by getSort, then each
                        // category's services by getSortNo.
                        List<GovServiceMenuBean> menuList = httpBean.getData();
                        //外层排序
                        Collections.sort(menuList, (govServiceMenuBean, t1) ->
                                govServiceMenuBean.getSort().compareTo(t1.getSort()));

                        //内层排序
                        for (GovServiceMenuBean item : httpBean.getData()) {
                            Collections.sort(item.getList(), (govServiceBean, t1) ->
                                    govServiceBean.getSortNo().compareTo(t1.getSortNo()));
                        }

                        // Both flags are paused because rebuilding the tabs and the rows fires
                        // selection and scroll callbacks.
                        isListViewScroll = false;
                        isTabLayoutScroll = false;
                        // The tab selected before the reload is remembered so that it can be
                        // selected again once the new tabs exist.
                        int tabSelectedposition = tabLayout.getSelectedTabPosition();

                        // New data goes into the same list the adapter holds, then the tabs are
                        // rebuilt before the adapter refreshes.
                        ServiceFragmet.this.menuList.addAll(menuList);
                        initNameTextList();
                        serviceListVewAdapter.setData(ServiceFragmet.this.menuList);

                        x.task().postDelayed(() -> {
                            isListViewScroll = true;
                            isTabLayoutScroll = true;
                            // Position 0 is skipped since initNameTextList already styles the
                            // first label as selected, and the bounds check covers a reload that
                            // returned fewer categories.
                            if (tabSelectedposition > 0 && tabSelectedposition < tabLayout.getTabCount())
                                tabLayout.getTabAt(tabSelectedposition).select();
                        }, 200);

                    }

                    @Override
                    public void onFailure(HttpBean<List<GovServiceMenuBean>> httpBean) {
                        hideLoad();
                        // On failure the server message is shown and the list stays empty from the
                        // clear above.
                        T.show(_this, httpBean.getMsg());

                    }
                });
    }


    private void initNameTextList() {
        nameTexts = new ArrayList<>();
        // Tabs and labels are rebuilt from scratch, keeping nameTexts indexes aligned with tab
        // positions.
        tabLayout.removeAllTabs();
        for (int i = 0; i < menuList.size(); i++) {
            String categoryName = menuList.get(i).getCategoryName();
            View item = LayoutInflater.from(_this).inflate(R.layout.fragmet_service_tab_item, null);
            TextView text = (TextView) item;
            text.setText(categoryName);

            // Only the first label starts styled as selected; after that, onTabSelected and
            // onTabUnselected keep the styling.
            setNameTextSelect(text, i == 0);

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(item);
            tabLayout.addTab(tab);
            nameTexts.add(text);
        }


    }

    /**
     * Selected labels get white text on the icon_text_bg background; unselected ones get black
     * text on a transparent background.
     */
    private void setNameTextSelect(TextView tv, boolean isSelecet) {
        if (isSelecet) {
            tv.setTextColor(textSelectColor);
            tv.setBackgroundResource(R.mipmap.icon_text_bg);
        } else {
            tv.setTextColor(textNotSelectColor);
            tv.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void initPopularServicesGridview() {
        // Five columns match the five entries that queryPopularServicesGridview keeps.
        popular_services_gridview.setNumColumns(5);
        popular_services_gridview.setGravity(Gravity.CENTER);

        popular_services_adapter = new ServiceParentChildAdapter(_this, popularServicesList);
        popular_services_gridview.setAdapter(popular_services_adapter);
        popular_services_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GovServiceBean item = (GovServiceBean) parent.getItemAtPosition(position);
                if (item == null) {
                    return;
                }
                // The tapped service goes to Router.route; a null item is ignored.
                Router.route(_this, item);

            }
        });

    }

    public void queryPopularServicesGridview(boolean banYongCache) {
        // The grid is cleared before the request, so a failed query, whose handler does nothing,
        // leaves it empty.
        popularServicesList.clear();
        popular_services_adapter.setData(popularServicesList);
        HttpUtils.getInstance()
                .getGovApiServer()
                .queryHotService(banYongCache)
                .http(new OnHttpListener<List<GovServiceBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<GovServiceBean>> httpBean) {
                        // Results are sorted by sortNo, then ListUtils.limit with 5 produces the
                        // list that replaces the field and feeds the grid.
                        popularServicesList.addAll(httpBean.getData());
                        Collections.sort(popularServicesList,
                                (govServiceBean, t1) -> govServiceBean.sortNo.compareTo(t1.sortNo));

                        popularServicesList = ListUtils.limit(popularServicesList, 5);
                        popular_services_adapter.setData(popularServicesList);
                    }

                    @Override
                    public void onFailure(HttpBean<List<GovServiceBean>> httpBean) {
                    }
                });
    }


}

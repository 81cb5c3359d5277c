/*
 * Builds a local-services home screen with category tabs, an area list, a coupon strip and a paged
 * shop list. On creation it checks location permission and reads the device position, then starts
 * separate requests for the categories, the areas and the coupons. The category request, once it
 * returns a non-empty list, builds one tab per category and makes the first shop request. The shop
 * list is loaded through loadListData, which clears and restarts at page 1, and loadMoreList,
 * which appends the next page on pull-up. Both send the same fields (category, sub-category, area,
 * sort symbol, coordinates), and the area, category and sort pop-ups change those fields and then
 * reload from page 1.
 */
package com.cynerex.zjy.mainapp.newbianmin.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.GovAdsBean;
import com.cynerex.bean.LocationBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.bianmin.main.BianMinHomeQuanAdapter;
import com.cynerex.zjy.mainapp.newbianmin.bean.AddressBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminCategoryBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopListBean;
import com.cynerex.zjy.mainapp.newbianmin.category.BianminCategoryDetailActivity;
import com.cynerex.zjy.mainapp.newbianmin.main.pop.AreaSelectPopWindow;
import com.cynerex.zjy.mainapp.newbianmin.main.pop.BianMinSelectTypeBean;
import com.cynerex.zjy.mainapp.newbianmin.main.pop.BianminTypeSearchPopWindow;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.view.conveniences.BianminServiceQueryActvity;
import com.mbg.library.RefreshRelativeLayout;
import com.zgq.imgtablibrary.ImgTabFragmentPagerAdapter;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class NewBianminMainFragment extends BaseFragment {

    /**
     * Backs the popular-services grid and reads from popularServicesList, which the category
     * request fills.
     */
    public NewBianminCategoryAdapter categoryAdapter;
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.base_refresh)
    public RefreshRelativeLayout mRefreshLatyout;

    @BindView(R.id.tabLayout)
    ImgTabLayout tab;
    @BindView(R.id.vp_new_bainmin)
    ViewPager vp;
    @BindView(R.id.tv_bianmin_main_location)
    TextView tv_location;
    @BindView(R.id.popular_services_gridview_box)
    public View popular_services_gridview_box;

    @BindView(R.id.popular_services_gridview)
    public GridView popular_services_gridview;
    /**
     * Filled by the category request; the tabs are built from it in the same order, so a tab
     * position indexes this list directly.
     */
    public List<BianminCategoryBean> popularServicesList = new ArrayList<>();
    @BindView(R.id.rv_bianmin_home_quan)
    RecyclerView rv_quan;
    @BindView(R.id.rv_newbianmin_main)
    RecyclerView rv;
    ImgTabFragmentPagerAdapter tabAdapter;
    BianminShopAdapter shopAdapter;
    /**
     * Built by loadAddressData with an "all streets" entry at index 0, so a pop-up index maps
     * straight to a list index.
     */
    List<BianMinSelectTypeBean> areaList = new ArrayList<>();//区域
    /**
     * Rebuilt for the selected tab; entry 0 is "all categories" and gets no id, and the others
     * carry the sub-category ids.
     */
    List<BianMinSelectTypeBean> categoryList = new ArrayList<>();  //类别
    List<BianMinSelectTypeBean> searchList = new ArrayList<>();  //筛选
    List<BianminShopBean> shopList = new ArrayList<>();
    @BindView(R.id.tv_new_bianmin_type1)
    TextView tv_type1;  //区域
    @BindView(R.id.tv_new_bianmin_type2)
    TextView tv_type2;  //类别
    @BindView(R.id.tv_new_bianmin_type3)
    TextView tv_type3;  //筛选
    /**
     * Remembers the last choice from the sort pop-up and is passed back into it so the pop-up
     * opens on the current choice.
     */
    int typeSelect = 0; //排序方式 1 销量 2 距离 其他 精选
    /**
     * Area name sent as a filter; loadListData turns the "全部镇街" entry into null before sending.
     */
    String stressAddress;   //镇街
    int isJingxuan = 0; //是否精选
    String productCategoryId;   //商品分类Id
    String productServiceId;    //商品二级分类Id
    /**
     * loadListData resets this to 1, and loadMoreList increments it before its request, so 1
     * becomes 2 on the first pull-up.
     */
    int pageNo = 1;
    /**
     * Stays "0" until the location permission callback succeeds, so any request sent before then
     * carries "0" coordinates.
     */
    String lng = "0";  //当前位置经纬度
    String lat = "0";
    /**
     * Starts at 0. The area and category pop-ups set it to 1, and the sort pop-up sets 4, 1 or 5.
     */
    int sortItemSymbol; //排序方式
    String sortItemDirection;
    /**
     * Sent with every shop request; nothing in this class assigns it, so it keeps the int default
     * of 0.
     */
    int recommended;

    public NewBianminBannerUtils declareBannerUtils;

    @BindView(R.id.layout_declare_banner)
    public View layoutDeclareBanner;

    /**
     * The category of the selected tab; its services list feeds categoryList. It stays null until
     * the category request returns at least one item, which the category pop-up checks for.
     */
    BianminCategoryBean currentCategoryBean;

    @Override
    public void createView() {
        // Gives the top spacer the status bar's height so the content below starts under the
        // status bar.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(getActivity())));
        ViewUtils.setAndroidNativeLightStatusBar(_act, true);
        // Only the negative direction is enabled, so the layout serves as pull-up paging and never
        // as pull-down reload.
        mRefreshLatyout.setPositiveEnable(false);
        mRefreshLatyout.setNegativeEnable(true);
        initData();
    }

    private void initData() {
        declareBannerUtils = new NewBianminBannerUtils(layoutDeclareBanner);
        declareBannerUtils.updateDeclare(false);

        // The location lookup is asynchronous, so the first shop request may go out before lng and
        // lat are set.
        getLocationAddress();
        // The adapter wraps shopList itself, so the load methods change that list and notify the
        // adapter rather than replacing it.
        shopAdapter = new BianminShopAdapter(_act, shopList);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(shopAdapter);
        initCategory();
        initAddressList();
        initQuanData();
        // After a 200 ms delay the refresh animation is ended first and the next page is requested
        // afterwards; the null check covers the view being unbound by then.
        mRefreshLatyout.addNegativeRefreshListener(() -> {
            x.task().postDelayed(() -> {
                if (mRefreshLatyout != null)
                    mRefreshLatyout.negativeRefreshComplete();
                loadMoreList();
            }, 200);
        });
    }

    private void getLocationAddress() {
        PermissionApi.doWithPermissionCheck(_act, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        LocationBean locationBean = LocationBean.getLocationBean();
                        // Float.valueOf(...).toString() turns the stored coordinate into the
                        // string form the shop request takes, for example 113.5f becomes "113.5".
                        lng = Float.valueOf(locationBean.longitude).toString();
                        lat = Float.valueOf(locationBean.latitude).toString();
                        tv_location.setText("" + locationBean.street);
                    }

                    @Override
                    public void onFailure() {
                        // On denial the coordinates keep their "0" defaults.
                        T.show(_act, "获取地理位置失败");
                    }
                });
    }

    //获取区域信息
    private void initAddressList() {
        HttpUtils.getInstance().getCivilianService().getAddressList().http(new OnHttpListener<List<AddressBean>>() {
            @Override
            public void onSuccess(HttpBean<List<AddressBean>> httpBean) {
                // A null or empty area list shows the same message as a failed request, and
                // areaList stays empty.
                if (httpBean.getData() != null && httpBean.getData().size() >= 1) {
                    loadAddressData(httpBean.getData());
                } else {
                    T.show(_act, "获取区域数据失败");
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                T.show(_act, "获取区域数据失败");
            }
        });
    }

    /**
     * Prepends the "all streets" entry and then appends one entry per street name without ids. For
     * example, two streets give a list of three, where index 0 means no area filter.
     */
    private void loadAddressData(List<AddressBean> data) {
        BianMinSelectTypeBean typeBean = new BianMinSelectTypeBean();
        typeBean.setName("全部镇街");
        areaList.add(typeBean);
        for (int i = 0; i < data.size(); i++) {
            BianMinSelectTypeBean area = new BianMinSelectTypeBean();
            area.setName(data.get(i).getStreetAddress());
            areaList.add(area);
        }
    }

    private void initQuanData() {
        HttpUtils.getInstance().getGovApiServer().getBianminQuan().http(new OnHttpListener<List<GovAdsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovAdsBean>> httpBean) {
                // The coupon strip is hidden when the list is null or empty and also when the
                // request fails.
                if (httpBean.getData() == null || httpBean.getData().size() <= 0) {
                    rv_quan.setVisibility(View.GONE);
                } else {
                    rv_quan.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(_act);
                    // Coupons scroll sideways in a single row.
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_quan.setLayoutManager(layoutManager);
                    BianMinHomeQuanAdapter adapter = new BianMinHomeQuanAdapter(_act, httpBean.getData());
                    rv_quan.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                rv_quan.setVisibility(View.GONE);
            }
        });
    }

    private void initCategory() {
        // Four columns per row, centred.
        popular_services_gridview.setNumColumns(4);
        popular_services_gridview.setGravity(Gravity.CENTER);
        categoryAdapter = new NewBianminCategoryAdapter(_this, popularServicesList);
        popular_services_gridview.setAdapter(categoryAdapter);
        popular_services_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, so a click opens the detail screen for that
                // category's id, passed under the key "id".
                BianminCategoryBean bean = (BianminCategoryBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(_act, BianminCategoryDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", bean.getId());
                intent.putExtras(bundle);
                _act.startActivity(intent);
            }
        });
        HttpUtils.getInstance().getNewCilianService().getAllService().http(new OnHttpListener<List<BianminCategoryBean>>() {
            @Override
            public void onSuccess(HttpBean<List<BianminCategoryBean>> httpBean) {
                hideLoad();
                if (httpBean.getData() != null) {
                    popularServicesList.addAll(httpBean.getData());
                }
                // The adapter is refreshed and the box shown even when no data came back, so the
                // grid may appear empty.
                categoryAdapter.setData(popularServicesList);
                popular_services_gridview_box.setVisibility(View.VISIBLE);
                // Tabs are built and shop loading starts only if at least one category exists;
                // otherwise the shop list is never requested.
                if (popularServicesList != null && popularServicesList.size() > 0) {
                    currentCategoryBean = popularServicesList.get(0);
                    loadCategoryData();
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                hideLoad();
            }
        });
    }

    /**
     * Builds the tab pager from popularServicesList, wires tab selection to the filter fields,
     * runs the first shop load and fills categoryList for the first category.
     */
    private void loadCategoryData() {
        tabAdapter = new ImgTabFragmentPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < popularServicesList.size(); i++) {
            // Each tab page is an empty placeholder Fragment; the pager carries only the titles,
            // and the real content is the shop list below it.
            Fragment fragment = new Fragment();
            tabAdapter.addFrag(fragment, popularServicesList.get(i).getCategoryName());
        }
        tab.setTextGravity(Gravity.CENTER);
        vp.setAdapter(tabAdapter);
        tab.setViewPager(vp);
        tab.setOnTabLayoutItemSelectListener(new ImgTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int position) {
                // Cleared first so sub-categories from the previous tab do not stay in the
                // pop-up's list.
                categoryList.clear();
                currentCategoryBean = popularServicesList.get(position);
                tv_type2.setText("类别  ");
                // The id is joined to an empty string to get the string form the request takes,
                // for example 12 becomes "12".
                productCategoryId = popularServicesList.get(position).getId() + "";
                // the previous sub category belongs to another tab
                productServiceId = null;
                BianMinSelectTypeBean typeBean = new BianMinSelectTypeBean();
                typeBean.setName("全部类别");
                categoryList.add(typeBean);
                // The null check sits in the loop condition, so a category with no services list
                // yields only the "all categories" entry.
                for (int i = 0; currentCategoryBean.getServicesList() != null && i < currentCategoryBean.getServicesList().size(); i++) {
                    BianMinSelectTypeBean bean = new BianMinSelectTypeBean();
                    bean.setName(currentCategoryBean.getServicesList().get(i).getProductName());
                    bean.setId(currentCategoryBean.getServicesList().get(i).getId());
                    categoryList.add(bean);
                }
                // The area and sort fields are kept, so the new tab is loaded with the current
                // area and sort plus the new category.
                loadListData();
            }
        });
        // Presets the first category's id so the initial load matches the first tab.
        if (popularServicesList != null && popularServicesList.size() > 0) {
            productCategoryId = popularServicesList.get(0).getId() + "";
        }
        pageNo = 1;
        loadListData();
        BianMinSelectTypeBean bean = new BianMinSelectTypeBean();
        bean.setName("销量最高");
        bean.setCheck(true);
        searchList.add(bean);
        bean.setName("距离最近");
        bean.setCheck(false);
        searchList.add(bean);
        bean.setName("精选服务");
        bean.setCheck(false);
        searchList.add(bean);
        // Builds the same "all categories" and sub-category entries as the tab listener, but for
        // the first category, so the category pop-up has entries before any tab is tapped.
        BianMinSelectTypeBean typeBean = new BianMinSelectTypeBean();
        typeBean.setName("全部类别");
        categoryList.add(typeBean);
        for (int i = 0; currentCategoryBean.getServicesList() != null && i < currentCategoryBean.getServicesList().size(); i++) {
            BianMinSelectTypeBean bean2 = new BianMinSelectTypeBean();
            bean2.setName(currentCategoryBean.getServicesList().get(i).getProductName());
            bean2.setId(currentCategoryBean.getServicesList().get(i).getId());
            categoryList.add(bean2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newbianmin;
    }

    @OnClick({R.id.rl_new_bianmin_type1, R.id.rl_new_bianmin_type2, R.id.rl_new_bianmin_type3, R.id.query_btn, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                _act.finish();
                break;
            case R.id.rl_new_bianmin_type1:
                // The selected index checks that area and unchecks the others. Its name becomes
                // the label and the filter, so choosing index 0 sends no area once loadListData
                // maps "全部镇街" to null.
                new AreaSelectPopWindow(_act, new AreaSelectPopWindow.SelectListener() {
                    @Override
                    public void getSelect(int select) {
                        for (int i = 0; i < areaList.size(); i++) {
                            if (i == select) {
                                areaList.get(i).setCheck(true);
                                tv_type1.setText(areaList.get(i).getName() + " ");
                                stressAddress = areaList.get(i).getName();
                            } else {
                                areaList.get(i).setCheck(false);
                            }
                        }
                        // Choosing an area clears the sub-category checks, productServiceId and
                        // the sort label, and sets sortItemSymbol to 1 before reloading.
                        for (int i = 0; i < categoryList.size(); i++) {
                            categoryList.get(i).setCheck(false);
                        }
                        tv_type3.setText("筛选");
                        sortItemSymbol = 1;
                        productServiceId = null;
                        tv_type2.setText("类别");
                        loadListData();
                    }
                }, areaList).showAtTop(_act.findViewById(R.id.ll_bianmin_main_root));
                break;
            case R.id.rl_new_bianmin_type2:
                // Without a selected category or its services list there is nothing to list, so
                // only a message is shown.
                if (currentCategoryBean == null || currentCategoryBean.getServicesList() == null) {
                    T.show(_act, "未查询到相关分类");
                    return;
                }
                new AreaSelectPopWindow(_act, new AreaSelectPopWindow.SelectListener() {
                    @Override
                    public void getSelect(int select) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (i == select) {
                                tv_type2.setText(categoryList.get(i).getName());
                                // Entry 0 ("全部类别") was built without setId, so picking it sends
                                // whatever id the bean holds by default.
                                productServiceId = categoryList.get(i).getId();
                                categoryList.get(i).setCheck(true);
                            } else {
                                categoryList.get(i).setCheck(false);
                            }
                        }
                        // Choosing a sub-category unchecks every area and resets the area label
                        // and the sort, so this pop-up sends a sub-category with no area.
                        for (int i = 0; i < areaList.size(); i++) {
                            areaList.get(i).setCheck(false);
                        }
                        tv_type3.setText("筛选");
                        sortItemSymbol = 1;
                        tv_type1.setText("区域");
                        // Set to an empty string rather than null; loadListData passes it on
                        // unchanged because it only maps "全部镇街".
                        stressAddress = "";
                        loadListData();
                    }
                }, categoryList).showAtTop(_act.findViewById(R.id.rl_new_bianmin_type2));
                break;
            case R.id.rl_new_bianmin_type3:
                // Maps the choice to a sort: 1 gives symbol 4 with isJingxuan 0, 2 gives symbol 1
                // with isJingxuan 0, and any other value gives symbol 5 and leaves isJingxuan as
                // it was.
                new BianminTypeSearchPopWindow(_act, typeSelect, new BianminTypeSearchPopWindow.SelectListener() {
                    @Override
                    public void getSelect(int select) {
                        typeSelect = select;
                        if (select == 1) {
                            isJingxuan = 0;
                            tv_type3.setText("销量最高");
                            sortItemSymbol = 4;
                        } else if (select == 2) {
                            tv_type3.setText("距离最近");
                            isJingxuan = 0;
                            sortItemSymbol = 1;
                        } else {
                            tv_type3.setText("精选服务");
                            sortItemSymbol = 5;
                        }
                        loadListData();
                    }
                }).showAtBottom(_act.findViewById(R.id.rl_new_bianmin_type3));
                break;
            case R.id.query_btn:
                toAct(BianminServiceQueryActvity.class);
                break;
        }
    }

    /**
     * Restarts at page 1 and clears the visible list before the request, so old results disappear
     * while loading. The response is then appended, and an empty result shows a "no data" message.
     */
    void loadListData() {
        pageNo = 1;
        showLoad();
        shopList.clear();
        shopAdapter.notifyDataSetChanged();
        // The "all streets" label is not a real street, so it is turned into null and no area
        // filter is sent.
        if (stressAddress != null && stressAddress.equals("全部镇街")) {
            stressAddress = null;
        }
        // The sort direction is always sent as "asc"; the remaining fields come from the shared
        // filter state described above.
        HttpUtils.getInstance().getNewCilianService().getShopList(productCategoryId, productServiceId, pageNo, sortItemSymbol, lng, lat, recommended, "asc", stressAddress, isJingxuan).http(new OnHttpListener<BianminShopListBean>() {
            @Override
            public void onSuccess(HttpBean<BianminShopListBean> httpBean) {
                hideLoad();
                // A missing body leaves the list empty without any message.
                if (httpBean.getData() == null || httpBean.getData().getObjs() == null) {
                    return;
                }
                shopList.addAll(httpBean.getData().getObjs());
                shopAdapter.notifyDataSetChanged();
                if (shopList.size() < 1) {
                    T.show(_act, "未查询到相关数据");
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                hideLoad();
                T.show(_act, "获取数据异常");
            }
        });
    }

    /**
     * Requests the page after pageNo with the current filters and appends it. An empty page shows
     * "no more data", and pageNo is not stepped back after an empty page or a failure, so the next
     * pull-up asks for the page after that.
     */
    void loadMoreList() {
        showLoad();
        pageNo += 1;
        HttpUtils.getInstance().getNewCilianService().getShopList(productCategoryId, productServiceId, pageNo, sortItemSymbol, lng, lat, recommended, "asc", stressAddress, isJingxuan).http(new OnHttpListener<BianminShopListBean>() {
            @Override
            public void onSuccess(HttpBean<BianminShopListBean> httpBean) {
                hideLoad();
                if (httpBean.getData() == null || httpBean.getData().getObjs() == null) {
                    return;
                }
                if (httpBean.getData().getObjs().size() > 0) {
                    shopList.addAll(httpBean.getData().getObjs());
                    shopAdapter.notifyDataSetChanged();
                } else {
                    T.show(_act, R.string.no_more_data);
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                hideLoad();
                T.show(_act, "获取数据异常");
            }
        });
    }
}

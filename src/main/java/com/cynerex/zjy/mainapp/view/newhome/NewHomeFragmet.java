/*
 * Builds the home screen. `createView` wires the widgets once, then `initData` starts independent
 * HTTP requests that fill the category list and its tabs, a four-column services grid, the top
 * picture and, for logged-in users, the `ll_zw` block. Pull-to-refresh reruns `initData` after 500
 * ms, so `initData` first removes the rows and tabs left by the previous load. The category
 * `RecyclerView` and the `TabLayout` follow each other both ways: scrolling the list selects the
 * tab of the first visible row, and tapping a tab scrolls the list. The shared `isScroll` flag
 * stops each side from driving the other. A `LoginStateEvent` reruns the `ll_zw` check.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.Manifest;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.bean.GovAdsBean;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.NewHomeBanner;
import com.cynerex.bean.NewHomeCategorysBean;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.hwsan.HwSanUtils;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtlibrary.utils.WhiteListUtils;
import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.jyrmtlibrary.widget.WrapContentLinearLayoutManager;
import com.cynerex.jyrmtlibrary.widget.govnews.NewGovNoticeView;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.score.ScoreMainActivity;
import com.cynerex.zjy.mainapp.utils.GlideUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.home.HomeBanner2Utils;
import com.cynerex.zjy.mainapp.view.home.HomeBannerUtils;
import com.cynerex.zjy.mainapp.view.home.HomeNewsUtils;
import com.cynerex.zjy.mainapp.view.newhome.viewutils.NewHomeQueryTitleUtils;
import com.cynerex.zjy.mainapp.view.user.WalletActivity;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class NewHomeFragmet extends BaseFragment {

    @BindView(R.id.rv_new_home)
    RecyclerView rv_category;
    @BindView(R.id.newhome_banner_indicator2)
    BounceIndicator banner_indicator2;
    @BindView(R.id.newhome_banner2)
    BannerViewPager banner2;
    @BindView(R.id.sdv_home_top)
    ImageView iv_top_pic;
    @BindView(R.id.popular_services_gridview_box)
    public View popular_services_gridview_box;
    @BindView(R.id.title_content)
    public View titleViwe;
    @BindView(R.id.rl_tab_container)
    RelativeLayout rl_tab_container;
    @BindView(R.id.popular_services_gridview)
    public RecyclerView popular_services_gridview;
    @BindView(R.id.srl_new_home)
    MyRefreshLayout srl;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.notice_view)
    public NewGovNoticeView home_hotnews;
    @BindView(R.id.layout_declare_banner)
    public View layoutDeclareBanner;
    @BindView(R.id.iv_new_home_add)
    public ImageView iv_add;
    @BindView(R.id.newhome_tablayout)
    TabLayout tablayout;
    @BindView(R.id.abl_AppBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_home_zw)
    RelativeLayout ll_zw;
    @BindView(R.id.sdv_home_zw)
    SimpleDraweeView sdv_zw;
    /**
     * Assigned only in the main-category callback, which builds a fresh adapter on each response
     * and sets it on the grid.
     */
    public NewHomeGovAdapter popular_services_adapter;
    /**
     * Shared by the list and the tab listener. Both `findFirstVisibleItemPosition` and
     * `scrollToPositionWithOffset` are called on this `LinearLayoutManager`.
     */
    LinearLayoutManager rv_manger;
    @BindView(R.id.rl_newhome_banner2)
    RelativeLayout rl_banner2;
    public List<GovServiceBean> popularServicesList = new ArrayList<>();
    /**
     * Backing list of `NewHomeCategoryAdapter`. It is cleared and refilled in place, never
     * reassigned, so the adapter always reads this same instance.
     */
    List<NewHomeCategorysBean> data = new ArrayList<>();
    /**
     * Reassigned to the result of `ListUtils.limit(selfData, 8)` after each main-category
     * response, and the grid adapter is built on that result.
     */
    List<GovServiceBean> selfData = new ArrayList<>();
    NewHomeCategoryAdapter adapter;
    public HomeBannerUtils declareBannerUtils;
    public HomeNewsUtils homeNewsUtils;
    public NewHomeQueryTitleUtils queryTitleUtils;
    HomeBanner2Utils homeBanner2Utils;


    /**
     * Opens the wallet without a login check, unlike the score and card handlers below.
     */
    @OnClick(R.id.ll_newhome_wallet)
    public void toMyWallet() {
        toAct(WalletActivity.class);
    }

    /**
     * Asks for the camera permission listed in `PERMISSIONS_STORAGE` before opening the ZXing
     * scanner through `HwSanUtils`. If the permission is refused, a toast is shown and no scanner
     * opens.
     */
    @OnClick(R.id.ll_newhome_erweima)
    public void toZx() {

        PermissionApi.doWithPermissionCheck(_act, PERMISSIONS_STORAGE,
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        HwSanUtils.openZxing(_act);
                    }

                    @Override
                    public void onFailure() {
                        T.show(_act, "此功能需要您授权，否则将不能正常使用");
                    }
                });
    }

    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA};
    public static int REQUEST_CODE_SCAN = 0x854;
    public PermissionUtils permissionUtils;


    /**
     * Logged-out users go to `LoginActivity` instead of the score screen.
     */
    @OnClick(R.id.ll_newhome_score)
    public void toScoreActivity() {
        if (LoginManager.checkLoginState()) {
            toAct(ScoreMainActivity.class);
        } else {
            toAct(LoginActivity.class);
        }
    }


    //卡券
    @OnClick(R.id.ll_newhome_card)
    public void toCardActivity() {
        if (LoginManager.checkLoginState()) {
            toAct(CardMainActivity.class);
        } else {
            toAct(LoginActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_newhome;
    }


    /**
     * Registers for EventBus first so that `updateShowFragment` receives login events. `initView`
     * must run before `initData`, because `initData` notifies the adapter and relies on the
     * listeners set up there.
     */
    @Override
    public void createView() {
        setEventBus(true);
        tUtils.show();
        ViewUtils.setAndroidNativeLightStatusBar(
                _act, false);
        initView();
        initData();
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden and `initData` rerun only after a 500 ms delay posted
                // through xUtils' task controller.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                        initData();
                    }
                }, 500);
            }
        });

    }

    /**
     * Runs once per `createView`. It wires the add button, the category list, the grid, the app
     * bar offset listener and the scroll-to-tab sync, then loads the white list. Refreshes do not
     * repeat any of this.
     */
    private void initView() {
        iv_add.setOnClickListener(view -> {
            NewHomeSelectPopWindow newHomeSelectPopWindow = new NewHomeSelectPopWindow(_act);
            newHomeSelectPopWindow.showAtBottom(iv_add);
        });
        rv_manger = new WrapContentLinearLayoutManager(_act);
        adapter = new NewHomeCategoryAdapter(_act, data);
        rv_category.setLayoutManager(rv_manger);
        rv_category.setAdapter(adapter);
        // The container never shrinks below the status bar height plus 105 dp.
        rl_tab_container.setMinimumHeight(VideoUtils.getStatusBarHeight(_act) + DisplayUtil.dp2px(_act, 105));
        popular_services_gridview.setLayoutManager(new GridLayoutManager(_act, 4));
        popular_services_gridview.setAdapter(popular_services_adapter);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset `i` is 0 while the app bar is fully expanded and negative once it scrolls
                // up. Pull-to-refresh is enabled only at 0, and the title turns opaque as soon as
                // the bar starts to collapse.
                if (i < 0) {
                    // 下向上滑动
                    titleViwe.setBackgroundResource(R.color.colorPrimary);
                    srl.setEnabled(false);
                } else {
                    titleViwe.setBackgroundResource(R.color.transparent);
                    srl.setEnabled(true);
                }
            }
        });
        rv_category.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is `SCROLL_STATE_IDLE`; dragging or settling marks the movement as
                // driven by the list itself.
                if (newState == 0) {
                    isScroll = false;
                } else {
                    isScroll = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Selects the tab of the first visible row only while the list itself moves.
                // Because `isScroll` is then true, the tab listener does not scroll the list back.
                // Any exception, such as a null tab for position -1, is ignored.
                if (isScroll) {
                    try {
                        int posFirstVisibleItem = rv_manger.findFirstVisibleItemPosition();
                        tablayout.getTabAt(posFirstVisibleItem).select();
                    } catch (Exception e) {

                    }
                }
            }
        });
        WhiteListUtils.initWhiteList();

    }

    /**
     * True while the category list is dragging or settling. The tab listener reads it to tell a
     * user's tap from a selection made by the scroll listener.
     */
    boolean isScroll = false;

    /**
     * Called from `createView` and on every refresh. It rebuilds the title, banner and news
     * helpers and empties the categories and tabs. It then starts three requests, four when logged
     * in. Their callbacks may complete in any order, and each one writes only to its own views.
     */
    private void initData() {

        queryTitleUtils = new NewHomeQueryTitleUtils(titleViwe, _act);
        queryTitleUtils.initWeather();
        // category_size is the number of rows the adapter currently shows, and 0 on the first
        // call. For example, 6 earlier categories gives removal notices for positions 0 to 5, sent
        // before the list is emptied.
        adapter.notifyItemRangeRemoved(0, category_size);
        data.clear();
        // Reset straight after the removal notice. A refresh whose category request fails or comes
        // back empty therefore does not announce the same rows as removed again.
        category_size = 0;
        tablayout.removeAllTabs();
        declareBannerUtils = new HomeBannerUtils(layoutDeclareBanner);
        homeBanner2Utils = new HomeBanner2Utils(rl_banner2);
        homeNewsUtils = new HomeNewsUtils(home_hotnews, _act);
        homeNewsUtils.initData();
        homeBanner2Utils.updateDeclare();
        declareBannerUtils.updateDeclare(false);
        HttpUtils.getInstance().getGovApiServer().getNewHomeCategorys(false).http(new OnHttpListener<List<NewHomeCategorysBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeCategorysBean>> httpBean) {
                // A null or empty list leaves both the list and the tabs empty. Tab `i` lines up
                // with adapter row `i` because both are built from `data` in the same order.
                if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                    data.addAll(httpBean.getData());
                    showTab();
                    // Recorded for the next `initData`. For example, 4 categories here lead to
                    // `notifyItemRangeRemoved(0, 4)` on refresh.
                    category_size = data.size();
                    adapter.notifyItemRangeInserted(0, data.size());
                }
            }

            @Override
            public void onFailure(HttpBean<List<NewHomeCategorysBean>> httpBean) {

            }
        });
        HttpUtils.getInstance().getGovApiServer().geMainCategoryList().http(new OnHttpListener<List<GovServiceBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceBean>> httpBean) {
                // Cleared even when the payload is null, so a null response leaves the grid with
                // an empty adapter.
                selfData.clear();
                if (httpBean.getData() != null) {
                    selfData.addAll(httpBean.getData());
                }
                selfData = ListUtils.limit(selfData, 8);
                popular_services_adapter = new NewHomeGovAdapter(_act, selfData);
                // Each response sets a new layout manager and adapter instead of notifying the
                // existing adapter.
                popular_services_gridview.setLayoutManager(new GridLayoutManager(_act, 4));
                popular_services_gridview.setAdapter(popular_services_adapter);
            }

            @Override
            public void onFailure(HttpBean<List<GovServiceBean>> httpBean) {

            }
        });

        HttpUtils.getInstance().getGovApiServer().getHomeBanner().http(new OnHttpListener<List<NewHomeBanner>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeBanner>> httpBean) {
                // Only the first banner is used: its image fills `iv_top_pic`, its url handles the
                // click, and its subtitle switches grayscale. If the list, the item or the image
                // is missing, the bundled `bg_home_top` is shown instead.
                if (httpBean.getData() != null && !httpBean.getData().isEmpty() && httpBean.getData().get(0) != null && httpBean.getData().get(0).getImg() != null) {
                    // Any exception raised here is ignored, such as `getActivity()` returning null
                    // after the fragment is detached.
                    try {
                        Glide.with(_act)
                                .load(httpBean.getData()
                                        .get(0)
                                        .getImg())
                                .apply(GlideUtils.getHomeBannerOptionm(iv_top_pic))
                                .into(iv_top_pic);
                        iv_top_pic.setOnClickListener(view -> {
                            Router.codeJump(httpBean.getData()
                                    .get(0)
                                    .getUrl(), _act);
                        });
                        // A subtitle of "1" renders the whole activity window in grayscale. A
                        // zero-saturation colour matrix is drawn through a hardware layer on the
                        // decor view. Any other subtitle removes that layer.
                        if ("1".equals(httpBean.getData().get(0).getSubtitle())) {
                            Paint paint = new Paint();
                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0.0f);
                            paint.setColorFilter(new ColorMatrixColorFilter(cm));
                            getActivity().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                        } else {
                            getActivity().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    Glide.with(_act)
                            .load(R.mipmap.bg_home_top)
                            .into(iv_top_pic);
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // A failed request shows the same bundled picture as an empty response.
                Glide.with(_act)
                        .load(R.mipmap.bg_home_top)
                        .into(iv_top_pic);
            }
        });

        // User info is fetched again and saved before `checkZw` runs, because `checkZw` reads
        // `getIsGovAffair` from the stored info. Logged-out users get `ll_zw` hidden immediately.
        if (LoginManager.checkLoginState()) {
            //重新获取用户信息，是否刷新政务资源
            HttpUtils.getInstance()
                    .getSiteappApiServer()
                    .findUserInfoById()
                    .http(new OnHttpListener<UserInfo>() {
                        @Override
                        public void onSuccess(HttpBean<UserInfo> httpBean) {
                            LoginManager.saveUserInfo(httpBean.getData());
                            checkZw();
                        }

                        @Override
                        public void onFailure(HttpBean<UserInfo> httpBean) {

                        }
                    });

        } else {
            ll_zw.setVisibility(View.GONE);
        }
    }

    /**
     * Shows `ll_zw` only when the stored user has `getIsGovAffair() == 1` and `getHomeZwInfo`
     * returns at least one item. The first item's image fills `sdv_zw` and its url is opened on
     * click. A failed request leaves the block unchanged.
     */
    private void checkZw() {
        if (LoginManager.getUserInfo() != null && LoginManager.getUserInfo().getIsGovAffair() == 1) {
            HttpUtils.getInstance()
                    .getGovApiServer()
                    .getHomeZwInfo()
                    .http(new OnHttpListener<List<GovAdsBean>>() {
                        @Override
                        public void onSuccess(HttpBean<List<GovAdsBean>> httpBean) {
                            if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                                GovAdsBean govAdsBean = httpBean.getData().get(0);
                                sdv_zw.setImageURI(govAdsBean.getImg());
                                ll_zw.setVisibility(View.VISIBLE);
                                ll_zw.setOnClickListener(view -> {
                                    // Login is checked again at click time, since the state may
                                    // have changed after the block was shown.
                                    if (LoginManager.checkLoginState()) {
                                        Router.codeJump(govAdsBean.getUrl(), _act);
                                    } else {
                                        toAct(LoginActivity.class);
                                    }

                                });
                            } else {
                                ll_zw.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(HttpBean httpBean) {

                        }
                    });
        } else {
            ll_zw.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread for each `LoginStateEvent`. It uses the stored user info without
     * fetching it again, so the result depends on what `LoginManager.getUserInfo` holds at that
     * moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(LoginStateEvent event) {
        checkZw();
    }

    /**
     * Number of rows last inserted into the category adapter; it stays 0 until a non-empty
     * category response arrives.
     */
    int category_size = 0;

    /**
     * Adds one tab per category, in `data` order, labelled with `getCategoryName`, and sets the
     * tab listener again on every call. Tapping tab `i` puts row `i` at the top with offset 0, but
     * only while `isScroll` is false, so a tap does not fight a scroll in progress.
     */
    private void showTab() {
        tablayout.removeAllTabs();
        for (int i = 0; i < data.size(); i++) {
            TabLayout.Tab tab = tablayout.newTab();
            tab.setText(data.get(i).getCategoryName());
            tablayout.addTab(tab);
        }
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (!isScroll) {
                    rv_manger.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}

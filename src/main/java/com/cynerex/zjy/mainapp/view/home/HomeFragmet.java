/*
 * Builds the home screen by binding its views, handing the weather title, two banners, the
 * hot-news marquee and the category box to helper objects, and filling the common-services grid
 * itself. createView creates the helpers, posts one initial load of every section, and registers a
 * pull-to-refresh callback that repeats the same loads. The grid is backed by popularServicesList,
 * which the fragment and HomePopularAdapter both use; queryPopularServicesGridview empties it,
 * fetches the services and appends an add tile at the end. Type 1 login events and custom-service
 * updates arriving over EventBus re-run that query.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.GovServiceBean;
import com.cynerex.event.CustomUpdateEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.jyrmtlibrary.utils.WhiteListUtils;
import com.cynerex.jyrmtlibrary.widget.govnews.NewGovNoticeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.utils.QueryTitleUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.home.custom.CustomActivity;
import com.cynerex.zjy.mainapp.view.user.feedback.FeedbackActivity;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class HomeFragmet extends BaseFragment {
    @BindView(R.id.base_refresh)
    public RefreshRelativeLayout mRefreshLatyout;
    @BindView(R.id.title_content)
    public View titleViwe;//标题
    @BindView(R.id.layout_gov_banner)
    public View mLayoutLiveBanner;//政要轮播图
    @BindView(R.id.layout_declare_banner)
    public View layoutDeclareBanner;//报建轮播图
    @BindView(R.id.popular_services_gridview)
    public GridView popular_services_gridview;//常用服务
    @BindView(R.id.popular_services_gridview_box)
    public View popular_services_gridview_box;
    /**
     * Data for the services grid; the adapter gets this list at setup and again through setData
     * after each reload, because the query reassigns the field.
     */
    public List<GovServiceBean> popularServicesList = new ArrayList<>();
    @BindView(R.id.home_hotnews)
    public NewGovNoticeView home_hotnews;//热点动态
    @BindView(R.id.category_box)
    public LinearLayout category_box;//自定义分类
    public QueryTitleUtils queryTitleUtils;
    public HomeBannerUtils declareBannerUtils;
    public HomeBannerUtils homeBannerUtils;
    public HomeNewsUtils homeNewsUtils;
    public HomeCategoryUtils homeCategoryUtils;
    public HomePopularAdapter popular_services_adapter;

    @Override
    public void createView() {
        tUtils.show();
        L.i("加载首页---->");
        setTitleScroll();
        setEventBus(true);
        // The helpers are created before any load is posted, because both the refresh callback and
        // the initial task call into them.
        queryTitleUtils = new QueryTitleUtils(titleViwe, _act);
        homeBannerUtils = new HomeBannerUtils(mLayoutLiveBanner);
        declareBannerUtils = new HomeBannerUtils(layoutDeclareBanner);
        // Must run before any queryPopularServicesGridview call, which uses
        // popular_services_adapter.
        initPopularServicesGridview();
        homeCategoryUtils = new HomeCategoryUtils(category_box);
        homeNewsUtils = new HomeNewsUtils(home_hotnews, _act);
        mRefreshLatyout.addPositiveRefreshListener(() -> {
            // After 200 ms the refresh indicator is closed first and the reloads are only started,
            // so the spinner does not wait for the requests; the null check covers the layout
            // having been unbound in the meantime.
            x.task().postDelayed(() -> {
                if (mRefreshLatyout != null)
                    mRefreshLatyout.positiveRefreshComplete();
                queryTitleUtils.initWeather();
                // Refreshes pass false to the banner and category loaders, where the initial load
                // passes true.
                homeBannerUtils.updateHomeBanner(false);
                declareBannerUtils.updateDeclare(false);
                queryPopularServicesGridview();
                homeNewsUtils.initData();
                homeCategoryUtils.initData(false);
                WhiteListUtils.initWhiteList();
            }, 200);

        });
        // Posted rather than run inline, so the first load starts after createView has finished
        // its setup.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                queryTitleUtils.initWeather();
                homeBannerUtils.updateHomeBanner(true);
                declareBannerUtils.updateDeclare(true);
                queryPopularServicesGridview();
                homeNewsUtils.initData();
                homeCategoryUtils.initData(true);
                WhiteListUtils.initWhiteList();
            }
        });


    }


    @OnClick({R.id.call_tel_img, R.id.call_tel_text})
    public void callTel() {
        JumpPageUtils.call(getString(R.string.settings_about_us_tel));
    }

    @OnClick({R.id.home_jyfk_img, R.id.home_jyfk_text})
    public void jyfk() {
        // Feedback opens only when doLoginIfNot returns true.
        if (doLoginIfNot()) toAct(FeedbackActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_home;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /****************************** 更新用户登录状态 ***************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(LoginStateEvent stateEvent) {
        // Only type 1 reloads the grid; other login-state types are ignored here.
        if (stateEvent.getType() == 1) {
            queryPopularServicesGridview();
        }

    }

    /********************************* 自定义修改 *****************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCustomEvent(CustomUpdateEvent updateEvent) {
        queryPopularServicesGridview();
    }

    /************** 【首页常用服务】列表 ****************/
    public void initPopularServicesGridview() {
        popular_services_gridview.setNumColumns(4);
        popular_services_gridview.setGravity(Gravity.CENTER);
        popular_services_adapter = new HomePopularAdapter(_this, popularServicesList);
        popular_services_gridview.setAdapter(popular_services_adapter);
        popular_services_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GovServiceBean bean = (GovServiceBean) parent.getItemAtPosition(position);
                if (bean == null) return;
                // The add tile is recognised only by its local icon id, set in
                // queryPopularServicesGridview; it needs login and opens CustomActivity instead of
                // going through Router.
                if (bean.retIdImg != null && bean.retIdImg == R.mipmap.icon_home_custom_add) {
                    if (doLoginIfNot()) toAct(CustomActivity.class);
                    return;
                }
                Router.route(_this, bean);
            }
        });
    }

    /****************************** 【首页常用服务】 ***************************************************/
    public void queryPopularServicesGridview() {
        // Clearing and re-setting first empties the grid while the request runs.
        popularServicesList.clear();
        popular_services_adapter.setData(popularServicesList);
        showLoad();
        HttpUtils.getInstance().getGovApiServer().homeCustom().http(new OnHttpListener<List<GovServiceBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceBean>> bean) {
                hideLoad();
                // Server items are appended to the emptied list, then the field is replaced by the
                // result of ListUtils.limit with 7, and the add tile is appended to that result.
                popularServicesList.addAll(bean.getData());
                popularServicesList = ListUtils.limit(popularServicesList, 7);
                // Last tile titled 更多 has no server data, only retIdImg, which the adapter shows
                // as a local image and the click listener checks.
                GovServiceBean addBean = new GovServiceBean();
                addBean.setTitle("更多");
                addBean.retIdImg = R.mipmap.icon_home_custom_add;
                popularServicesList.add(addBean);
                popular_services_adapter.setData(popularServicesList);
                popular_services_gridview_box.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(HttpBean<List<GovServiceBean>> bean) {
                hideLoad();
                // The box is hidden with INVISIBLE, not GONE, so it keeps its space in the layout.
                popular_services_gridview_box.setVisibility(View.INVISIBLE);
            }
        });
    }
}

/*
 * Builds a life-service screen from four gov API requests: a custom popular-services grid, the
 * banner through LifeServiceBannerUtils, a single-category "three" grid and a two-column zhoubian
 * list. createView attaches the banner helper to rl_banner2 and calls initData, which starts all
 * four requests; pull-to-refresh reruns initData after a 200 ms delay. Most success callbacks
 * first check one bound view for null and return, so a response that arrives after the fields are
 * cleared does nothing. Sections hide themselves when their data are missing. A CustomUpdateEvent
 * reruns only the popular-services query.
 */
package com.cynerex.zjy.mainapp.view.life.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cynerex.bean.GovServiceBean;
import com.cynerex.event.CustomUpdateEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.home.HomePopularAdapter;
import com.cynerex.zjy.mainapp.view.home.custom.CustomActivity;
import com.cynerex.zjy.mainapp.view.newhome.LifeCategoryDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class LifeServiceFragment extends BaseFragment {


    @BindView(R.id.rl_newhome_banner2)
    RelativeLayout rl_banner2;
    @BindView(R.id.newhome_banner2)
    BannerViewPager banner2;
    @BindView(R.id.newhome_banner_indicator2)
    BounceIndicator banner_indicator2;
    /**
     * onResume calls startBanner on this without a null check, so createView must have run first.
     */
    LifeServiceBannerUtils bannerUtils;

    @BindView(R.id.popular_services_gridview_box)
    public View popular_services_gridview_box;
    @BindView(R.id.popular_services_gridview)
    public GridView popular_services_gridview;
    public HomePopularAdapter popular_services_adapter;
    /**
     * Handed to the first adapter at construction; each successful query later reassigns it to a
     * limited copy and passes that copy through setData.
     */
    public List<GovServiceBean> popularServicesList = new ArrayList<>();
    /**
     * Holds the services from the latest response, without the add entry, and is sent to
     * CustomActivity.
     */
    List<GovServiceBean> userData = new ArrayList<>();

    @BindView(R.id.rrl_life_service)
    MyRefreshLayout rrl;
    @Override
    public void createView() {
        setEventBus(true);
        // The helper must exist before initData, because initData calls bannerUtils.updateDeclare.
        bannerUtils=new LifeServiceBannerUtils(rl_banner2);
        initData();
        rrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after 200 ms, before the reload, not when the requests
                // finish. The null check covers the view being cleared while the post was waiting.
                x.task().postDelayed(()->{
                    if (rrl == null) {
                        return;
                    }
                    rrl.setRefreshing(false);
                    initData();
                },200);
            }
        });



    }

    /**
     * The grid setup runs before its query so the adapter exists when the response calls setData.
     * Each refresh builds a new HomePopularAdapter over the current popularServicesList.
     */
    private void initData() {
        initPopularServicesGridview();
        queryPopularServicesGridview();
        bannerUtils.updateDeclare();
        initThreeView();
        initZhoubianData();
    }

    @BindView(R.id.gv_zhoubian)
    RecyclerView gv_zhoubian;
    @BindView(R.id.rl_life_service_zhoubian)
    LinearLayout ll_zhoubian;
    /**
     * Only the first element's inner list is shown. On failure nothing changes, so the section
     * keeps its previous state.
     */
    private void initZhoubianData() {
        HttpUtils.getInstance().getGovApiServer().zhoubianList().http(new OnHttpListener<List<GovServiceBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceBean>> model) {
                if (ll_zhoubian == null) {
                    return;
                }
                List<GovServiceBean> datas = model.getData();
                // The section is hidden when there is no element or the first element's list is
                // null. An empty list is not checked here, so it still shows an empty section.
                if (datas == null || datas.size() < 1 || datas.get(0).getList() == null) {
                    ll_zhoubian.setVisibility(View.GONE);
                    return;
                }
                ll_zhoubian.setVisibility(View.VISIBLE);
                List<GovServiceBean> list = datas.get(0).getList();
                LifeServiceZhoubianAdapter adapter = new LifeServiceZhoubianAdapter(list, _act);
                // A new two-column layout manager and adapter are set on each success.
                gv_zhoubian.setLayoutManager(new GridLayoutManager(_act, 2));
                gv_zhoubian.setAdapter(adapter);
            }

            @Override
            public void onFailure(HttpBean<List<GovServiceBean>> model) {

            }
        });
    }

    @BindView(R.id.gv_three_content)
    GridView gv_three;
    @BindView(R.id.rl_life_service_three_item)
    LinearLayout ll_three;
    @BindView(R.id.tv_three_title)
    TextView tv_three;
    @BindView(R.id.tv_life_more)
    TextView tv_3_more;

    private void initThreeView() {
        HttpUtils.getInstance().getGovApiServer().lifeServiceOneThing().http(new OnHttpListener<List<GovServiceBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceBean>> model) {
                if (ll_three == null) {
                    return;
                }
                List<GovServiceBean> datas = model.getData();
                // The checks short-circuit in order, so get(0) and getList() run only after the
                // earlier checks pass.
                if (datas == null || datas.size() < 1 || datas.get(0) == null || datas.get(0).getList() == null || datas.get(0).getList().size() < 1) {
                    ll_three.setVisibility(View.GONE);
                    return;
                }
                ll_three.setVisibility(View.VISIBLE);
                tv_three.setText(datas.get(0).getCategoryName());
                // The click handler indexes this same trimmed list, so a grid position maps to the
                // item drawn there.
                List<GovServiceBean> finalList = ListUtils.limit(datas.get(0).getList(),3);
                LifeServiceThreeAdapter adapter=new LifeServiceThreeAdapter(finalList,_act);
                gv_three.setAdapter(adapter);
                gv_three.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Router.route(_act,finalList.get(position));
                    }
                });

                // An empty or null link hides "more" with INVISIBLE, which keeps its space in the
                // layout.
                if(TextUtils.isEmpty(datas.get(0).getLink())){
                    tv_3_more.setVisibility(View.INVISIBLE);
                }else{
                    tv_3_more.setVisibility(View.VISIBLE);
                }
                tv_3_more.setOnClickListener(v -> {
                    Intent intent = new Intent(_act,LifeCategoryDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the whole first category bean under the key
                    // "data".
                    bundle.putSerializable("data",(Serializable) datas.get(0));
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
            }

            @Override
            public void onFailure(HttpBean<List<GovServiceBean>> model) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life_service;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is restarted every time the fragment resumes.
        bannerUtils.startBanner();
    }

    public void initPopularServicesGridview() {

        // With seven services plus the add entry appended by the query, the grid fills two rows of
        // four.
        popular_services_gridview.setNumColumns(4);
        popular_services_gridview.setGravity(Gravity.CENTER);
        popular_services_adapter = new HomePopularAdapter(_this, popularServicesList);
        popular_services_gridview.setAdapter(popular_services_adapter);

        popular_services_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GovServiceBean bean = (GovServiceBean) parent.getItemAtPosition(position);
                if (bean == null) {
                    return;
                }

                // The add entry is recognised by its icon resource id. retIdImg is a boxed value,
                // so the null check stops an unboxing failure on ordinary entries. The add entry
                // never reaches Router.
                if (bean.retIdImg!=null && bean.retIdImg == R.mipmap.icon_home_custom_add) {
                    // CustomActivity opens only when doLoginIfNot() returns true.
                    if (doLoginIfNot()) {
                        Intent intent = new Intent(_act, CustomActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) userData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    return;
                }
                Router.route(_this, bean);

            }
        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCustomEvent(CustomUpdateEvent event) {
        queryPopularServicesGridview();
    }

    public void queryPopularServicesGridview() {
        HttpUtils.getInstance().getGovApiServer().lifeServiceCustom().http(new OnHttpListener<List<GovServiceBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceBean>> bean) {
                // hideLoad runs on both outcomes, before the view null check.
                hideLoad();
                if (popular_services_gridview_box == null) {
                    return;
                }
                // Cleared when the response arrives, so each response replaces the previous one.
                popularServicesList.clear();
                popularServicesList.addAll(bean.getData());
                // The field now points to a new list, so setData is what gives the adapter the
                // fresh items.
                popularServicesList = ListUtils.limit(popularServicesList, 7);
                // userData is taken from the raw response, not from popularServicesList, so it
                // never contains the add entry.
                userData = ListUtils.limit(bean.getData(), 7);
                // The add entry is appended after trimming, so it is always the last cell.
                GovServiceBean addBean = new GovServiceBean();
                addBean.setTitle("全部分类");
                addBean.retIdImg = R.mipmap.icon_home_custom_add;
                popularServicesList.add(addBean);
                popular_services_adapter.setData(popularServicesList);
                popular_services_gridview_box.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(HttpBean<List<GovServiceBean>> model) {
                // Failure uses INVISIBLE, which keeps the grid's space, whereas the other sections
                // use GONE.
                hideLoad();
                if (popular_services_gridview_box != null) {
                    popular_services_gridview_box.setVisibility(View.INVISIBLE);
                }
            }
        });
    }



}

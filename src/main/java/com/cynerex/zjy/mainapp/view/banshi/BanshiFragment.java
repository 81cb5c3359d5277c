/*
 * Shows the government-service page: a weather title bar, a four-column grid of popular services
 * and a vertical list of more services, with both sections filled from one request. createView
 * sizes the top spacer to the status bar and builds both adapters over the fragment's two lists.
 * It then runs the weather and service queries, and swipe-to-refresh runs them again.
 * quertHotService fills popularServicesList from the first category of the response and
 * banshiServicesList from the second. A grid click opens the custom-services screen for the add
 * tile after a login check, and routes any other service.
 */
package com.cynerex.zjy.mainapp.view.banshi;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.NewHomeCategorysChildBean;
import com.cynerex.event.CustomUpdateEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.utils.QueryTitleUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.home.HomePopularAdapter;
import com.cynerex.zjy.mainapp.view.home.custom.CustomActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class BanshiFragment extends BaseFragment {
    @BindView(R.id.server_title_content)
    public View titleViwe;

    @BindView(R.id.banshi_services_gridview)
    public GridView popular_services_gridview;

    @BindView(R.id.rv_hot_service)
    RecyclerView rv_service;

    @BindView(R.id.base_refresh)
    public SwipeRefreshLayout mRefreshLatyout;

    @BindView(R.id.view_news_top)
    View view_top;

    public QueryTitleUtils queryTitleUtils;

    /**
     * Both lists are handed to the adapters in initGridAndList, and quertHotService clears and
     * refills them in place.
     */
    public List<GovServiceBean> popularServicesList = new ArrayList<>();
    public List<GovServiceBean> banshiServicesList = new ArrayList<>();

    public HomePopularAdapter popular_services_adapter;
    BanshiFragAdapter banshiFragAdapter;

    @Override
    public void createView() {
        // Gives the top spacer the status bar's height so the content starts below the status bar.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(getActivity())));
        setEventBus(true);
        queryTitleUtils = new QueryTitleUtils(titleViwe, _act);
        // The adapters must exist before the first query, because onSuccess calls into both of
        // them.
        initGridAndList();
        mRefreshLatyout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the refresh indicator after 200 ms, whether or not the request has
                // finished.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLatyout.setRefreshing(false);
                    }
                }, 200);
                queryTitleUtils.initWeather();
                quertHotService();
            }
        });

        // The initial load makes the same two calls as the refresh listener.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                queryTitleUtils.initWeather();
                quertHotService();
            }
        });
    }

    void quertHotService() {
        HttpUtils.getInstance().getGovApiServer().getBanshiData().http(new OnHttpListener<List<NewHomeCategorysChildBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeCategorysChildBean>> entity) {
                // Both lists are emptied and both views updated first, so a response with fewer
                // than two categories leaves both sections empty.
                popularServicesList.clear();
                banshiServicesList.clear();
                popular_services_adapter.setData(popularServicesList);
                banshiFragAdapter.notifyDataSetChanged();

                // At least two categories are needed. Index 0 feeds the grid and index 1 feeds the
                // list, and any further entries are ignored. A null list in either category leaves
                // that section empty.
                if (entity.getData() != null && entity.getData().size() >= 2) {
                    if (entity.getData().get(0).getList() != null) {
                        popularServicesList.addAll(entity.getData().get(0).getList());
                        popular_services_adapter.setData(popularServicesList);
                    }
                    if (entity.getData().get(1).getList() != null) {
                        banshiServicesList.addAll(entity.getData().get(1).getList());
                        // Attaches a new adapter and a new layout manager over the same list
                        // instead of notifying the existing adapter.
                        banshiFragAdapter = new BanshiFragAdapter(_act, banshiServicesList);
                        rv_service.setLayoutManager(new LinearLayoutManager(_act));
                        rv_service.setAdapter(banshiFragAdapter);
                    }
                }
            }

            @Override
            public void onFailure(HttpBean<List<NewHomeCategorysChildBean>> entity) {

            }
        });
    }

    private void initGridAndList() {
        // With four columns, eight popular services fill two rows.
        popular_services_gridview.setNumColumns(4);
        popular_services_gridview.setGravity(Gravity.CENTER); // 设置GridView对齐方式;
        popular_services_adapter = new HomePopularAdapter(_this, popularServicesList);
        popular_services_gridview.setAdapter(popular_services_adapter);
        popular_services_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GovServiceBean rb = (GovServiceBean) parent.getItemAtPosition(position);

                if (rb == null) return;
                // The add tile is recognised by its retIdImg holding the custom-add icon resource.
                // CustomActivity opens only when doLoginIfNot returns true, and in both cases the
                // click ends here.
                if (rb.retIdImg != null && rb.retIdImg == R.mipmap.icon_home_custom_add) {
                    if (doLoginIfNot()) {
                        toAct(CustomActivity.class);
                    }
                    return;
                }

                Router.route(_this, rb);
            }
        });

        // Starts with an adapter over the still-empty list, which quertHotService may later
        // replace.
        banshiFragAdapter = new BanshiFragAdapter(_act, banshiServicesList);
        rv_service.setLayoutManager(new LinearLayoutManager(_act));
        rv_service.setAdapter(banshiFragAdapter);

    }


    /**
     * Runs on the main thread and takes no action when a CustomUpdateEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCustomEvent(CustomUpdateEvent customUpdateEvent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banshi;
    }
}

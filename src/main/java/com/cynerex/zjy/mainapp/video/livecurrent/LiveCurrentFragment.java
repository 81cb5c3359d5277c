/*
 * Shows the live tab: currently live streams in a banner, a cover slider, upcoming streams and a
 * paged replay list. One getCurrentList request fills all four sections, and each list the
 * response carries is routed to its own show method. Pull-down repeats that request, and pull-up
 * asks for the next replay page and appends it. The replay list, homeVideoBeans, is shared with
 * livedAdapter and is changed in place, and the page counter is shared by initData and
 * getMoreData.
 */
package com.cynerex.zjy.mainapp.video.livecurrent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.LiveBannerModel;
import com.cynerex.zjy.mainapp.video.bean.LiveCurrentBean;
import com.cynerex.zjy.mainapp.video.bean.LivingBannerModel;
import com.cynerex.zjy.mainapp.video.bean.SlideVideoBean;
import com.cynerex.zjy.mainapp.video.bean.VideoMainBean;
import com.cynerex.zjy.mainapp.video.livecurrent.adapter.LiveCurrentLivedAdapter;
import com.cynerex.zjy.mainapp.video.livecurrent.adapter.LiveCurrentLivingAdapter;
import com.cynerex.zjy.mainapp.video.livecurrent.adapter.LiveCurrentSoonAdapter;
import com.mbg.library.RefreshRelativeLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class LiveCurrentFragment extends BaseFragment {


    @BindView(R.id.rrl_live)
    RefreshRelativeLayout rrl;

    @BindView(R.id.rv_live_current_lived)
    RecyclerView rv_lived;
    @BindView(R.id.rl_living_banner)
    RelativeLayout rv_living;
    @BindView(R.id.rv_live_current_soon)
    RecyclerView rv_soon;
    @BindView(R.id.ll_live_current_soon)
    LinearLayout ll_soon;
    @BindView(R.id.ll_live_current_slide)
    LinearLayout ll_slide;
    @BindView(R.id.ll_live_lived)
    LinearLayout ll_lived;
    @BindView(R.id.layout_gov_banner)
    View mLayoutLiveBanner;

    /**
     * The upcoming and live-banner sections are rebuilt with new objects on each load, but
     * livedAdapter is created once and reads homeVideoBeans.
     */
    LiveCurrentLivedAdapter livedAdapter;
    LiveCurrentLivingAdapter livingAdapter;
    LiveCurrentSoonAdapter soonAdapter;
    /**
     * Backing list of livedAdapter. It is only cleared and refilled, never replaced, because the
     * adapter holds this exact instance.
     */
    List<HomeVideoBean> homeVideoBeans = new ArrayList<>();

    /**
     * Replay page number. initData resets it to 1, so the first pull-up requests page 2.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_current;
    }

    public VideoMainBean liveMainBean;
    private LiveBannerModel liveBannerModel;
    /**
     * Kept so onResume can restore the banner's scroll. It stays null until a non-empty live list
     * has been shown.
     */
    LivingBannerModel livingBannerModel;

    @Override
    public void createView() {
        // The adapter is attached before initData runs, so the first response already has an
        // adapter to notify.
        livedAdapter = new LiveCurrentLivedAdapter(getActivity(), homeVideoBeans);
        rv_lived.setLayoutManager(new LinearLayoutManager(_act));
        rv_lived.setAdapter(livedAdapter);
        initData();
        // The refresh indicators close after a fixed 200 ms on a delayed task, whether or not the
        // request has answered.
        rrl.addPositiveRefreshListener(() -> {
            initData();
            x.task().postDelayed(() -> rrl.positiveRefreshComplete(), 200);
        });
        rrl.addNegativeRefreshListener(() -> {
            getMoreData();
            x.task().postDelayed(() -> rrl.negativeRefreshComplete(), 200);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (livingBannerModel != null) {
            livingBannerModel.restoreScroll();
        }
    }

    private void initData() {
        page = 1;
        // The response has four lists. Any list that is null is skipped, so its section keeps
        // whatever it showed before.
        HttpUtils.getInstance().getVideoApiServer().getCurrentList("2").http(new OnHttpListener<LiveCurrentBean>() {
            @Override
            public void onSuccess(HttpBean<LiveCurrentBean> bean) {
                LiveCurrentBean data = bean.getData();
                // A null payload shows a toast and leaves every section unchanged. The later data
                // != null checks are always true at that point.
                if (data == null) {
                    T.show(_act, R.string.get_data_fail);
                    return;
                }
                if (data != null && data.getLivingList() != null) {
                    showLivingData(data.getLivingList());
                }
                if (data != null && data.getLivedList() != null) {
                    showLivedData(data.getLivedList());
                }
                if (data != null && data.getPreliveList() != null) {
                    showSoonData(data.getPreliveList());
                }
                if (data != null && data.getSlideList() != null) {
                    showSlideVideo(data.getSlideList());
                }
            }

            // A failed request changes nothing, so the previous content stays on screen.
            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }


    //显示正在直播的数据
    public void showLivingData(List<HomeVideoBean> data) {
        // An empty or missing list hides the banner container. Otherwise a new banner model
        // replaces the old one, which is also the one onResume restores.
        if (data == null || data.size() < 1) {
            rv_living.setVisibility(View.GONE);
        } else {
            rv_living.setVisibility(View.VISIBLE);
            livingBannerModel = new LivingBannerModel();
            livingBannerModel.initBanner(rv_living);
            // The click position indexes the list captured here, so banner position 0 opens
            // data.get(0).
            livingBannerModel.updateBanner(data, position -> JumpUtils.jump(data.get(position), _act));
        }
    }


    //显示未开播的数据
    public void showSoonData(List<HomeVideoBean> data) {
        // The title row and the list are hidden or shown together.
        if (data == null || data.size() < 1) {
            ll_soon.setVisibility(View.GONE);
            rv_soon.setVisibility(View.GONE);
        } else {
            rv_soon.setVisibility(View.VISIBLE);
            ll_soon.setVisibility(View.VISIBLE);
            // A new adapter is made for each response instead of updating the old one.
            soonAdapter = new LiveCurrentSoonAdapter(getActivity(), data);
            rv_soon.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_soon.setAdapter(soonAdapter);
        }
    }


    //显示已经直播完的视频
    public void showLivedData(List<HomeVideoBean> data) {
        // Clearing first means an empty response also empties the shown rows before the section is
        // hidden. data is not null-checked here, and the caller in initData passes only non-null
        // lists.
        homeVideoBeans.clear();
        if (data.size() < 1) {
            livedAdapter.notifyDataSetChanged();
            ll_lived.setVisibility(View.GONE);
            return;
        }
        // For example, a 10-item response leaves 10 rows, and a later 10-item page from
        // getMoreData makes 20.
        homeVideoBeans.addAll(data);
        livedAdapter.notifyDataSetChanged();
        ll_lived.setVisibility(View.VISIBLE);
    }

    public void showSlideVideo(List<SlideVideoBean> data) {
        if (data == null || data.size() < 1) {
            ll_slide.setVisibility(View.GONE);
        } else {
            ll_slide.setVisibility(View.VISIBLE);
            liveBannerModel = new LiveBannerModel();
            liveBannerModel.initBanner(mLayoutLiveBanner);
            // Each slide becomes its cover URL, in the same order, so banner position n matches
            // data.get(n) in the click handler. blockingGet returns at once because fromIterable
            // with map and toList, without a scheduler, runs synchronously on this thread.
            List<String> mViewList = Observable.fromIterable(data)
                    .map(SlideVideoBean::getCover)
                    .toList()
                    .blockingGet();
            liveBannerModel.updateBanner(mViewList, position -> JumpUtils.jump(data.get(position), getActivity()));
        }
    }

    public void getMoreData() {
        // page advances before the request. It steps back if the request fails, and stays advanced
        // if it returns nothing.
        page++;
        // Worked case: page 1 becomes 2 and page 2 is requested. On failure it goes back to 1. On
        // an empty reply it stays 2, so the next pull-up asks for page 3.
        HttpUtils.getInstance().getVideoApiServer().getHuiKanList(page).http(new OnHttpListener<List<HomeVideoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                if (bean.getData() == null || bean.getData().size() <= 0) {
                    T.show(_act, _act.getString(R.string.no_more_data));
                } else {
                    // The new page is appended to the shared list after the rows already shown.
                    homeVideoBeans.addAll(bean.getData());
                    livedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                page--;
                T.show(_act, _act.getString(R.string.get_data_fail));
            }
        });

    }

}

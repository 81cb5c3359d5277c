/*
 * Shows one category's live TV screen, with a slide banner on top and a two-column grid of
 * programs that can be pulled to refresh at both ends. createView builds LiveTvPresenter, whose
 * constructor already sends the first request. Results come back through the LiveTvContract.View
 * callbacks getSlides, getprogrames and getMoreData, and errors come back through getDataFail. A
 * pull from the top calls presenter.initData and a pull from the other end calls loadMore.
 * programData holds the same list the grid adapter shows, so later pages are appended to it in
 * place.
 */
package com.cynerex.zjy.mainapp.video.tv;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.ChildCategoryListBean;
import com.cynerex.zjy.mainapp.video.bean.LiveBannerModel;
import com.cynerex.zjy.mainapp.video.bean.ProgramListBean;
import com.cynerex.zjy.mainapp.video.bean.SlideVideoBean;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import io.reactivex.Observable;

import java.util.List;

import org.xutils.x;

/**
 * 直播
 */
public class LiveTVFragment extends BaseFragment implements LiveTvContract.View, IRefreshListener {

    @BindView(R.id.rrl_tv)
    RefreshRelativeLayout rrl;
    @BindView(R.id.rv_livetv)
    RecyclerView rv_tv;
    @BindView(R.id.ll_live_tv_slide)
    LinearLayout ll_banner;
    @BindView(R.id.iv_jy_news)
    ImageView iv_jy_news;

    LiveTvPresenter presenter;
    LiveTVProgameAdapter progameAdapter;
    /**
     * This is the same list instance that is handed to progameAdapter, so appending to it is what
     * makes new pages appear after notifyDataSetChanged.
     */
    List<ProgramListBean> programData;
    String categoryId;
    @BindView(R.id.layout_gov_banner)
    View mLayoutLiveBanner;
    private LiveBannerModel liveBannerModel;

    @Override
    public void createView() {
        // A fixed category id that the presenter sends with every request.
        categoryId = "4";
        if (categoryId == null) {
            T.show(getActivity(), "获取数据异常");
            return;
        }
        rrl.addRefreshListener(this);
        // Enables the negative pull, which onNegativeRefresh answers with loadMore.
        rrl.setNegativeEnable(true);
        // The constructor sends the first request itself, so the refresh listener is registered
        // before the presenter is built.
        presenter = new LiveTvPresenter(this, getActivity(), categoryId);

        iv_jy_news.setOnClickListener(v -> {
            Intent intent = new Intent(_act, NewsVideoActivity.class);
            intent.putExtra("resource_id", "115");
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livetv;
    }

    @Override
    public void getCategory(List<ChildCategoryListBean> categoryList) {
    }

    @Override
    public void getDataFail(String errorMsg) {
        T.show(getActivity(), errorMsg);
        // Both indicators are closed here because the failure can come from either initData or
        // loadMore.
        rrl.positiveRefreshComplete();
        rrl.negativeRefreshComplete();
    }

    @Override
    public void getSlides(List<SlideVideoBean> list) {
        // A null or empty slide list hides the whole banner container and does not touch
        // liveBannerModel.
        if (list == null || list.size() < 1) {
            ll_banner.setVisibility(View.GONE);
            return;
        }
        liveBannerModel = new LiveBannerModel();
        liveBannerModel.initBanner(mLayoutLiveBanner);

        // Collects each slide's cover into a list in the same order, so a banner position indexes
        // straight back into list. blockingGet returns at once here because fromIterable runs
        // without a scheduler.
        List<String> listSli = Observable.fromIterable(list)
                .map(bean -> bean.getCover())
                .toList()
                .blockingGet();

        liveBannerModel.updateBanner(listSli, position -> {
            SlideVideoBean bean = list.get(position);
            JumpUtils.jump(bean, getActivity());
        });
    }

    @Override
    public void getprogrames(List<ProgramListBean> list) {
        // A null or empty list leaves the previous grid and programData untouched, so a refresh
        // that returns nothing keeps the old programs on screen.
        if (list == null || list.size() < 1) {
            return;
        }
        // Each full load builds a new adapter and layout manager instead of updating the old
        // adapter.
        this.programData = list;
        progameAdapter = new LiveTVProgameAdapter(getActivity(), list);
        rv_tv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_tv.setAdapter(progameAdapter);
    }

    @Override
    public void getMoreData(List<ProgramListBean> list) {
        rrl.negativeRefreshComplete();
        if (list != null && list.size() > 0) {
            // If the first load gave no programs, programData is still null, so the first
            // non-empty page goes through getprogrames to create the grid.
            if (programData == null) {
                getprogrames(list);
            } else {
                // For example, with 10 programs shown and 10 more returned, programData grows to
                // 20 and the adapter, which holds the same list, redraws all 20.
                programData.addAll(list);
                progameAdapter.notifyDataSetChanged();
            }
        } else {
            T.show(getActivity(), R.string.no_more_data);
        }
    }

    @Override
    public void onPositiveRefresh() {
        presenter.initData();
        // The top indicator is closed by this runnable, posted with a delay of 200, and not by
        // initData's response.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                rrl.positiveRefreshComplete();
            }
        }, 200);
    }

    @Override
    public void onNegativeRefresh() {
        presenter.loadMore();
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                rrl.negativeRefreshComplete();
            }
        }, 200);
    }


}

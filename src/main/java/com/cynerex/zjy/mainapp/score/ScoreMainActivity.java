/*
 * Runs the points-mall screen, where users browse goods that cost points. On create it sizes a
 * spacer under the transparent status bar and starts three loads: the banner through
 * ScoreMainBannerUtils, the user's point total, and the goods categories. The category response
 * builds the tabs and starts the first goods load. After that, tab changes, sort choices and
 * load-more all reset or advance the shared page, sort and cateGoryId fields and then call
 * showSelectData. Each goods response is checked against those fields and dropped if they changed
 * while it was in flight.
 */
package com.cynerex.zjy.mainapp.score;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.atech.staggedrv.callbacks.LoadMoreAndRefresh;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class ScoreMainActivity extends BaseActivity {
    @BindView(R.id.bt_score_main_jl)
    Button bt_jl;

    @BindView(R.id.view_top)
    View view_top;

    @BindView(R.id.rl_score_main_banner)
    RelativeLayout rl_banner;
    //头条视图
    ScoreMainBannerUtils bannerUtils;
    //分类
    @BindView(R.id.tb_score_main)
    TabLayout tb;
    //分类数据
    List<ScoreMainBannerBean> categorys = new ArrayList<>();
    /**
     * Id of the category behind the selected tab; it is only set when a tab is selected, so the
     * first load sends whatever value it starts with.
     */
    String cateGoryId;
    //显示的商品数据
    List<ScoreGoodsBean> scoreGoodsBeans = new ArrayList<>();
    //tab对应的适配器
    ScoreGoodsAdapter scoreGoodsAdapter;
    /**
     * 1-based page of the goods list; load-more raises it, and a tab or sort change resets it to
     * 1.
     */
    int page = 1;
    @BindView(R.id.srv_score_main)
    StaggerdRecyclerView srv;

    /**
     * Sort tag picked in ScoreSelectPopWindow; it starts at 0 until the user chooses one.
     */
    int sort;

    @BindView(R.id.tv_score_main_select)
    TextView tv_select_type;

    @BindView(R.id.tv_score_main_get)
    TextView tv_get_score;
    @BindView(R.id.tv_score_main_total)
    TextView tv_mine;

    @BindView(R.id.ll_score_huodong)
    LinearLayout ll_huodong;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spacer takes the status bar's height so the content below it starts under the status
        // bar, which the next line makes transparent.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(ScoreMainActivity.this)));
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ViewUtils.setAndroidNativeLightStatusBar(this, false);
        bt_jl.setOnClickListener((v) -> {
            toAct(ScoreGoodRecordsActivity.class);
        });
        // The banner helper binds its own views inside rl_banner and hides both rl_banner and
        // ll_huodong when the banner request returns nothing.
        bannerUtils = new ScoreMainBannerUtils(rl_banner, ll_huodong);
        bannerUtils.updateDeclare();
        scoreGoodsAdapter = new ScoreGoodsAdapter(_act, scoreGoodsBeans);
        // Links the adapter to the staggered list with 2 as the column count; the adapter reads
        // the scoreGoodsBeans list that showSelectData fills.
        srv.link(scoreGoodsAdapter, 2);
        // Pull-to-refresh is turned off, so onRefresh below is never needed; only load-more drives
        // paging.
        srv.enableRefresh(false);
        srv.addCallbackListener(new LoadMoreAndRefresh() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request and lowered again in showSelectData's
                // onFailure, so a failed page is asked for again on the next load-more.
                page++;
                showSelectData();
            }

            @Override
            public void onRefresh() {

            }
        });
        getScore();
        initData();
    }

    private void initData() {
        HttpUtils.getInstance().getSiteappApiServer().getScoreCategorys().http(new OnHttpListener<List<ScoreMainBannerBean>>() {
            @Override
            public void onSuccess(HttpBean<List<ScoreMainBannerBean>> httpBean) {
                // With no data nothing is built, so the tabs, the sort control and the goods list
                // stay empty.
                if (httpBean.getData() == null) return;
                categorys.clear();
                List<ScoreMainBannerBean> temp = httpBean.getData();
                for (int i = 0; i < temp.size(); i++) {
                    ScoreMainBannerBean bean = temp.get(i);
                    // Only categories whose isShow is 0 get a tab.
                    if (bean.getIsShow() == 0) {
                        categorys.add(bean);
                    }
                }
                // A fixed "全部" tab always comes first, ahead of the server categories.
                TabLayout.Tab tab = tb.newTab();
                tab.setText("全部");
                tb.addTab(tab);
                for (int i = 0; i < categorys.size(); i++) {
                    TabLayout.Tab tab1 = tb.newTab();
                    tab1.setText(categorys.get(i).getName());
                    tb.addTab(tab1);
                }
                // A blank bean at index 0 stands for the "全部" tab, so each tab position is also
                // the index of its category here; for example, tab 2 maps to the second visible
                // server category.
                categorys.add(0, new ScoreMainBannerBean());
                showSelectData();
                // The listener is registered after the tabs are added, and the first goods load is
                // started by hand on the line above.
                tb.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        cateGoryId = categorys.get(tab.getPosition()).getId();
                        page = 1;
                        showSelectData();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                tv_select_type.setOnClickListener((v) -> {
                    // The popup gets the current sort so it can start from it; choosing an entry
                    // calls select with the new tag and its label.
                    ScoreSelectPopWindow scoreSelectPopWindow = new ScoreSelectPopWindow(_act, sort, new ScoreSelectPopWindow.GetSelectListener() {
                        @Override
                        public void select(int tag, String name) {
                            // A new sort always starts again from page 1, so the next response
                            // replaces the list instead of adding to it.
                            page = 1;
                            sort = tag;
                            tv_select_type.setText(name + " ");
                            showSelectData();
                        }
                    });
                    scoreSelectPopWindow.showAtBottom(tv_select_type);
                });
            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });
    }

    /**
     * 切换数据
     */
    final
    void showSelectData() {
        // The request's page, sort and category are captured so that the callbacks can tell
        // whether the user has since moved on.
        final int reqPage = page;
        final int reqSort = sort;
        final String reqCate = cateGoryId;
        HttpUtils.getInstance().getSiteappApiServer().getScoreGoods(cateGoryId, page, sort).http(new OnHttpListener<List<ScoreGoodsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<ScoreGoodsBean>> httpBean) {
                List<ScoreGoodsBean> data = httpBean.getData();
                if (data == null) return;
                // Drops stale responses. Example: the user is on page 3 and switches tab, which
                // sets page to 1 and changes cateGoryId; when the page-3 reply arrives, reqPage 3
                // is greater than 1 and the category differs, so it is ignored.
                if (reqPage > page || reqSort != sort || !TextUtils.equals(reqCate, cateGoryId)) return;
                // Page 1 replaces the list: it is cleared and the adapter notified before the new
                // items are added and passed to refresh.
                if (reqPage == 1) {
                    scoreGoodsBeans.clear();
                    scoreGoodsAdapter.notifyDataSetChanged();
                    scoreGoodsBeans.addAll(data);
                    scoreGoodsAdapter.refresh(scoreGoodsBeans);
                } else {
                    // An empty later page means the list has ended; a toast tells the user, and
                    // the page counter stays raised.
                    if (data.size() == 0) {
                        T.show(_act, R.string.no_more_data);
                    } else {
                        scoreGoodsBeans.addAll(data);
                        scoreGoodsAdapter.refresh(scoreGoodsBeans);
                    }
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // Undoes load-more's increment only if this request is still the newest one;
                // otherwise page already belongs to a newer tab or sort.
                if (reqPage > 1 && reqPage == page && reqSort == sort && TextUtils.equals(reqCate, cateGoryId)) page--;
                T.show(_act, httpBean.getMsg());
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_main;
    }


    @OnClick(R.id.bt_score_main_mingxi)
    public void toRecordActivity() {
        toAct(ScoreRecordActivity.class);
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.tv_score_main_get)
    public void toGetScoreAct() {
        toAct(NewScoreActivity.class);
    }

    @OnClick(R.id.tv_score_rule)
    public void toScoreDesActivity() {
        HttpUtils.getInstance().getSiteappApiServer().getScoreDesUrl()
                .http(new OnHttpListener<List<ScoreDesBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<ScoreDesBean>> integralPageHttpBean) {
                        // Only the first entry's value is used, as the address of the rules page;
                        // a null or empty list shows a failure toast.
                        if (integralPageHttpBean.getData() != null && integralPageHttpBean.getData().size() > 0) {
                            WebViewUtils.open("积分规则", integralPageHttpBean.getData().get(0).getValue(), _act, "");
                        } else {
                            T.show(_act, "获取积分规则失败");

                        }
                    }

                    @Override
                    public void onFailure(HttpBean integralPageHttpBean) {
                        T.show(_act, "获取数据异常");
                    }
                });
    }

    private void getScore() {
        // Fetches the user's points record to fill the total shown in tv_mine.
        HttpUtils.getInstance().getSiteappApiServer().findUserScore(1, null).http(new OnHttpListener<ScoreListBean>() {
            @Override
            public void onSuccess(HttpBean<ScoreListBean> scoreListBeanHttpBean) {
                if (scoreListBeanHttpBean.getData() == null || scoreListBeanHttpBean.getData().getIntegralDetail() == null ||
                        scoreListBeanHttpBean.getData().getIntegralDetail().getList() == null)
                    return;
                // The total is written only when the detail list has entries; otherwise tv_mine
                // keeps its text from the layout.
                if (scoreListBeanHttpBean.getData().getIntegralDetail().getList().size() > 0) {
                    tv_mine.setText(scoreListBeanHttpBean.getData().getIntegral().getIntegral() + "");

                }
            }

            @Override
            public void onFailure(HttpBean<ScoreListBean> scoreListBeanHttpBean) {

            }
        });
    }
}

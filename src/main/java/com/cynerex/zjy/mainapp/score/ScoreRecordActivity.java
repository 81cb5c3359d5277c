/*
 * Lists the user's points records with a tab filter, pull-to-refresh and load-more, and shows the
 * point total and today's points. onCreate builds four tabs from titles, whose type (null, "0",
 * "1", "2") is sent as the filter. It also sets up the adapter over the shared data list and makes
 * the first request. The tab, refresh and load-more listeners each adjust page or type and call
 * initData, which asks findUserScore for that page. initData then replaces data on page 1 or
 * appends on later pages, and on failure steps page back.
 */
package com.cynerex.zjy.mainapp.score;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细记录
 */
public class ScoreRecordActivity extends BaseActivity {
    @BindView(R.id.tv_score)
    TextView tv_score;//积分
    @BindView(R.id.tv_day_score)
    TextView tv_day_score;//今日积分

    @BindView(R.id.lv_score)
    RecyclerView lv;
    @BindView(R.id.tablayout_score)
    TabLayout tb;
    @BindView(R.id.srl_score_record)
    SmartRefreshLayout srl;

    /**
     * Backing list shared with MyScoreAdapter; it is only changed in place, each time followed by
     * notifyDataSetChanged.
     */
    List<ScoreBean> data = new ArrayList<>();
    List<TabBean> titles = new ArrayList<>();
    MyScoreAdapter adapter;

    /**
     * The first load runs with page 1 and so takes the replace branch. Tab changes and
     * pull-to-refresh reset the page to 1, and load-more increments it.
     */
    int page = 1;

    /**
     * Filter sent with each request; it starts null, the same as the first tab's type, so the
     * first load and the first tab ask for the same records.
     */
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoad();
        // List index equals tab position, which onTabSelected uses to look up the type.
        titles.add(new TabBean(null, "全部"));
        titles.add(new TabBean("0", "获取"));
        titles.add(new TabBean("1", "消耗"));
        titles.add(new TabBean("2", "过期"));
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tb.newTab();
            tab.setText(titles.get(i).name);
            tb.addTab(tab);
        }
        tUtils.setTitle("积分明细记录").setBack().setBackground(android.R.color.white);

        adapter = new MyScoreAdapter(this, data);
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setAdapter(adapter);

        initData();
        // Attached after the tabs are added, so the first tab being selected automatically by
        // addTab does not start a second request alongside initData.
        tb.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                type = titles.get(tab.getPosition()).type;
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
                // The refresh and load-more indicators close after 500 ms whether or not the
                // request has finished.
                refreshLayout.finishRefresh(500);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initData();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void initData() {
        HttpUtils.getInstance().getSiteappApiServer().findUserScore(page, type).http(new OnHttpListener<ScoreListBean>() {
            @Override
            public void onSuccess(HttpBean<ScoreListBean> info) {
                hideLoad();
                // A missing payload or list leaves data unchanged and shows "no more data"; an
                // empty list on page 1 still takes the replace branch and empties the list.
                if (info.getData() == null || info.getData().getIntegralDetail() == null || info.getData().getIntegralDetail().getList() == null) {
                    T.show(ScoreRecordActivity.this, "暂无更多数据");
                } else {
                    if (page == 1) { //第一页
                        data.clear();
                        data.addAll(info.getData().getIntegralDetail().getList());
                        adapter.notifyDataSetChanged();
                    } else { //加载更多
                        if (info.getData().getIntegralDetail().getList().size() == 0) {
                            T.show(ScoreRecordActivity.this, "暂无更多数据");
                        } else {
                            data.addAll(info.getData().getIntegralDetail().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Totals are refreshed from every successful response, whatever its page.
                    tv_score.setText(info.getData().getIntegral().getIntegral() + "");
                    tv_day_score.setText(info.getData().getIntegralDoneDateSum() + "");
                }
            }

            @Override
            public void onFailure(HttpBean<ScoreListBean> info) {
                hideLoad();
                // Undoes the page++ of a failed load-more, so the next attempt asks for the same
                // page; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                T.show(ScoreRecordActivity.this, "获取数据异常");
            }
        });
    }

    /**
     * One tab: type is the filter sent to the server (null for the unfiltered tab), and name is
     * the tab text.
     */
    class TabBean {
        public TabBean(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public String type;
        public String name;
    }
}

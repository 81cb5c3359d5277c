/*
 * Runs one combined search for the host activity's static search_content and shows up to four
 * preview sections, each made of a container, a list and a "see all" row. reFreshData first hides
 * all four containers and shows the loader, then on success walks the returned groups and fills
 * the section whose source code matches: 10 goes to the ll_fuwu views, 11 to ll_news, 12 to ll_zw
 * and 13 to ll_sq. A "see all" row tells the host MutiSearchDetailActivity which index to select,
 * from 1 to 4 in that same order. createView starts the first load, and a failed request only
 * hides the loader.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.search.adapter.MutiFuwuAdapter;
import com.cynerex.zjy.mainapp.view.search.adapter.MutiNewsAdapter;
import com.cynerex.zjy.mainapp.view.search.adapter.MutiSearchSqAdapter;
import com.cynerex.zjy.mainapp.view.search.adapter.MutiZwAdapter;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;
import com.cynerex.zjy.mainapp.view.search.view.BaseMutiSearchFragment;

import java.util.List;

/**
 * 全部搜素结果
 */

public class MuSearchAllFragment extends BaseMutiSearchFragment {
    @BindView(R.id.ll_muti_fuwu)
    LinearLayout ll_fuwu;
    @BindView(R.id.rv_muti_fuwu)
    RecyclerView rv_fuwu;
    @BindView(R.id.ll_muti_all_fw)
    LinearLayout ll_all_fuwu;

    @BindView(R.id.ll_muti_news)
    LinearLayout ll_news;
    @BindView(R.id.rv_muti_news)
    RecyclerView rv_news;
    @BindView(R.id.ll_muti_all_news)
    LinearLayout ll_all_news;

    @BindView(R.id.ll_muti_zw)
    LinearLayout ll_zw;
    @BindView(R.id.rv_muti_zw)
    RecyclerView rv_zw;
    @BindView(R.id.ll_muti_all_zw)
    LinearLayout ll_all_zw;

    @BindView(R.id.ll_muti_sq)
    LinearLayout ll_sq;
    @BindView(R.id.srv_myti_sq)
    StaggerdRecyclerView srv_sq;
    @BindView(R.id.ll_muti_all_sq)
    LinearLayout ll_all_sq;

    /**
     * Shown only when the response carries a null or empty group list, and hidden again as soon as
     * a non-empty one arrives.
     */
    @BindView(R.id.iv_no_data)
    ImageView iv_nodata;


    /**
     * The layout must contain every id bound above, because the generated binding treats each one
     * as required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_muti_search_all_list;
    }

    @Override
    public void createView() {
        reFreshData();
    }

    @Override
    public void reFreshData() {
        // Every container is hidden before the request, so a section whose group is missing from
        // the new response cannot keep showing results from an earlier search.
        ll_fuwu.setVisibility(View.GONE);
        ll_news.setVisibility(View.GONE);
        ll_zw.setVisibility(View.GONE);
        ll_sq.setVisibility(View.GONE);
        showLoad();
        // search_content is read when the request is built, so a refresh uses whatever text the
        // activity holds at that moment.
        HttpUtils.getInstance().getGovApiServer().getMutiSearch(MutiSearchDetailActivity.search_content).http(new OnHttpListener<List<MutiSearchChildBean>>() {
            @Override
            public void onSuccess(HttpBean<List<MutiSearchChildBean>> httpBean) {
                hideLoad();
                // With no groups, all four sections stay hidden from the reset above, and only the
                // no-data image shows.
                if (httpBean.getData() == null || httpBean.getData().size() == 0) {
                    iv_nodata.setVisibility(View.VISIBLE);
                } else {
                    iv_nodata.setVisibility(View.GONE);
                    List<MutiSearchChildBean> data = httpBean.getData();
                    // This cast needs the host to be a MutiSearchDetailActivity; any other
                    // activity throws ClassCastException here, before any section is filled.
                    final MutiSearchDetailActivity act = (MutiSearchDetailActivity) _act;
                    // Groups are matched by source alone, and a code outside 10 to 13 renders
                    // nothing. For example, a group with source 11 holding 3 items and a group
                    // with source 13 holding none leave only the news section visible, with 3
                    // rows. If two groups share a code, the later one's adapter replaces the
                    // earlier one.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getSource() == 10) {
                            List<MutiSearchChildBean> dataList = data.get(i).getDataList();
                            if (dataList == null || dataList.size() <= 0) {
                                ll_fuwu.setVisibility(View.GONE);
                            } else {
                                ll_fuwu.setVisibility(View.VISIBLE);
                                // Each successful load builds a new layout manager and adapter,
                                // replacing whatever the list showed before.
                                rv_fuwu.setLayoutManager(new LinearLayoutManager(_act));
                                rv_fuwu.setAdapter(new MutiFuwuAdapter(_act,dataList));
                            }
                            // The listener is attached whenever a group with this source arrives,
                            // even if its list is empty.
                            ll_all_fuwu.setOnClickListener(v->{
                                act.setSelect(1);
                            });
                        }
                        if (data.get(i).getSource() == 11) {
                            List<MutiSearchChildBean> dataList = data.get(i).getDataList();
                            if (dataList == null || dataList.size() <= 0) {
                                ll_news.setVisibility(View.GONE);
                            } else {
                                ll_news.setVisibility(View.VISIBLE);
                                rv_news.setLayoutManager(new LinearLayoutManager(_act));
                                rv_news.setAdapter(new MutiNewsAdapter(_act,dataList));
                            }

                            ll_all_news.setOnClickListener(v->{
                                act.setSelect(2);
                            });
                        }
                        if (data.get(i).getSource() == 12) {
                            List<MutiSearchChildBean> dataList = data.get(i).getDataList();
                            if (dataList == null || dataList.size() <= 0) {
                                ll_zw.setVisibility(View.GONE);
                            } else {
                                ll_zw.setVisibility(View.VISIBLE);
                                rv_zw.setLayoutManager(new LinearLayoutManager(_act));
                                rv_zw.setAdapter(new MutiZwAdapter(_act,dataList));
                            }

                            ll_all_zw.setOnClickListener(v->{
                                act.setSelect(3);
                            });
                        }
                        if (data.get(i).getSource() == 13) {
                            List<MutiSearchChildBean> dataList = data.get(i).getDataList();
                            if (dataList == null || dataList.size() <= 0) {
                                ll_sq.setVisibility(View.GONE);
                            } else {
                                ll_sq.setVisibility(View.VISIBLE);
                                // The adapter is linked to the staggered view and then given the
                                // same list through refresh. Load-more and pull-to-refresh are
                                // switched off, so this preview holds only the items from this one
                                // response.
                                MutiSearchSqAdapter adapter = new MutiSearchSqAdapter(_act, dataList);
                                srv_sq.link(adapter, 2);
                                adapter.refresh(dataList);
                                srv_sq.enableLoadMore(false);
                                srv_sq.enableRefresh(false);
                            }

                            ll_all_sq.setOnClickListener(v->{
                                act.setSelect(4);
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // On failure the sections stay hidden from the reset, and the no-data image keeps
                // whatever state it had before.
                hideLoad();
            }
        });
    }
}

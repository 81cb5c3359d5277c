/*
 * Lists subscription sources in a paged grid with two tabs, "all" and the user's own. Tab taps,
 * pull-to-refresh, load-more and NewsRefreshEvent each set page and call initData. initData turns
 * the tab type into the static searchType, fetches that page, and either replaces or extends the
 * shared data list. The adapter reads searchType while binding, so the value set before each fetch
 * also decides the button labels. A failed or empty later page steps page back, so the next
 * load-more asks for the same page again.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.dingyue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.atech.staggedrv.callbacks.LoadMoreAndRefresh;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.NewsRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDingyueFragment extends BaseFragment {
    /**
     * Static and public because NewsDingyueAdapter reads it during binding. It follows type and is
     * rewritten at the start of every initData call.
     */
    public static String searchType = "all";//all 全部，myself 我的
    @BindView(R.id.tv_news_dingyue_all)
    TextView tv_all;
    @BindView(R.id.tv_news_dingyue_mine)
    TextView tv_mine;
    @BindView(R.id.srv_dingyue)
    StaggerdRecyclerView srv;
    @BindView(R.id.iv_news_bumen_nodata)
    ImageView iv_nodata;

    NewsDingyueAdapter adapter;
    /**
     * 0 selects the "all" tab and 1 the user's own. It starts at 0, so the first load fetches the
     * "all" list.
     */
    int type;
    List<NewsDingyueBean> data = new ArrayList<>();
    /**
     * This is the 1-based page of the latest request. For example, after pages 1 and 2 have loaded
     * it is 2; load-more raises it to 3, and an empty third page sets it back to 2.
     */
    int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.frament_news_dingyue;
    }

    @Override
    public void createView() {
        // The adapter keeps a reference to data, so the clear and addAll calls in initData appear
        // after notifyDataSetChanged.
        adapter = new NewsDingyueAdapter(_act, data);
        srv.link(adapter, 1);

        initData();

        // Switching tabs restyles both tabs and reloads from page 1. The old entries stay on
        // screen until the new page arrives.
        tv_all.setOnClickListener(v -> {
            type = 0;
            page = 1;
            updateView();
            initData();
        });

        tv_mine.setOnClickListener(v -> {
            type = 1;
            page = 1;
            updateView();
            initData();
        });

        srv.addCallbackListener(new LoadMoreAndRefresh() {
            @Override
            public void onLoadMore() {
                page++;
                initData();
            }

            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }
        });

        // Enables EventBus delivery for the refesh subscriber below. NewsDingyueDetailActivity
        // posts NewsRefreshEvent after a successful subscribe or unsubscribe.
        setEventBus(true);
    }

    //订阅刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refesh(NewsRefreshEvent event) {
        // Reloads the first page for the current tab.
        page = 1;
        initData();
    }

    /**
     * Highlights the selected tab with theme-coloured text on a white background, then greys the
     * other tab's text and clears its background.
     */
    private void updateView() {
        if (type == 0) {
            tv_all.setTextColor(getColorRes(R.color.colorPrimary));
            tv_all.setBackground(getResources().getDrawable(R.drawable.bg_white_circle));
            tv_mine.setTextColor(getColorRes(R.color.divide_656565));
            tv_mine.setBackgroundResource(0);
        } else {
            tv_mine.setTextColor(getColorRes(R.color.colorPrimary));
            tv_mine.setBackground(getResources().getDrawable(R.drawable.bg_white_circle));
            tv_all.setTextColor(getColorRes(R.color.divide_656565));
            tv_all.setBackgroundResource(0);
        }
    }

    private void initData() {


        // searchType is set before the request is built, so rows bound from here on are labelled
        // for the new tab.
        if (type == 0) {
            searchType = "all";
        } else {
            searchType = "myself";
        }
        HttpUtils.getInstance().getNewsApiServer().getNewsDingyueList(page,searchType).http(new OnHttpListener<NewsDingyueListBean>() {
            @Override
            public void onSuccess(HttpBean<NewsDingyueListBean> bean) {
                // If page 1 has no entries (null data, listobj or list, or a size of 0), the grid
                // is hidden and the old entries stay in data. Otherwise the list is replaced.
                if (page == 1) {
                    if (bean.getData() == null || bean.getData().getListobj() == null ||
                            bean.getData().getListobj().getList() == null || bean.getData().getListobj().getList().size() == 0) {
                        iv_nodata.setVisibility(View.VISIBLE);
                        srv.setVisibility(View.GONE);
                    } else {
                        iv_nodata.setVisibility(View.GONE);
                        srv.setVisibility(View.VISIBLE);
                        data.clear();
                        data.addAll(bean.getData().getListobj().getList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On later pages an empty result keeps what is already shown, steps the page
                    // back and reports that there is no more data.
                    if (bean.getData() != null && bean.getData().getListobj() != null &&
                            bean.getData().getListobj().getList() != null && bean.getData().getListobj().getList().size() != 0) {
                        iv_nodata.setVisibility(View.GONE);
                        srv.setVisibility(View.VISIBLE);
                        if (adapter != null) {
                            data.addAll(bean.getData().getListobj().getList());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        page--;
                        T.show(_act, R.string.no_more_data);
                    }
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                // A failure on page 1 hides the grid; on later pages what is shown stays.
                if (page == 1) {
                    iv_nodata.setVisibility(View.VISIBLE);
                    srv.setVisibility(View.GONE);
                }
                // Only later pages are stepped back, so page never drops below 1. A failed page 2
                // is not skipped: the next load-more asks for page 2 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}

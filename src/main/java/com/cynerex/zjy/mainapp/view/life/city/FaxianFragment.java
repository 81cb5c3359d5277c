/*
 * Loads pages of ShequnNewsBean items from getShequnNewsList into a StaggerdRecyclerView through
 * FaxianPuAdapter, choosing the request from the type and id arguments. createView reads the
 * arguments and builds the banner helper only when name equals "发现". It then fetches page 1 and
 * wires pull-to-refresh and load-more to reset or advance the shared page counter before calling
 * initData. A ShequnDeleteEvent also reloads from page 1. Each request remembers its own page
 * number, so a late reply from an older load-more is dropped instead of being appended after a
 * refresh.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.atech.staggedrv.callbacks.LoadMoreAndRefresh;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.http.server.BaseApi;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.ShequnDeleteEvent;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaxianFragment extends BaseFragment {
    @BindView(R.id.rl_faxian_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.faxian_banner)
    BannerViewPager banner;
    @BindView(R.id.faxian_banner_indicator)
    BounceIndicator banner_indicator;

    @BindView(R.id.iv_shequn_no_data)
    ImageView iv_no_data;
    @BindView(R.id.srv)
    StaggerdRecyclerView srv;
    /**
     * Backing list shared with the adapter; it is replaced wholesale when page 1 arrives.
     */
    List<ShequnNewsBean> list = new ArrayList<>();
    FaxianPuAdapter adapter;
    /**
     * Next page to request. Load-more increments it first, and a failure or an empty page steps it
     * back so the same page is asked for again.
     */
    int page = 1;
    String id,type,name;
    FaxianBannerUtils faxianBannerUtils;

    @Override
    public void createView() {
        setEventBus(true);
        adapter = new FaxianPuAdapter(_act,list);
        srv.link(adapter,2);
        id = getArguments().getString("id");
        type = getArguments().getString("type");
        name = getArguments().getString("name");
        if (name != null && name.equals("发现")){
            faxianBannerUtils = new FaxianBannerUtils(rl_banner);
            faxianBannerUtils.updateDeclare();
        }
        initData();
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
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faxian;
    }
    /**
     * Reloads from page 1 through initData, so the same stale-reply check applies as for a manual
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(ShequnDeleteEvent event) {
        page = 1;
        initData();
    }
    private void initData() {//id==null,type==faxian,发现其他界面
        BaseApi baseApi;
        // Snapshot of page for this request. Example: load-more sets page to 3, then a refresh
        // sets it to 1 before the reply comes back; that reply carries requestPage 3, is neither 1
        // nor the current page, and is ignored.
        final int requestPage = page;
        // Only the last branch passes id; the first two differ only in the fourth argument.
        if (type != null && type.equals("jinghua")){//精华
            baseApi = HttpUtils.getInstance().getShequnApiServer().getShequnNewsList(page,null,null,1,null);
        }else if (type != null && type.equals("faxian")){//其他界面的发现
            baseApi = HttpUtils.getInstance().getShequnApiServer().getShequnNewsList(page,null,null,0,null);
        }else {
            baseApi = HttpUtils.getInstance().getShequnApiServer().getShequnNewsList(page,null,null,0,id);
        }
        baseApi.http(new OnHttpListener<ShequnNewsListBean>() {
            @Override
            public void onSuccess(HttpBean<ShequnNewsListBean> httpBean) {
                ShequnNewsListBean data = httpBean.getData();
                if (data != null) {
                    if (data.getList() != null && data.getList().size() > 0) {
                        iv_no_data.setVisibility(View.GONE);
                        if (requestPage == 1) {
                            // Announces removal of the rows still held, using the old size, before
                            // the list is cleared and refilled.
                            adapter.notifyItemRangeRemoved(0, list.size());
                            list.clear();
                            list.addAll(data.getList());
                            adapter.refresh(list);
                        } else if (requestPage == page) {
                            adapter.loadMore(data.getList());
                        }
                    } else {
                        // An empty first page empties the list and shows the no-data image. An
                        // empty later page steps the page back, shows a toast and keeps the loaded
                        // items.
                        if (requestPage == 1) {
                            list.clear();
                            adapter.refresh(list);
                            iv_no_data.setVisibility(View.VISIBLE);
                        } else if (requestPage == page) {
                            page--;
                            T.show(_act, R.string.no_more_data);
                            iv_no_data.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The reply has no data object at all. The loaded items stay, but the no-data
                    // image and the server message are shown.
                    iv_no_data.setVisibility(View.VISIBLE);
                    T.show(_act, httpBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // Page 1 is never decremented, and a failed later page is undone only if it is
                // still the latest request. Example: page 3 fails, page returns to 2, and the next
                // load-more asks for 3 again. The no-data image is shown even if items are already
                // loaded.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                iv_no_data.setVisibility(View.VISIBLE);
                T.show(_act, httpBean.getMsg());
            }
        });
    }
}

/*
 * Shows a paged news feed in a RecyclerView, with pull-to-refresh at the top and load-more at the
 * bottom; both update the shared page counter and call initData. initData fetches that page: page
 * 1 replaces the shared data list and then asks for banners, adding a banner row at index 0 when
 * any exist, while later pages append to the list. Each call also fetches user info and, when
 * newfollow is 0, shows a follow popup and reports it with doNewFollow. Clicks on the audit or
 * post entries open their activities only when doLoginIfNot returns true.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnBannerListBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsListBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnUserBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.ShequnEditorActivity;
import com.cynerex.zjy.mainapp.siteapp.tuijian.ShequnGuanzhuPopWindow;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class GuangChangFragment extends BaseFragment {
    @BindView(R.id.srl_shequ_guangchang)
    RefreshRelativeLayout rrl;
    @BindView(R.id.rv_shequ_guangchang)
    RecyclerView rv;
    @BindView(R.id.rl_shequn_news_sh)
    RelativeLayout rl_sh;
    /**
     * The adapter is built on this same list, so changes to data reach the screen only after
     * notifyDataSetChanged.
     */
    ShequnNewsAdapter adapter;
    List<ShequnNewsBean> data = new ArrayList<>();
    /**
     * Page sent with the next request: starts at 1, is reset to 1 on refresh, goes up by one on
     * load-more and is stepped back after a failed load-more.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guangchang;
    }

    @Override
    public void createView() {
        adapter = new ShequnNewsAdapter(_act, data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        // Load-more stays off until the first successful response turns it on, so a bottom drag
        // can't fire before any page is loaded.
        rrl.setNegativeDragEnable(false);
        rrl.addPositiveRefreshListener(() -> {
            page = 1;
            initData();
            // The refresh indicator closes after a fixed 200 ms, not when the response arrives;
            // the null check covers views that were unbound in the meantime.
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.positiveRefreshComplete();
            }, 200);
        });
        rrl.addNegativeRefreshListener(() -> {
            // Raising page before initData makes the request ask for the next page; for example,
            // from page 2 this loads page 3.
            page++;
            showLoad();
            initData();
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.negativeRefreshComplete();
            }, 200);
        });
        // First load, run once when the view is created.
        initData();
    }

    private void initData() {
        HttpUtils.getInstance().getShequnApiServer().getShequnNewsList(page, null, null, 0, null).http(new OnHttpListener<ShequnNewsListBean>() {
            @Override
            public void onSuccess(HttpBean<ShequnNewsListBean> data) {
                hideLoad();
                // The response can arrive after the views are unbound, which leaves rrl null;
                // returning here keeps the callback off them.
                if (rrl == null)
                    return;
                rrl.setNegativeDragEnable(true);
                if (data.getData() != null && data.getData().getList() != null) {
                    List<ShequnNewsBean> list = data.getData().getList();
                    if (list != null) {
                        // Page 1 replaces the feed without notifying the adapter here; each branch
                        // of the banner callback notifies it, so the posts and the banner row
                        // appear together.
                        if (page == 1) {
                            GuangChangFragment.this.data.clear();
                            GuangChangFragment.this.data.addAll(list);
                            //添加banner
                            HttpUtils.getInstance().getShequnApiServer().getShequnBanner().http(new OnHttpListener<ShequnBannerListBean>() {
                                @Override
                                public void onSuccess(HttpBean<ShequnBannerListBean> data) {
                                    if (data.getData() != null && data.getData().getBanner() != null && data.getData().getBanner().size() != 0) {
                                        List<HomeVideoBean> datas = data.getData().getBanner();
                                        ShequnNewsBean bannerbean = new ShequnNewsBean();
                                        bannerbean.setType(1);
                                        bannerbean.setBannerDatas(datas);
                                        // Index 0 puts the banner row ahead of every post; it is a
                                        // type-1 entry that carries the banner items.
                                        GuangChangFragment.this.data.add(0, bannerbean);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onFailure(HttpBean data) {
                                    adapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            GuangChangFragment.this.data.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        T.show(_act, R.string.get_data_fail);
                    }
                    // Checked on every successful page: the audit entry is visible only when the
                    // flag is exactly "1".
                    if (data.getData().getYou_are_admin().equals("1")) {
                        rl_sh.setVisibility(View.VISIBLE);
                    } else {
                        rl_sh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(HttpBean data) {
                // Undoes the load-more increment so the next attempt asks for the same page; for
                // example, a failed page 3 sets page back to 2. Page 1 is never lowered.
                if (page > 1)
                    page--;
                if (rrl != null) {
                    rrl.setNegativeDragEnable(true);
                    hideLoad();
                }
            }
        });
        // Sent alongside the feed request on every initData call, including refresh and load-more.
        HttpUtils.getInstance().getShequnApiServer().getShequUserInfo().http(new OnHttpListener<ShequnUserBean>() {
            @Override
            public void onSuccess(HttpBean<ShequnUserBean> data) {
                if (data.getData() != null && rrl != null) {
                    // A newfollow of 0 shows the follow popup over the refresh layout and then
                    // calls doNewFollow, whose result is ignored.
                    if (data.getData().getNewfollow() == 0) {
                        new ShequnGuanzhuPopWindow(_act).showAtTop(rrl);
                        HttpUtils.getInstance().getShequnApiServer().doNewFollow().http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean data) {

                            }

                            @Override
                            public void onFailure(HttpBean data) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(HttpBean data) {

            }
        });
    }

    @OnClick({R.id.rl_shequn_news_sh, R.id.rl_shequn_news_ft})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_shequn_news_sh:
                // Both entries check doLoginIfNot first; the activity opens only when it returns
                // true.
                if (doLoginIfNot())
                    toAct(ShequnAuditActivity.class);
                break;
            case R.id.rl_shequn_news_ft:
                if (doLoginIfNot())
                    toAct(ShequnEditorActivity.class);
                break;
        }
    }
}

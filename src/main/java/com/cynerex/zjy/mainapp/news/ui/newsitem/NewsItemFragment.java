/*
 * Shows one news channel as a pull-to-refresh list backed by totallist, the list that NewsAdapter
 * renders. The presenter built in createView fetches page one at once and answers through
 * NewsItemContract.View: pages are appended, and pull-to-refresh results replace the list. Channel
 * "4" also ranks flagged items first and splices banner rows into the list, fetching the banner
 * once after its first page arrives.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.bean.NewsChannelBean;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.xutils.x;

public class NewsItemFragment extends BaseFragment implements NewsItemContract.View {
    String nav_id;

    NewsItemPresenter presenter;

    @BindView(R.id.rrl_news_item)
    RefreshRelativeLayout rrl;
    @BindView(R.id.rv_news_item)
    RecyclerView rv;

    NewsAdapter adapter;
    List<NewsBean> totallist = new ArrayList<>();
    NewsChannelBean channelBean;

    HotNewsBannerBean newsBannerBean;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_item;
    }

    @Override
    public void createView() {
        nav_id = getArguments().getString("data");
        presenter = new NewsItemPresenter(this, getActivity(), nav_id);
        adapter = new NewsAdapter(_act, totallist,nav_id);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        rrl.addPositiveRefreshListener(() -> {
            //刷新
            if (nav_id.equals("4")) {
                //首页刷新时重新插入轮播数据
                presenter.initTopList();
            } else {
                presenter.initTopList_Normal();
            }
            // Closes the refresh spinner after 200 ms whatever the request does. The null check
            // covers rrl being cleared by unbinding during the delay.
            x.task().postDelayed(() -> { if (rrl != null) rrl.positiveRefreshComplete(); }, 200);

        });
        rrl.addNegativeRefreshListener(() -> {
            if (totallist.size() > 7) {
                presenter.loadMore();
            }
            x.task().postDelayed(() -> { if (rrl != null) rrl.negativeRefreshComplete(); }, 200);
        });
    }

    /**
     * Set only for channel "4", so that channel's banner is requested once per fragment.
     */
    boolean isGetBanner = false;

    @Override
    public void getNewsData(List<NewsBean> list) {
        // Each page is deduplicated and ranked on its own, so an item repeated across pages is
        // kept.
        totallist.addAll(rank(removeDuplicate(list)));
        if (!isGetBanner) {
            if (nav_id.equals("4")) {
                //首页第一次加载进来的时候获取轮播数据
                isGetBanner = true;
                presenter.initBanner();
                // No redraw here. getHotBannerSuccess redraws, even when the banner request failed
                // and it receives null.
                return;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加轮播数据
     */
    private void addBannerData() {
        if (newsBannerBean == null) {
            return;
        }
        if (newsBannerBean.getMiddlelist() != null && newsBannerBean.getMiddlelist().size() > 0) {
            NewsBean bean = new NewsBean();
            bean.setPost_display("zhuanti");
            bean.setBanners(newsBannerBean.getMiddlelist());
            // middle_index counts rows from 1: with a value of 5 and ten rows, the zhuanti row
            // goes in at index 4. The redian row is inserted after this one, and the top banner
            // row, added last, shifts both down by one.
            if (totallist.size() > newsBannerBean.getMiddle_index()) {
                totallist.add(newsBannerBean.getMiddle_index() - 1, bean);
            }
        }

        if (newsBannerBean.getMiddlelist2() != null && newsBannerBean.getMiddlelist2().size() > 0) {
            NewsBean bean = new NewsBean();
            bean.setPost_display("redian");
            bean.setBanners(newsBannerBean.getMiddlelist2());
            if (totallist.size() > newsBannerBean.getMiddle_index2()) {
                totallist.add(newsBannerBean.getMiddle_index2() - 1, bean);
            }
        }

        if (newsBannerBean.getToplist() != null && newsBannerBean.getToplist().size() > 0) {
            NewsBean bean = new NewsBean();
            bean.setPost_display("banner");
            bean.setBanners(newsBannerBean.getToplist());
            totallist.add(0, bean);
        }
    }

    @Override
    public void getNewsDataFail(String msg) {
        T.show(getActivity(), msg);
    }

    @Override
    public void refreshData(List<NewsBean> list) {
        totallist.clear();
        totallist.addAll(rank(list));
        // Reuses the stored banner, because clearing the list removed the rows it had inserted
        // earlier.
        if (nav_id.equals("4")) {
            addBannerData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDataNormal(List<NewsBean> list) {
        totallist.clear();
        totallist.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getHotBannerSuccess(HotNewsBannerBean data) {
        newsBannerBean = data;
        addBannerData();
        adapter.notifyDataSetChanged();
    }

    /**
     * LinkedHashSet keeps the first of each set of equal elements, by equals and hashCode, in the
     * original order.
     */
    public static List removeDuplicate(List list) {
        LinkedHashSet set = new LinkedHashSet<>(list);
        return new ArrayList<>(set);
    }

    /**
     * Moves items whose istop or ishot is "1" to the front in place and keeps their relative
     * order: [A, B*, C*] becomes [C, A, B], then [B, C, A]. i++ rechecks the same index, which now
     * holds the element that came before the moved one, and indexes below moved are already done.
     * An item with a null istop throws and stays where it is.
     */
    private List<NewsBean> rank(List<NewsBean> list) {
        //置顶排序
        for (int i = list.size() - 1, moved = 0; i >= moved; i--) {
            try {
                if (list.get(i).getIstop().equals("1") || list.get(i).getIshot().equals("1")) {
                    list.add(0, list.remove(i));
                    moved++;
                    i++;
                }
            } catch (Exception e) {

            }
        }
        return list;
    }


}

/*
 * Shows the article feed for the id passed in the fragment arguments. The adapter and the
 * presenter's callbacks share the articleBeans list. Pulling down asks for items newer than the
 * first one, and pulling up asks for items older than the last one. A self-rescheduling 15-second
 * timer polls quietly in the background. Each success callback changes the shared list, rebuilds
 * the adapter's image paths and then notifies the adapter.
 */
package com.cynerex.zjy.mainapp.video.live_h.article;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.video.bean.ArticleBean;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class ArticleFragment extends BaseFragment implements ArticleContract.View {

    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rrl_article)
    RefreshRelativeLayout rrl;

    ArticleAdapter adapter;
    ArticlePresenter artivlePresenter;
    List<ArticleBean> articleBeans = new ArrayList<>();
    String id;

    @Override
    public void createView() {

        // Arguments with no "id" give a null id, and then every presenter request returns without
        // fetching.
        id = getArguments().getString("id");
        // The presenter's constructor starts the first-page fetch right away.
        artivlePresenter = new ArticlePresenter(this, getActivity(), id);

        adapter = new ArticleAdapter(getActivity(), articleBeans);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        rrl.addRefreshListener(new IRefreshListener() {
            @Override
            public void onPositiveRefresh() {
                //下拉刷新
                x.task().postDelayed(() -> {
                    // Nothing is requested unless the list holds at least two items. The first
                    // item's post id is the cursor for newer items, and false lets failures show a
                    // toast.
                    if (articleBeans.size() > 1) {
                        artivlePresenter.update(articleBeans.get(0).getPost_id(),false);
                    }
                    // Completion is signalled once the request is issued, not when its response
                    // arrives.
                    rrl.positiveRefreshComplete();
                }, 200);

            }

            @Override
            public void onNegativeRefresh() {
                //上来加载
                x.task().postDelayed(() -> {
                    if (articleBeans.size() > 1) {
                        //数据源数量大于1才允许加载更多
                        ArticleBean articleBean = articleBeans.get(articleBeans.size() - 1);
                        // The last item's post id is the cursor for older items.
                        artivlePresenter.loadMore(articleBean.getPost_id());
                    }
                    rrl.negativeRefreshComplete();
                }, 200);
            }
        });

        reFresh();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }


    @Override
    public void getDataSuccess(List<ArticleBean> articleBeans) {
        this.articleBeans.addAll(articleBeans);
        // Rebuilt after every change so the single-image viewer's indexes match the current list.
        adapter.getImagePaths(this.articleBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFail(String error) {
        if(getActivity()==null){
            return;
        }
        T.show(getActivity(), error);
    }

    @Override
    public void update(List<ArticleBean> data) {
        // Newer items go in at index 0, ahead of the existing ones.
        this.articleBeans.addAll(0, data);
        adapter.getImagePaths(this.articleBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reFreshList(List<ArticleBean> data) {

    }

    @Override
    public void loadMore(List<ArticleBean> data) {
        // Older items are appended at the end.
        this.articleBeans.addAll(this.articleBeans.size(), data);
        adapter.getImagePaths(this.articleBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * If the list is empty it retries the first page; otherwise it asks quietly for newer items.
     * Either way it schedules itself again, which keeps a 15-second loop running until onDestroy.
     */
    Runnable reFreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (articleBeans.size() < 1) {
                artivlePresenter.initData();
            } else {
                artivlePresenter.update(articleBeans.get(0).getPost_id(),true);
            }
            reFresh();
        }
    };

    public void reFresh() {
        // 15 * 1000 = 15000 ms between polls.
        x.task().postDelayed(reFreshRunnable, 15 * 1000);
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable stops the loop, so no fetch runs for a destroyed fragment.
        x.task().removeCallbacks(reFreshRunnable);
        super.onDestroy();
    }
}

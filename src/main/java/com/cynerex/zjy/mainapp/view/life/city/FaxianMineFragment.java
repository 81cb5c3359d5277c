/*
 * Shows the items of one getMineData search type, taken from the type argument, in a
 * StaggerdRecyclerView through FaxianPuAdapter. Refresh resets the shared page counter to 1, and
 * load-more advances it before initData runs. Page 1 replaces the list, while a later page is
 * appended only if it is still the latest request. A ShequnDeleteEvent closes the host instead of
 * reloading.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import butterknife.BindView;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.atech.staggedrv.callbacks.LoadMoreAndRefresh;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.ShequnDeleteEvent;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaxianMineFragment extends BaseFragment {
    @BindView(R.id.srv)
    StaggerdRecyclerView srv;
    FaxianPuAdapter adapter;
    List<ShequnNewsBean> list = new ArrayList<>();
    String searchType;
    int page = 1;
    @Override
    public void createView() {
        setEventBus(true);
        searchType = getArguments().getString("type");
        adapter = new FaxianPuAdapter(_act,list);
        srv.link(adapter,2);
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
    protected int getLayoutId() {
        return R.layout.fragment_list_refresh;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(ShequnDeleteEvent event){
        // Each instance that receives the event calls finish on _act, so a delete closes the
        // screen rather than refreshing this tab.
        _act.finish();
    }
    private void initData() {
        // Captured so the reply can be matched against page when it arrives; replies for a page
        // that is no longer current are dropped.
        final int requestPage = page;
        HttpUtils.getInstance().getShequnApiServer().getMineData(page,searchType).http(new OnHttpListener<FaxianMineBean>() {
            @Override
            public void onSuccess(HttpBean<FaxianMineBean> httpBean) {
                FaxianMineBean data = httpBean.getData();
                // A reply with no data, listobj or list is ignored and leaves page where it is,
                // even after a load-more.
                if (data != null && data.getListobj() != null && data.getListobj().getList() != null){
                    if (requestPage == 1){
                        list.clear();
                        list.addAll(data.getListobj().getList());
                        adapter.refresh(list);
                    }else if (requestPage == page){
                        adapter.loadMore(data.getListobj().getList());
                    }
                }
            }
            @Override
            public void onFailure(HttpBean httpBean) {
                 // Undoes a failed load-more so the next one asks for the same page; page 1 is
                 // never decremented.
                 if (requestPage > 1 && requestPage == page){
                     page--;
                 }
                 T.show(_act,httpBean.getMsg());
            }
        });
    }
}

/*
 * Shows a paged list of posts from the community API's followed-feed endpoint for a logged-in
 * user, with pull-down to reload from page 1 and pull-up to fetch the next page. createView
 * attaches the adapter to the shared data list and registers both refresh listeners. Each listener
 * waits 200 ms, ends the refresh animation and calls initData. initData requests the current page
 * and appends the results to data, so page, data and adapter are the state that every path
 * changes. Two event subscriptions reset page and data and reload, which lets other screens force
 * a refresh.
 */
package com.cynerex.zjy.mainapp.siteapp.guanzhu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.FaxianCollectEvent;
import com.cynerex.zjy.mainapp.event.ShequnDeleteEvent;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsListBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsAdapter;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class SiteAppGuanzhuFragment extends BaseFragment {
    @BindView(R.id.srl_shequ_guanzhu)
    RefreshRelativeLayout rrl;
    @BindView(R.id.rv_shequ_guanzhu)
    RecyclerView rv;
    @BindView(R.id.iv_shequn_no_follow)
    ImageView iv_no_follow;
    /**
     * Backing list shared with the adapter; pages are appended here, and it is cleared only before
     * a reload from page 1.
     */
    List<ShequnNewsBean> data=new ArrayList<>();
    ShequnNewsAdapter adapter;
    /**
     * 1-based page index sent to the server; it is incremented before a load-more and decremented
     * again when that page comes back empty.
     */
    int page=1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_siteapp_guanzhu;
    }

    @Override
    public void createView() {
        setEventBus(true);
        adapter=new ShequnNewsAdapter(_act,data);
        // Pull-up load-more stays off until the first successful response, so an empty screen
        // cannot request page 2.
        rrl.setNegativeDragEnable(false);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        // Pull-down resets to page 1 and clears the list first, so the reloaded page 1 is not
        // appended after stale items.
        rrl.addPositiveRefreshListener(() -> {
            page=1;
            data.clear();
            adapter.notifyDataSetChanged();
            // The 200 ms delay lets the refresh animation show before it is closed; the null check
            // covers the view fields having been cleared by unbind before the task runs.
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.positiveRefreshComplete();
                initData();
            },200);
        });
        rrl.addNegativeRefreshListener(() -> {
            // The page is advanced before loading; if the server returns an empty list, onSuccess
            // steps it back, e.g. an empty page 3 returns page to 2 so the next pull asks for 3
            // again.
            page++;
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.negativeRefreshComplete();
                initData();
            },200);
        });
        ViewUtils.setAndroidNativeLightStatusBar(_act,true);
        initData();
        setEventBus(true);

    }
    /**
     * Runs on the main thread for a FaxianCollectEvent and does the same full reset as a
     * pull-down, without the delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refesh(FaxianCollectEvent faxianCollectEvent){
        page=1;
        data.clear();
        adapter.notifyDataSetChanged();
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(ShequnDeleteEvent event){
        page=1;
        data.clear();
        adapter.notifyDataSetChanged();
        initData();
    }
    /**
     * Sends a request only when logged in; otherwise it shows the empty-state image and makes no
     * network call.
     */
    private void initData() {
       if (LoginManager.checkLoginState()){
           HttpUtils.getInstance().getShequnApiServer().getMyFollowShequnNewsList(page).http(new OnHttpListener<ShequnNewsListBean>() {
               @Override
               public void onSuccess(HttpBean<ShequnNewsListBean> bean) {
                   // Any successful response enables load-more, even when the list turns out to be
                   // empty.
                   rrl.setNegativeDragEnable(true);
                   hideLoad();

                   if (bean.getData()!=null){
                       if (bean.getData().getList()!=null){
                           List<ShequnNewsBean> list=bean.getData().getList();
                           if (list!=null){
                               // A non-empty page is appended and the list shown; an empty page 1
                               // shows the empty-state image, while an empty later page undoes the
                               // increment and tells the user there is no more data.
                               if (list.size()>0){
                                   data.addAll(list);
                                   iv_no_follow.setVisibility(View.GONE);
                                   rv.setVisibility(View.VISIBLE);
                                   adapter.notifyDataSetChanged();
                               }else {
                                   if (page==1){
                                       //空数据
                                       rv.setVisibility(View.GONE);
                                       iv_no_follow.setVisibility(View.VISIBLE);
                                   }else {
                                       //没有更多..
                                       page--;
                                       rv.setVisibility(View.VISIBLE);
                                       iv_no_follow.setVisibility(View.GONE);
                                       T.show(_act, R.string.toast_no_more_data);
                                   }
                               }
                           }else {
                               T.show(_act, R.string.get_data_fail);
                               iv_no_follow.setVisibility(View.GONE);
                           }
                       }
                   }
               }

               @Override
               public void onFailure(HttpBean bean) {
                   // On failure load-more is disabled and the loading indicator hidden, and data
                   // is left unchanged.
                   rrl.setNegativeDragEnable(false);
                   hideLoad();
               }
           });
       }else {
           // When not logged in, the loading state is cleared and the empty-state image is shown
           // instead of a list.
           hideLoad();
           iv_no_follow.setVisibility(View.VISIBLE);
       }
    }



}

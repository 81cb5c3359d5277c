/*
 * A screen with a banner above a service list, for one of two categories chosen by the `type`
 * intent extra. `onCreate` builds the banner helper and the list adapter, sets the title, loads
 * data and wires pull-down refresh to reload. `initData` asks the banner helper to fetch its
 * images and requests the list from the endpoint matching `type`. The list contents are then
 * replaced, sorted and redrawn. The bound view fields are used right after `super.onCreate`, so
 * they must already be bound by then.
 */
package com.cynerex.zjy.mainapp.view.newhome.bannerandlist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.banshi.BanshiFragAdapter;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.x;

/**
* banner加列表的页面
*/
public class BannerAndListActivity extends BaseActivity {
    @BindView(R.id.rv_banner_list)
    RecyclerView rv;
    @BindView(R.id.layout_declare_banner)
    public View layoutDeclareBanner;
    @BindView(R.id.base_refresh)
    public RefreshRelativeLayout mRefreshLatyout;
    BanshiFragAdapter adapter;
    /**
     * The adapter is given this same list object. `initData` mutates it in place and only has to
     * call `notifyDataSetChanged`.
     */
    public List<GovServiceBean> banshiServicesList = new ArrayList<>();
    public BannerAndListBannerUtils bannerUtils;
    int type = 1;//1=线上缴费，其他=文体图旅

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 1, the online-payment variant.
        type = getIntent().getIntExtra("type",1);
        // The helper gets the same `type`, so the banner and the list come from matching
        // endpoints.
        bannerUtils = new BannerAndListBannerUtils(layoutDeclareBanner,type);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        adapter = new BanshiFragAdapter(_act,banshiServicesList);
        rv.setAdapter(adapter);
        if(type==1){
            tUtils.setBack().setTitle("线上缴费");
        }else{
            tUtils.setBack().setTitle("文体图旅");
        }
        initData();

        //设置刷新监听
        mRefreshLatyout.setPositiveDragEnable(true);
        mRefreshLatyout.setNegativeEnable(false);
        //下拉监听
        mRefreshLatyout.addPositiveRefreshListener(() -> x.task().postDelayed(() -> {
            if (mRefreshLatyout != null)
                mRefreshLatyout.positiveRefreshComplete();
            initData();
        }, 200));
    }

    private void initData() {
        bannerUtils.updateDeclare();

        (type == 1 ? HttpUtils.getInstance().getGovApiServer().getOnlinepay()
                : HttpUtils.getInstance().getGovApiServer().getWTTL()).http(new OnHttpListener<List<GovServiceBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceBean>> result) {
                // Clearing before `addAll` replaces the items, so repeated refreshes do not
                // duplicate them.
                banshiServicesList.clear();
                banshiServicesList.addAll(result.getData());
                // Sorts by `GovServiceBean`'s natural ordering, which the bean type must provide
                // through `Comparable`.
                Collections.sort(banshiServicesList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpBean<List<GovServiceBean>> result) {
                // On failure the server message is shown and the list keeps its previous contents.
                T.show(_act, result.getMsg());
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_and_list;
    }


}

/*
 * Loads the services of the shop whose id is in the arguments and shows them two per row.
 * createView returns before creating the adapter when id is missing, so the list stays unattached.
 * initData empties the list and requests the current page. A successful, non-empty reply is
 * appended and the adapter is notified.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  门店详情-服务列表
 */
public class BianminShopServiceListFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    BianminShopServiceAdapter adapter;
    String id;
    List<BianminShopPriceBean> list=new ArrayList<>();
    /**
     * Sent as the page number with each request; 1 asks for the first page.
     */
    int page=1;

    @Override
    public void createView() {
        id= (String) getArguments().get("id");
        if(id==null) return;
        adapter=new BianminShopServiceAdapter(_act, list);
        rv.setLayoutManager(new GridLayoutManager(_act,2));
        rv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // The clear is not followed by a notify. The adapter sees it only at the next notify,
        // which happens only on a non-empty success.
        list.clear();
        HttpUtils.getInstance().getCivilianService().getShopOrderList(id,page)
                .http(new OnHttpListener<BianminShopPriceListBean>() {
                    @Override
                    public void onSuccess(HttpBean<BianminShopPriceListBean> bean) {
                        BianminShopPriceListBean data = bean.getData();
                        // A null body or a null or empty objs list returns without touching the
                        // adapter, so the grid keeps showing whatever it last drew.
                        if (data == null) return;
                        List<BianminShopPriceBean> objs = data.getObjs();
                        if (objs == null || objs.size() < 1) return;
                        list.addAll(objs);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bianmin_service_list;
    }
}

/*
 * Fetches comments from getMineBianminComment and shows them in a vertical RecyclerView.
 * createView wraps the shared list field in a BianminShopCommentAdapter, attaches it to rv, then
 * calls initData. initData appends the returned items to that same list object and refreshes the
 * adapter. Because adapter and callback share one list, no copy is handed to the adapter.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.newbianmin.bean.NewBianminCommentBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.NewBianminCommentListBean;
import com.cynerex.zjy.mainapp.newbianmin.shop.BianminShopCommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class BianminMineHasCommentFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    List<NewBianminCommentBean> list = new ArrayList<>();
    BianminShopCommentAdapter adapter;

    @Override
    public void createView() {
        // The adapter must exist before initData runs, because the success callback calls
        // adapter.notifyDataSetChanged.
        adapter = new BianminShopCommentAdapter(_act, list);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        HttpUtils.getInstance().getCivilianService().getMineBianminComment().http(new OnHttpListener<NewBianminCommentListBean>() {
            @Override
            public void onSuccess(HttpBean<NewBianminCommentListBean> httpBean) {
                hideLoad();
                NewBianminCommentListBean data = httpBean.getData();
                // A null response body or null objs leaves the list as it was, but the adapter is
                // still notified.
                if (data != null) {
                    if (data.getObjs() != null) {
                        // Items are appended, never replaced. The list is not cleared anywhere in
                        // this class.
                        list.addAll(data.getObjs());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // Both outcomes call hideLoad, so the loading state ends whether the request
                // succeeds or fails.
                hideLoad();
                T.show(_act, httpBean.getMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bianmin_service_list;
    }
}

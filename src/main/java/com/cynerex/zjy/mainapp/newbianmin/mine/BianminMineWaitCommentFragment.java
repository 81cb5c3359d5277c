/*
 * Loads the user's order list with a single request and shows it in a vertical RecyclerView, one
 * row per order through BianminWaitCommentHolder. createView sets up the list and adapter, then
 * calls initData, and each ConvenienceUpdateOrderEvent runs initData again. A successful reply
 * replaces the whole adapter contents.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.ConvenienceUpdateOrderEvent;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminMineOrderBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminMineOrderListBean;
import com.cynerex.zjy.mainapp.newbianmin.mine.holder.BianminWaitCommentHolder;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BianminMineWaitCommentFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    CommonAdapter<BianminMineOrderBean, BianminWaitCommentHolder> mAdapter;

    @Override
    public void createView() {
        // The event subscriber further down depends on this flag being set before any update is
        // posted.
        setEventBus(true);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        // The adapter must exist before initData runs, because the success callback writes
        // straight into mAdapter.
        mAdapter = new CommonAdapter<>(_act, BianminWaitCommentHolder.class);
        rv.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        HttpUtils
                .getInstance()
                .getNewCilianService()
                .findMineOrderList(5)
                .http(new OnHttpListener<BianminMineOrderListBean>() {
                    @Override
                    public void onSuccess(HttpBean<BianminMineOrderListBean> bean) {
                        // A reply with no data or no list leaves the rows already on screen
                        // untouched instead of clearing them.
                        if (bean.getData() == null || bean.getData().getObjs() == null) {
                            return;
                        }
                        // Clearing first makes every reload replace the rows instead of appending
                        // to them, so repeated update events never show an order twice.
                        mAdapter.clear();
                        mAdapter.addAll(bean.getData().getObjs());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {

                    }
                });
    }


    /**
     * Delivered on the main thread, so the adapter is only changed from there; any order update
     * reloads the full list instead of patching one row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void convenienceCancelOrderEvent(ConvenienceUpdateOrderEvent event) {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bianmin_service_list;
    }

}

/*
 * Binds one service category row: it shows the category name and fills a nested three-column
 * vertical grid with that category's second-level services, each drawn by SecondHolder. The grid's
 * adapter is rebuilt on every bind from the model's servicesList, and SecondHolder toggles the
 * status flag on the beans it is given.
 */
package com.cynerex.zjy.mainapp.newbianmin.login.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServiceTypeBean;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.item_first_view)
public class AllServiceHolder extends CommonHolder<BianminServiceTypeBean> {

    @ViewId(R.id.tv_first)
    TextView tvFirst;
    @ViewId(R.id.recycler_second_view)
    RecyclerView recyclerView;

    CommonAdapter<BianminServiceTypeBean.ServiceSecondBean, ?> mAdapter;


    @Override
    public void bindData(BianminServiceTypeBean model) {
        tvFirst.setText(model.categoryName);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getItemView().getContext(),3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        // A new adapter is created on each bind, so a recycled row never keeps items from the
        // category it showed before.
        mAdapter=new CommonAdapter<BianminServiceTypeBean.ServiceSecondBean, SecondHolder>(getItemView().getContext(),SecondHolder.class);
        recyclerView.setAdapter(mAdapter);
        List<BianminServiceTypeBean.ServiceSecondBean> listDa = new ArrayList<>();
        listDa=model.servicesList;
        mAdapter.clear();
        mAdapter.addAll(listDa);
        mAdapter.notifyDataSetChanged();
    }


}

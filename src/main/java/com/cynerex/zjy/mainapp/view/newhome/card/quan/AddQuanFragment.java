/*
 * Shows one coupon category as a vertical list. newInstance places the coupon list in the fragment
 * arguments under "data"; createView reads it back and hands it to a QuanAdapter.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

public class AddQuanFragment extends BaseFragment {

    @BindView(R.id.rv_quan)
    RecyclerView rv;

    List<QuanBean> data;


    public static AddQuanFragment newInstance(List<QuanBean> data) {
        Bundle args = new Bundle();
        // The cast needs a list implementation that is Serializable, or it throws
        // ClassCastException at this point.
        args.putSerializable("data", (Serializable) data);
        AddQuanFragment fragment = new AddQuanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_quan;
    }

    @Override
    public void createView() {
        Bundle bundle = getArguments();

        // With no arguments the method returns early, and the RecyclerView never gets an adapter.
        if (bundle == null) {
            return;
        }
        data = (List<QuanBean>) bundle.getSerializable("data");

        initData();
    }

    private void initData() {

        QuanAdapter quanAdapter = new QuanAdapter(_act, data);
        rv.setLayoutManager(new LinearLayoutManager(_act));

        rv.setAdapter(quanAdapter);
    }
}

/*
 * Renders a vertical list of NewHomeCategorysBean rows. Each row inflates item_new_home_category
 * and holds its own nested RecyclerView. onBindViewHolder gives that nested list a new
 * LinearLayoutManager and a NewHomeCategoryChildAdapter over the row's child list.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.bean.NewHomeCategorysBean;
import com.cynerex.zjy.R;

import java.util.List;

public class NewHomeCategoryAdapter extends RecyclerView.Adapter {


    /**
     * getItemCount and onBindViewHolder read this list directly, so it must be non-null.
     */
    List<NewHomeCategorysBean> data;
    Context mContext;

    public NewHomeCategoryAdapter(Context mContext, List<NewHomeCategorysBean> data) {
        this.data = data;
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_new_home_category, parent, false);
        return new Holder(inflate);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder == null) return;

        Holder h = (Holder) holder;

        // A row whose child list is null skips setting up the nested list and clears its adapter.
        if (data.get(position).getList() != null) {
            // Turned off so the inner list hands its scrolling to the outer list.
            h.rv.setNestedScrollingEnabled(false);
            // A new layout manager and child adapter are made on every bind, so a recycled holder
            // always shows the children of the row it now displays.
            h.rv.setLayoutManager(new LinearLayoutManager(mContext));
            h.rv.setAdapter(new NewHomeCategoryChildAdapter(mContext, data.get(position).getList()));
        } else {
            // Clearing the adapter keeps a recycled holder from still showing the children of the
            // row it displayed before.
            h.rv.setAdapter(null);
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class Holder extends RecyclerView.ViewHolder {

        RecyclerView rv;

        public Holder(View inflate) {
            super(inflate);
            // The view with this id must exist in item_new_home_category, or the bind code above
            // has no nested list to work on.
            rv = (RecyclerView) inflate.findViewById(R.id.rv_item_new_home);
        }
    }
}

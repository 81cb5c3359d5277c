/*
 * Stand-in for StaggedAdapter of the com.atech.staggedrv staggered list library (UI library, not
 * served). A RecyclerView adapter over its own data list: refresh(list) adopts the given list,
 * loadMore(list) appends to it; rows come from the subclass's addViewHolder / bindView.
 */
package com.atech.staggedrv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class StaggedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> datas = new ArrayList<>();

    public StaggedAdapter(Context context) {
        this.context = context;
    }

    public abstract RecyclerView.ViewHolder addViewHolder(ViewGroup parent, int viewType);

    public abstract void bindView(RecyclerView.ViewHolder holder, int position);

    /** Shows the given list; later loadMore calls append to this same list. */
    public void refresh(List<T> list) {
        datas = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void loadMore(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = datas.size();
        datas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return addViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}

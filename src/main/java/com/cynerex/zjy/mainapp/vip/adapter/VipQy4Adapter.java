/*
 * Shows services grouped by category. Each VipServiceBean in the list supplies a header through
 * getCategoryName() and child beans through getList(). onBindViewHolder sets the header text, then
 * gives the cell's inner RecyclerView a four-span GridLayoutManager and a new VipQy4ChildAdapter
 * over those children. The child adapter handles the images, tips and clicks.
 */
package com.cynerex.zjy.mainapp.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.vip.bean.VipServiceBean;

import java.util.List;

public class VipQy4Adapter extends RecyclerView.Adapter {

    Context context;
    List<VipServiceBean> list;

    public VipQy4Adapter(Context context, List<VipServiceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_qy4, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            initContentView((ContentHolder) holder, list.get(position));
    }

    private void initContentView(ContentHolder holder, VipServiceBean info) {
        holder.tv.setText(info.getCategoryName());

        // A new layout manager and adapter are built on every bind. A recycled cell therefore
        // drops the previous category's items and shows only the current bean's children.
        holder.rv.setLayoutManager(new GridLayoutManager(context, 4));
        // The child adapter calls size() on this list, so each category bean needs a non-null
        // getList().
        holder.rv.setAdapter(new VipQy4ChildAdapter(context, info.getList()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        TextView tv;
        RecyclerView rv;
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_item_qy4_child);
            rv = itemView.findViewById(R.id.rv_item_qy4_child);
        }
    }

}

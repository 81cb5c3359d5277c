/*
 * Builds a grouped section in which each VipServiceBean is a category. Its getCategoryName() fills
 * the cell's TextView and its getList() fills the cell's inner RecyclerView. Binding attaches a
 * vertical two-span StaggeredGridLayoutManager and a new VipQy5PuAdapter, which sizes and loads
 * the images. This outer adapter handles only the header and the nesting.
 */
package com.cynerex.zjy.mainapp.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.vip.bean.VipServiceBean;

import java.util.List;

public class VipQy5Adapter extends RecyclerView.Adapter {
    Context context;
    List<VipServiceBean> list;

    public VipQy5Adapter(Context context, List<VipServiceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_qy5, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initContentView((ContentHolder) holder, list.get(position));

    }

    private void initContentView(ContentHolder holder, VipServiceBean info) {
        holder.tv.setText(info.getCategoryName());

        // A staggered grid lets children of differing heights (80dp and 170dp in VipQy5PuAdapter)
        // pack into two columns without forcing rows to align.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        holder.rv.setLayoutManager(staggeredGridLayoutManager);
        // Replacing the adapter on every bind resets the inner list to the current category's
        // children. Recycled cells therefore never show a previous category's images.
        holder.rv.setAdapter(new VipQy5PuAdapter(context, info.getList()));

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
            tv = itemView.findViewById(R.id.tv_item_qy5_child);
            rv = itemView.findViewById(R.id.rv_item_qy5_child);
        }
    }

}

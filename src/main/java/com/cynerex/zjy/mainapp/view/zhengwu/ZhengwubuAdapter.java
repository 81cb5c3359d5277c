/*
 * Renders a two-level list: each ZhengwuBuBean becomes a row with its name and an inner
 * RecyclerView. That inner list shows the bean's children through ZhengwuBuChildAdapter in a
 * three-column grid. Outer rows and child cells inflate from the same context, and the outer list
 * is read by reference on every bind and count.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;

import java.util.List;

public class ZhengwubuAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<ZhengwuBuBean> data;

    public ZhengwubuAdapter(Context mContext, List<ZhengwuBuBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own size attributes apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhengwu_bu,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.tv_name.setText(data.get(position).getName());
        // Each bind sets a new child adapter and grid manager, so a recycled holder shows this
        // row's children. When the child list is null, the inner RecyclerView's adapter is cleared.
        if(data.get(position).getList() != null){
            ZhengwuBuChildAdapter adapter = new ZhengwuBuChildAdapter(mContext,data.get(position).getList());
            viewHolder.rv.setLayoutManager(new GridLayoutManager(mContext,3));
            viewHolder.rv.setAdapter(adapter);
        } else {
            viewHolder.rv.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's name label and the nested RecyclerView, which each bind refills with a fresh
     * child adapter.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name;
        RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_zhengwu_bu_name);
            rv = itemView.findViewById(R.id.rv_item_zhengwu_bu);
        }
    }
}

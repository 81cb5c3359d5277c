/*
 * Expandable list of ZhengwuBuBean groups. Each row shows the group's name, an arrow and a nested
 * RecyclerView that lists the bean's info items through ZhengwuDetailChildAdapter. The expanded
 * state lives on each bean, not on the view holder, so it survives view recycling. Tapping the
 * header toggles that flag and rebinds every row.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;

import java.util.List;

public class ZhengwuDetailListAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<ZhengwuBuBean> data;

    public ZhengwuDetailListAdapter(Context mContext, List<ZhengwuBuBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhengwu_list_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(data.get(position).getName());
        // Expanded rows show the down arrow with the child list visible; collapsed rows show the
        // right arrow with the list GONE, so it takes no space.
        if (data.get(position).isExpand) {
            viewHolder.iv_arrow.setImageDrawable(mContext.getDrawable(R.mipmap.icon_arrow_down));
            viewHolder.rv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_arrow.setImageDrawable(mContext.getDrawable(R.mipmap.icon_arrow_right));
            viewHolder.rv.setVisibility(View.GONE);
        }
        if (data.get(position).getInfoList() != null) {
            // Every bind builds a new child adapter and layout manager from the bean's current
            // info list.
            ZhengwuDetailChildAdapter adapter = new ZhengwuDetailChildAdapter(mContext, data.get(position).getInfoList());
            viewHolder.rv.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.rv.setAdapter(adapter);
        } else {
            // Clears the adapter so a recycled holder does not keep showing the previous row's
            // children.
            viewHolder.rv.setAdapter(null);
        }
        viewHolder.ll.setOnClickListener(v -> {
            // Flips the flag: a collapsed row becomes expanded and the rebind shows the down arrow
            // and its children.
            if (data.get(position).isExpand) {
                data.get(position).setExpand(false);
            } else {
                data.get(position).setExpand(true);
            }
            // Rebinds all rows, which also rebuilds every row's child adapter, not only the tapped
            // one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_arrow;
        RecyclerView rv;
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_item_zhengwu_list_name);
            iv_arrow = (ImageView) view.findViewById(R.id.iv_item_zhengwu_list_arrow);
            rv = (RecyclerView) view.findViewById(R.id.rv_item_zhengwu_list);
            // ll is the tap target that toggles the row; the id must exist in
            // item_zhengwu_list_detail.
            ll = (LinearLayout) view.findViewById(R.id.ll_item_zhengwu_list);
        }
    }
}

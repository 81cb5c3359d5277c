/*
 * RecyclerView adapter that lists ZhengwuBuBean names, one row each. Tapping a name opens
 * ZhengwuListDetailActivity, passing that bean's id, name and large image, with isBu set to true.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;

import java.util.List;

public class ZhengwuBuChildAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<ZhengwuBuBean> data;

    /**
     * Keeps the caller's list itself, so getItemCount follows changes to it once the adapter is
     * notified.
     */
    public ZhengwuBuChildAdapter(Context mContext, List<ZhengwuBuBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhengwu_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(data.get(position).getName());
        // Only the name text view is clickable, not the rest of the row.
        viewHolder.tv_name.setOnClickListener(v -> {
            Intent i = new Intent(mContext, ZhengwuListDetailActivity.class);
            i.putExtra("id", data.get(position).getId());
            i.putExtra("name", data.get(position).getName());
            i.putExtra("isBu", true);
            i.putExtra("img", data.get(position).getLargeImage());
            mContext.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            // The id must exist in item_zhengwu_theme; otherwise tv_name is null and binding
            // fails.
            tv_name = (TextView) view.findViewById(R.id.tv_item_zhengwu_theme);
        }
    }
}

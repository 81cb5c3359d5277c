/*
 * RecyclerView adapter that lists GovServiceBean titles. Each row has a button that passes that
 * row's bean to Router.route, with the adapter's context used as the launch context.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class ZhengwuDetailChildAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<GovServiceBean> data;

    /**
     * Keeps the caller's list itself; the row count is its current size.
     */
    public ZhengwuDetailChildAdapter(Context mContext, List<GovServiceBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhengwu_detial_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(data.get(position).getTitle());
        // Only the button triggers routing; tapping the title does nothing.
        viewHolder.bt.setOnClickListener(v -> {
            Router.route(mContext, data.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        Button bt;

        public ViewHolder(View view) {
            super(view);
            // Both ids must exist in item_zhengwu_detial_child, or the fields are null and binding
            // fails.
            tv_name = (TextView) view.findViewById(R.id.tv_item_zhengwu_detail_child_name);
            bt = (Button) view.findViewById(R.id.bt_item_zhengwu_detail_child);
        }
    }
}

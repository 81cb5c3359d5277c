/*
 * Shows one row per BroadTopicBean, with the item title as its text. Tapping a row opens
 * BroadcastHistoryAvtivity and passes that item serialized under the "data" key. The divider under
 * each row is hidden on the last row only, so the list does not end with a separator line.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.broadcast.bean.BroadTopicBean;

import java.util.List;

public class BroadcastDetailAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Keeps the caller's list reference as given. getItemCount and onBindViewHolder both read this
     * same list.
     */
    List<BroadTopicBean> data;

    public BroadcastDetailAdapter(Context context, List<BroadTopicBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent with attachToRoot set to false. The parent's
        // layout params apply, and RecyclerView adds the view itself.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_news_xinwen_detail, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(data.get(position).getTitle());
        // The lambda captures position at bind time. A click reads data.get(position) from that
        // captured index.
        viewHolder.ll_item.setOnClickListener(v -> {
            Intent intent2 = new Intent(mContext, BroadcastHistoryAvtivity.class);
            Bundle bundle = new Bundle();
            // The receiving activity reads the clicked item back from the "data" key.
            // BroadTopicBean must therefore be Serializable.
            bundle.putSerializable("data", data.get(position));
            intent2.putExtras(bundle);
            mContext.startActivity(intent2);
        });
        try {
            // Hides the divider on the final row. For example, with 5 items the row at position 4
            // has no divider. The else branch matters because holders are recycled, and a reused
            // holder would otherwise keep a hidden divider.
            if (position == data.size() - 1) {
                viewHolder.v_diviler.setVisibility(View.GONE);
            } else {
                viewHolder.v_diviler.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_item;
        View v_diviler;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_news_xinwen_detial_title);
            ll_item = itemView.findViewById(R.id.ll_item_news_xinwen_detial);
            v_diviler = itemView.findViewById(R.id.v_item_diviler);
        }
    }
}

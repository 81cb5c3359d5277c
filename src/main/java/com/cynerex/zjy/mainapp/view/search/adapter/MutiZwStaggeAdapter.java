/*
 * Shows a list of category rows, each with a name, an arrow icon and a nested vertical list of
 * that row's child items. Tapping a row flips the bean's expand flag and refreshes the whole
 * adapter. The refresh runs bindView again, which picks the arrow icon and the nested list's
 * visibility from that flag. The adapter holds the caller's list and reads it by position at both
 * bind and click time.
 */
package com.cynerex.zjy.mainapp.view.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.atech.staggedrv.StaggedAdapter;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;

import java.util.List;

public class MutiZwStaggeAdapter extends StaggedAdapter {
    Context mContext;

    List<MutiSearchChildBean> data;

    /**
     * Keeps the caller's list reference itself, so changes the caller makes appear after the next
     * notify.
     */
    public MutiZwStaggeAdapter(Context mContext, List<MutiSearchChildBean> data) {
        super(mContext);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder addViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhengwu_list_detail, parent, false);
        return new Holder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        Holder holder1 = (Holder) holder;
        holder1.tv_name.setText(data.get(position).getCategoryName());
        if (data.get(position).isExpand()) {
            holder1.iv_arrow.setImageDrawable(mContext.getDrawable(R.mipmap.icon_arrow_down));
            holder1.rv.setVisibility(View.VISIBLE);
        } else {
            holder1.iv_arrow.setImageDrawable(mContext.getDrawable(R.mipmap.icon_arrow_right));
            holder1.rv.setVisibility(View.GONE);
        }
        // A new child adapter is built on every bind. When items are null the adapter is cleared
        // so that a recycled holder does not keep showing another row's children.
        if (data.get(position).getItems() != null) {
            MutiSearchZwChildAdapter adapter = new MutiSearchZwChildAdapter(mContext, data.get(position).getItems());
            holder1.rv.setLayoutManager(new LinearLayoutManager(mContext));
            holder1.rv.setAdapter(adapter);
        } else {
            holder1.rv.setAdapter(null);
        }
        // The lambda captures the position from this bind. Because notifyDataSetChanged rebinds
        // every row, each listener is replaced with a current index after each toggle; e.g.
        // tapping row 2 flips data[2] and redraws all rows.
        holder1.ll.setOnClickListener(view -> {
            if (data.get(position).isExpand()) {
                data.get(position).setExpand(false);
            } else {
                data.get(position).setExpand(true);
            }
            notifyDataSetChanged();
        });
    }


    private class Holder extends RecyclerView.ViewHolder {

        TextView tv_name;
        ImageView iv_arrow;
        RecyclerView rv;
        LinearLayout ll;

        public Holder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_item_zhengwu_list_name);
            iv_arrow = (ImageView) view.findViewById(R.id.iv_item_zhengwu_list_arrow);
            rv = (RecyclerView) view.findViewById(R.id.rv_item_zhengwu_list);
            ll = (LinearLayout) view.findViewById(R.id.ll_item_zhengwu_list);
        }
    }
}

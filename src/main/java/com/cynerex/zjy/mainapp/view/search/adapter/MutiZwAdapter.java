/*
 * Shows search results grouped into expandable category rows. Each MutiSearchChildBean supplies a
 * category name, an arrow and a nested RecyclerView filled by MutiSearchZwChildAdapter from its
 * getItems(). The expanded state is stored in the beans rather than in the adapter, so it survives
 * view recycling and is read again on each bind. Tapping a header flips that flag and asks the
 * whole list to rebind.
 */
package com.cynerex.zjy.mainapp.view.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;

import java.util.List;

public class MutiZwAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<MutiSearchChildBean> data;
    public MutiZwAdapter(Context context,List<MutiSearchChildBean> data) {
      this.mContext=context;
      this.data=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_zhengwu_list_detail, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        h.tv_name.setText(data.get(position).getCategoryName());
        // Expanded rows get the down arrow with the child list shown, collapsed rows the right
        // arrow with it hidden; both branches set both views because holders are reused across
        // positions.
        if (data.get(position).isExpand()) {
            h.iv_arrow.setImageDrawable(mContext.getDrawable(R.mipmap.icon_arrow_down));
            h.rv.setVisibility(View.VISIBLE);
        } else {
            h.iv_arrow.setImageDrawable(mContext.getDrawable(R.mipmap.icon_arrow_right));
            h.rv.setVisibility(View.GONE);
        }
        // A new child adapter and LinearLayoutManager are set on each bind, even for collapsed
        // rows. When getItems() is null the adapter is cleared so a recycled row does not show
        // another category's children.
        if (data.get(position).getItems() != null) {
            MutiSearchZwChildAdapter adapter = new MutiSearchZwChildAdapter(mContext, data.get(position).getItems());
            h.rv.setLayoutManager(new LinearLayoutManager(mContext));
            h.rv.setAdapter(adapter);
        } else {
            h.rv.setAdapter(null);
        }
        // Tapping the header flips isExpand on the bean at this position. notifyDataSetChanged
        // then rebinds the rows, which runs the branch above again to swap the arrow and show or
        // hide the child list.
        h.ll.setOnClickListener(view -> {
            if (data.get(position).isExpand()) {
                data.get(position).setExpand(false);
            } else {
                data.get(position).setExpand(true);
            }
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Caches the category name, arrow, nested list and clickable header of
     * item_zhengwu_list_detail.
     */
    private class Holder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_arrow;
        RecyclerView rv;
        LinearLayout ll;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_zhengwu_list_name);
            iv_arrow = itemView.findViewById(R.id.iv_item_zhengwu_list_arrow);
            rv = itemView.findViewById(R.id.rv_item_zhengwu_list);
            ll = itemView.findViewById(R.id.ll_item_zhengwu_list);
        }
    }

}

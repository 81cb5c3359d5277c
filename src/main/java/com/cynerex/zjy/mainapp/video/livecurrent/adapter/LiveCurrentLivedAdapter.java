/*
 * Shows ended live broadcasts as rows inflated from the item_live_current_soon layout, each with a
 * title, a cover image and a formatted live time. Tapping a row passes its HomeVideoBean to
 * JumpUtils.jump. The adapter keeps the caller's list by reference, so changes the caller makes to
 * that list show up on the next bind. The divider under each row is hidden only at the last
 * position.
 */
package com.cynerex.zjy.mainapp.video.livecurrent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

/**
 * 已结束直播  adapter
 */
public class LiveCurrentLivedAdapter extends RecyclerView.Adapter {

    Context mContext;

    List<HomeVideoBean> data;

    public LiveCurrentLivedAdapter(Context mContext, List<HomeVideoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_live_current_soon, viewGroup, false);
        return new LivingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int positon) {
        LivingHolder holder = (LivingHolder) viewHolder;

        holder.tv_title.setText(data.get(positon).getTitle());
        // Unlike the other two adapters, which call setImageURI, this one loads the cover through
        // BitmapUtils.setCompImage and passes the fixed values 120 and 80 along with the cover and
        // the view.
        BitmapUtils.setCompImage(data.get(positon).getCover(), mContext, holder.sdv, 120, 80);
        holder.tv_date.setText(data.get(positon).getLiveTimeFormat());
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position at bind time and reads data at that index
                // when tapped, so the list must still line up with what was bound.
                JumpUtils.jump(data.get(positon), mContext);
            }
        });
        // Both branches are needed because holders are recycled, and a holder that once showed the
        // last row would otherwise keep its divider hidden. For example, with 3 items, position 2
        // hides the divider and positions 0 and 1 show it.
        if (positon == data.size() - 1) {
            holder.v_diviler.setVisibility(View.GONE);
        } else {
            holder.v_diviler.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up its child views once per inflated row, so binding only sets their content.
     */
    private class LivingHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_title, tv_date;
        LinearLayout ll_item;
        View v_diviler;

        public LivingHolder(@NonNull View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv_live_current_soon);
            tv_title = itemView.findViewById(R.id.tv_live_current_soon);
            tv_date = itemView.findViewById(R.id.tv_live_current_soon_date);
            ll_item = itemView.findViewById(R.id.ll_item_live_current);
            v_diviler = itemView.findViewById(R.id.v_item_live_current_diviler);
        }
    }
}

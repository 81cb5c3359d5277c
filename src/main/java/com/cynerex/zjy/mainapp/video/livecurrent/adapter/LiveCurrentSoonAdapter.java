/*
 * Shows upcoming broadcasts as rows inflated from item_live_current_soon, with a title, a cover
 * loaded by URI, and the start time after a fixed label. Tapping a row opens its item through
 * JumpUtils.jump. The divider under each row is hidden only for the last item in the caller's
 * list.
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
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

/**
 * 直播即将开始  adapter
 */
public class LiveCurrentSoonAdapter extends RecyclerView.Adapter {

    Context mContext;

    List<HomeVideoBean> data;

    public LiveCurrentSoonAdapter(Context mContext, List<HomeVideoBean> data) {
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
        holder.sdv.setImageURI(data.get(positon).getCover());
        // The label "播放时间：" (play time) is placed before the bean's formatted live time.
        holder.tv_date.setText("播放时间：" + data.get(positon).getLiveTimeFormat());
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data at the position captured at bind time, so it relies on the list not
                // being reordered without a rebind.
                JumpUtils.jump(data.get(positon), mContext);
            }
        });
        // Visibility is set on every bind because holders are reused. With 4 items, only position
        // 3 hides the divider.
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
     * Uses the same view ids as the ended-broadcast adapter's holder, because both inflate the
     * same row layout.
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

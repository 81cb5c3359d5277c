/*
 * Shows the broadcasts that are live now, one row each, inflated from item_live_current_living
 * with a title and a cover image. Tapping the cover image opens that item through JumpUtils.jump,
 * using the caller's list, which the adapter keeps by reference.
 */
package com.cynerex.zjy.mainapp.video.livecurrent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

/**
 * 正在直播 adapter
 */
public class LiveCurrentLivingAdapter extends RecyclerView.Adapter {

    Context mContext;

    List<HomeVideoBean> data;

    public LiveCurrentLivingAdapter(Context mContext, List<HomeVideoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_live_current_living, viewGroup, false);
        return new LivingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LivingHolder holder = (LivingHolder) viewHolder;

        holder.tv_title.setText(data.get(i).getTitle());
        // The cover string from the bean goes straight to the SimpleDraweeView as a URI, with no
        // resizing step.
        holder.sdv.setImageURI(data.get(i).getCover());
        // Only the cover image gets a click listener, so a tap on the title does nothing here. The
        // listener uses index i as captured when the row was bound.
        holder.sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(data.get(i), mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds only the image and the title, matching the ids in the living layout.
     */
    private class LivingHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_title;

        public LivingHolder(@NonNull View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv_live_current_living);
            tv_title = itemView.findViewById(R.id.tv_live_current_living);
        }
    }
}

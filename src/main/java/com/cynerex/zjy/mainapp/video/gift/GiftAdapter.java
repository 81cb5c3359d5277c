/*
 * Shows gifts in RecyclerView cells with name, logo and price, and keeps a single selection by
 * setting the check flag on the tapped GiftBean and clearing it on all others. The background on
 * each bind follows that flag, and getSelectGift returns the first checked bean for the caller to
 * send.
 */
package com.cynerex.zjy.mainapp.video.gift;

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
import com.cynerex.zjy.mainapp.video.bean.GiftBean;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {

    List<GiftBean> list;
    Context context;

    public GiftAdapter(Context context,List<GiftBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_gift,parent,false);
        return new ContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ContentHolder ch = (ContentHolder) holder;
        ch.tv_name.setText(list.get(position).getGiftname());
        ch.sdv.setImageURI(list.get(position).getLogo());
        ch.tv_cost.setText(list.get(position).getPrice());
        // Checked gifts get the gray rounded background and unchecked ones get white; because
        // binding reads the flag, the highlight is restored whenever a cell is rebound.
        if (list.get(position).isCheck()){
            ch.ll_bg.setBackgroundResource(R.drawable.bg_gray_circle_2dp);
        }else {
            ch.ll_bg.setBackgroundResource(R.drawable.bg_white_circle);
        }

        ch.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                int clickPosition = position;
                // Walks every item so that exactly one flag ends up true: tapping position 2 of 4
                // leaves items 0, 1 and 3 false.
                for (int i=0;i<list.size();i++){
                    if (i==clickPosition){
                        list.get(position).setCheck(true);
                    }else {
                        list.get(i).setCheck(false);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the four child views of item_gift so that binding does not look them up again.
     */
    private class ContentHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdv;
        TextView tv_name,tv_cost;
        LinearLayout ll_bg;
        public ContentHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_gift_name);
            sdv = itemView.findViewById(R.id.sdv_item_gift);
            tv_cost = itemView.findViewById(R.id.tv_item_gift_cost);
            ll_bg = itemView.findViewById(R.id.ll_item_gift);
        }
    }

    /**
     * Returns the first checked gift in list order, or null when nothing has been tapped yet, so
     * callers must handle null.
     */
    public GiftBean getSelectGift(){
        for (int i=0;i<list.size();i++){
            if (list.get(i).isCheck()){
                return list.get(i);
            }
        }
        return null;
    }
}

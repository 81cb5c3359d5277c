/*
 * Binds a list of GoodsBean items into item_pop_goods_list rows for a RecyclerView.
 * onCreateViewHolder inflates a row and caches its views in ContentHolder, and onBindViewHolder
 * fills the name, price and image and wires the buy button to open the item's link through
 * WebViewUtils. The list is held by reference, so its size decides getItemCount and each bind
 * reads the entry at its position.
 */
package com.cynerex.zjy.mainapp.video.live_h.player;

import android.Manifest.permission;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.GoodsBean;

import java.util.List;

public class GoodsFullListAdapter extends RecyclerView.Adapter   {
    Context context;
    /**
     * Held as passed, not copied, so callers that change it must notify the adapter.
     */
    List<GoodsBean> list;
    private static String[] PERMISSIONS_STORAGE = {permission.SYSTEM_ALERT_WINDOW };

    public GoodsFullListAdapter(Context context, List<GoodsBean> list){
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_pop_goods_list,parent,false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns ContentHolder.
        ContentHolder holder1=(ContentHolder) holder;
        holder1.tv_name.setText(list.get(position).getName());
        // Price gets a yuan sign and a space in front, e.g. a price of 12.5 reads "￥ 12.5".
        holder1.tv_cost.setText("￥ "+list.get(position).getPrice());
        holder1.sdv.setImageURI(list.get(position).getIcon());
        // Each bind replaces the previous listener, so a recycled row opens the link of the item
        // it now shows; the position is the one captured at bind time.
        holder1.bt_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.open("",list.get(position).getLink(),context,"");

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up the four row views once per inflated row so binding does not search the view tree
     * again.
     */
    private class ContentHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_cost;
        Button bt_enter;
        SimpleDraweeView sdv;
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_goods_title);
            sdv=itemView.findViewById(R.id.sdv_goods_item);
            tv_cost=itemView.findViewById(R.id.tv_goods_price);
            bt_enter=itemView.findViewById(R.id.bt_goods_buy);
        }
    }
}

/*
 * Binds each priced service from a shared list into a grid cell showing logo, name, brief
 * description, sold count and price with its unit. Tapping a cell opens BianminServiceActivity
 * with that service's id. The list is kept by reference, so the owning fragment fills it and then
 * notifies this adapter.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceBean;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminServiceActivity;

import java.util.List;

/**
 * 门店服务或评论列表适配器
 */
public class BianminShopServiceAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<BianminShopPriceBean> data;

    public BianminShopServiceAdapter(Context context,List<BianminShopPriceBean> data){
        this.mContext=context;
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_new_bianmin_shop_service,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int positon) {
        ViewHolder holder=(ViewHolder)viewHolder;
        holder.sdv.setImageURI(data.get(positon).getServiceLogo());
        holder.tv_name.setText(data.get(positon).getServiceName());
        holder.tv_des.setText(data.get(positon).getServiceBriefInfo());
        // The count is appended after the fixed prefix; for example, 12 gives "已售 12".
        holder.tv_yishou.setText("已售 "+data.get(positon).getOrderCount());
        // Price and unit are joined with no separator; for example, a price of 30 with a unit of
        // "/h" gives "¥30/h".
        holder.tv_pay.setText("¥"+data.get(positon).getServicePrice()+data.get(positon).getPriceUnit());
        // A new listener is set on every bind, which replaces the one left by the row this reused
        // holder showed before.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,BianminServiceActivity.class);
                // The id is read from the list when the click happens, not when the row is bound.
                intent.putExtra("id",data.get(positon).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdv;
        TextView tv_name;
        TextView tv_des;
        TextView tv_yishou;
        TextView tv_pay;
        LinearLayout ll;
        public ViewHolder(View itemView) {
            super(itemView);
            sdv=itemView.findViewById(R.id.sdv_item_bianmin_shop_service);
            tv_name=itemView.findViewById(R.id.tv_item_bianmin_shop_service_name);
            tv_des=itemView.findViewById(R.id.tv_item_bianmin_shop_service_des);
            tv_yishou=itemView.findViewById(R.id.tv_item_bianmin_shop_service_yishou);
            tv_pay=itemView.findViewById(R.id.tv_item_bianmin_shop_service_pay);
            ll=itemView.findViewById(R.id.ll_item_bianmin_shop_service);
        }
    }
}

/*
 * Shows each BianminShopPriceBean in the list as a card inflated from
 * item_new_bianmin_shop_taocan, with its logo, name, sold count and two prices. Tapping a card
 * opens BianminServiceActivity, passing the item's id. The adapter keeps the caller's list
 * reference rather than a copy, so the row count follows that list's size.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceBean;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminServiceActivity;

import java.util.List;

public class BianminShopTaocanAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to start BianminServiceActivity when a row is tapped.
     */
    Context mContext;

    /**
     * Must not be null, since getItemCount calls size() on it directly.
     */
    List<BianminShopPriceBean> data;

    public BianminShopTaocanAdapter(Context mContext, List<BianminShopPriceBean> bean) {
        this.mContext = mContext;
        this.data = bean;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params without adding
        // it, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_bianmin_shop_taocan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this inner ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.sdv.setImageURI(data.get(position).getServiceLogo());
        viewHolder.tv_name.setText(data.get(position).getServiceName());
        // The price is built by string concatenation, so a service price of 120 with unit "/item"
        // reads "¥120/item", and a null unit prints as "null".
        viewHolder.tv_yuanjia.setText("¥" + data.get(position).getServicePrice() + data.get(position).getPriceUnit());
        viewHolder.tv_yishou.setText("已售 " + data.get(position).getOrderCount());
        // Uses the same "¥" prefix and unit as tv_yuanjia, so the two prices line up for
        // comparison.
        viewHolder.tv_taocan.setText("¥" + data.get(position).getDiscountPrice() + data.get(position).getPriceUnit());
        // Original price is shown struck through
        viewHolder.tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Each bind replaces the row's listener, so a recycled holder opens the id of the item it
        // was last bound to.
        viewHolder.ll_item.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, BianminServiceActivity.class);
            intent.putExtra("id", data.get(position).getId());
            mContext.startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up its views once per inflated row, and binds reuse them from then on.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdv;
        LinearLayout ll_item;
        TextView tv_name, tv_yuanjia, tv_yishou, tv_taocan, tv_buy;

        public ViewHolder(final View view) {
            super(view);
            sdv = (SimpleDraweeView) view.findViewById(R.id.sdv_item_bianmin_shop_taocan);
            tv_name = (TextView) view.findViewById(R.id.tv_item_bianmin_shop_taocan_name);
            tv_yuanjia = (TextView) view.findViewById(R.id.tv_item_bianmin_shop_taocan_price);
            tv_yishou = (TextView) view.findViewById(R.id.tv_item_bianmin_shop_taocan_yishou);
            tv_taocan = (TextView) view.findViewById(R.id.tv_item_bianmin_shop_taocan_xianjia);
            tv_buy = (TextView) view.findViewById(R.id.tv_item_bianmin_shop_taocan_buy);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item_bianmin_shop_taocan);
        }
    }
}

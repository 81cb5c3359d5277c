/*
 * Lists shops in a RecyclerView. Each row shows the name, logo, service count, distance, opening
 * state, star rating and street address taken from a BianminShopBean. A tap on a row opens
 * NewBianminShopActivity and passes the shop's id in the "id" extra. There is only one row layout,
 * so every row uses the private ViewHolder, which caches its child views once per inflation. The
 * list given to the constructor is kept by reference and read directly by position.
 */
package com.cynerex.zjy.mainapp.newbianmin.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.StarIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopBean;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminShopActivity;

import java.util.List;

public class BianminShopAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to start the shop detail activity.
     */
    Context mContext;
    List<BianminShopBean> data;

    public BianminShopAdapter(Context mContext, List<BianminShopBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false. The row then gets layout params from the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_bianmin_shop, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder vh = (ViewHolder) viewHolder;
        vh.tv_name.setText(data.get(i).getStoreName());
        vh.sdv.setImageURI(data.get(i).getStoreLogo());
        vh.tv_times.setText("服务次数:  " + data.get(i).getOrderCount() + "次");
        vh.tv_juli.setText(data.get(i).getStrDistance());
        //营业
        if (data.get(i).isOnSale()) {
            vh.ll_rest.setVisibility(View.GONE);
            vh.ll_yinye.setVisibility(View.VISIBLE);
            String times = data.get(i).getFormatedStartTime() + "-" + data.get(i).getFormatedEndTime();
            vh.tv_yinye.setText(times);
        } else {
            vh.ll_yinye.setVisibility(View.GONE);
            vh.ll_rest.setVisibility(View.VISIBLE);
            String time = "明天" + data.get(i).getFormatedStartTime() + "点开始营业";
            vh.tv_rest.setText(time);
        }
        vh.starIndicator.isTouchAble(false);
        vh.starIndicator.setChoseNumber(data.get(i).getStars());
        vh.tv_address.setText("   " + data.get(i).getStreetAddress());
        vh.ll.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewBianminShopActivity.class);
            intent.putExtra("id", data.get(i).getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {

        // The row count follows the held list's size. Whoever changes that list must call a notify
        // method for the view to update.
        return data.size();
    }

    /**
     * Holds direct references to each row's child views, looked up once when the row is inflated.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll;
        SimpleDraweeView sdv;
        TextView tv_name;
        TextView tv_address;
        TextView tv_times;
        StarIndicator starIndicator;
        TextView tv_rest;
        LinearLayout ll_rest;
        TextView tv_juli;
        LinearLayout ll_yinye;
        TextView tv_yinye;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll_item_newbianmin_shop);
            sdv = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_bianmin_shop);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_bianmin_shop_name);
            tv_address = (TextView) itemView.findViewById(R.id.tv_item_bianmin_shop_address);
            tv_times = (TextView) itemView.findViewById(R.id.tv_item_bianmin_shop_times);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_bianmin_shop_name);
            starIndicator = (StarIndicator) itemView.findViewById(R.id.star_item_bianmin_shop);
            tv_rest = (TextView) itemView.findViewById(R.id.tv_item_bianmin_shop_rest);
            ll_rest = (LinearLayout) itemView.findViewById(R.id.ll_item_bianmin_shop_rest);
            tv_juli = (TextView) itemView.findViewById(R.id.tv_item_bianmin_shop_juli);
            ll_yinye = (LinearLayout) itemView.findViewById(R.id.ll_item_bianmin_shop_yinye);
            tv_yinye = (TextView) itemView.findViewById(R.id.tv_item_bianmin_shop_yinye);
        }
    }

}

/*
 * Adapter for the category detail list, reading the same list object the activity fills. Items of
 * type 0 become service rows and any other type becomes a banner row. A service row shows the
 * logo, store, service name, distance, price and sold count, plus a discount line. Tapping the row
 * opens BianminServiceActivity with the service id, and tapping the store name opens
 * NewBianminShopActivity with the store id.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceBean;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminServiceActivity;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminShopActivity;

import java.util.List;

public class BianminShopGoodsAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Stored by reference from the constructor, so the activity's clear, add and insert calls
     * change what this adapter shows.
     */
    List<BianminShopPriceBean> data;

    public BianminShopGoodsAdapter(Context context, List<BianminShopPriceBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 gives a goods row, and anything else gives a
        // banner row.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_bianmin_shop_detail, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, parent, false);
            return new BannerViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any non-zero item type is reported as 1, so a banner is produced for every type other
        // than 0.
        if (data.get(position).getType() == 0) {
            return (0);
        } else {
            return (1);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (data.get(position).getType() == 0) {
            ViewHolder myHolder = (ViewHolder) holder;
            myHolder.sdv.setImageURI(data.get(position).getServiceLogo());
            myHolder.tv_company.setText(data.get(position).getStoreName());
            myHolder.tv_name.setText(data.get(position).getServiceName());
            myHolder.tv_juli.setText(data.get(position).getStrDistance());

            // Service type 2 always shows the discount line: the card text if a used card is
            // present, otherwise the final price plus unit. Other types show the line only when a
            // used card is present and hide it otherwise.
            if (data.get(position).getServiceType() == 2) {
                myHolder.rl_quan.setVisibility(View.VISIBLE);
                if (data.get(position).getUsedCard() != null) {
                    myHolder.tv_quan.setText("城市生活会员卡95折");
                } else {
                    myHolder.tv_quan.setText("券后预计 ¥" + data.get(position).getFinalPrice() + data.get(position).getPriceUnit());
                }
            } else {
                if (data.get(position).getUsedCard() != null) {
                    myHolder.rl_quan.setVisibility(View.VISIBLE);
                    myHolder.tv_quan.setText("城市生活会员卡95折");
                } else {
                    // Hiding it here matters because holders are reused and may still show a line
                    // from an earlier item.
                    myHolder.rl_quan.setVisibility(View.GONE);
                }
            }


            myHolder.tv_yuanjia.setText("¥" + data.get(position).getServicePrice() + data.get(position).getPriceUnit());
            myHolder.tv_yishou.setText("已售" + data.get(position).getOrderCount());
            // The click lambdas read data at the bound position when tapped, so they use whatever
            // item sits at that index then.
            myHolder.ll_item.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, BianminServiceActivity.class);
                intent.putExtra("id", data.get(position).getId());
                mContext.startActivity(intent);
            });

            myHolder.tv_company.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent(mContext, NewBianminShopActivity.class);
                    intent1.putExtra("id", data.get(position).getStoreId());
                    mContext.startActivity(intent1);
                }
            });

        } else {
            BannerViewHolder myHolder = (BannerViewHolder) holder;
            // A new NewBianminShopBannerUtils is made on each bind of a banner row and applied to
            // that row's container.
            NewBianminShopBannerUtils bianminShopBannerUtils = new NewBianminShopBannerUtils(myHolder.ll_item);
            bianminShopBannerUtils.updateDeclare(false);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the views of one goods row, looked up once when the holder is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView sdv;
        private TextView tv_name;
        private TextView tv_company;
        private TextView tv_juli;
        private TextView tv_yuanjia;
        private TextView tv_quan;
        private TextView tv_yishou;
        private RelativeLayout rl_quan;
        private LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            sdv = view.findViewById(R.id.sdv_item_bianmin_shop_detail);
            tv_name = view.findViewById(R.id.tv_item_bianmin_shop_detail_name);
            tv_company = view.findViewById(R.id.tv_item_bianmin_shop_detail_company);
            tv_juli = view.findViewById(R.id.tv_item_bianmin_shop_detail_juli);
            tv_yuanjia = view.findViewById(R.id.tv_item_bianmin_shop_detail_price);
            tv_quan = view.findViewById(R.id.tv_item_bianmin_shop_detail_quanhou);
            tv_yishou = view.findViewById(R.id.tv_item_bianmin_shop_detail_yishou);
            ll_item = view.findViewById(R.id.ll_item_bianmin_shop_goods);
            rl_quan = view.findViewById(R.id.rl_item_shop_detial_youhui);
        }
    }


    private class BannerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_item;

        public BannerViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.layout_declare_banner);
        }

    }
}

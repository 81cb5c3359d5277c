/*
 * Binds a list of service entries to rows in a RecyclerView. Each row shows the entry's icon URL
 * as an image, its title, and its description. Tapping a row passes that entry to Router.route
 * with the adapter's context.
 */
package com.cynerex.zjy.mainapp.view.life.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class LifeServiceZhoubianAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored by reference. getItemCount reads its size on every call, so
     * changes to that list show only after the caller notifies the adapter.
     */
    List<GovServiceBean> data;
    Context context;

    public LifeServiceZhoubianAdapter(List<GovServiceBean> data, Context _this) {
        this.data = data;
        this.context = _this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so the parent's layout params apply. attachToRoot
        // is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_life_service_zhoubian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        ViewHolder holder = (ViewHolder) _holder;
        holder.sdv.setImageURI(data.get(position).getIcon());
        holder.tv_name.setText(data.get(position).getTitle());
        // The description text goes into the view looked up as the price field.
        holder.tv_price.setText(data.get(position).getDescription());
        // The click handler reads the list at the position captured when the row was bound.
        holder.ll_item.setOnClickListener(v -> {
            Router.route(context, data.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it follows the slot and not the entry.
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_name;
        TextView tv_price;
        TextView tv_num;
        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv_item_life_service_img);
            tv_name = itemView.findViewById(R.id.tv_item_life_service_name);
            tv_price = itemView.findViewById(R.id.tv_item_life_service_price);
            tv_num = itemView.findViewById(R.id.tv_item_life_service_num);
            // This container is the clickable area for the whole row.
            ll_item = itemView.findViewById(R.id.ll_item_bianmin_shop_service);
        }
    }
}

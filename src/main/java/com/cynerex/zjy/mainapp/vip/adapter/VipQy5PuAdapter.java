/*
 * Draws one image per VipServiceBean in a category's staggered grid, with each image's height
 * chosen from its icon style. onBindViewHolder edits the SimpleDraweeView's RelativeLayout params
 * in place. It sets 5dp margins on all sides, then a height of 80dp for style "1:1" or 170dp for
 * anything else. It then loads the icon and sets a click handler that sends the item's url to
 * Router.codeJump.
 */
package com.cynerex.zjy.mainapp.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.vip.bean.VipServiceBean;

import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class VipQy5PuAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<VipServiceBean> data;

    public VipQy5PuAdapter(Context context, List<VipServiceBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_qy5_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast requires the image's parent in item_vip_qy5_child to be a RelativeLayout; any
        // other parent type throws ClassCastException here. The params object is the view's own
        // and is edited in place.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.sdv.getLayoutParams();
        // The same pixel margin goes on all four sides, so neighbouring images end up 10dp apart.
        int margin = DisplayUtil.dp2px(mContext, 5);
        params.setMargins(margin, margin, margin, margin);
        // The null check comes first, so a missing style falls to the tall case. The comparison is
        // exact: "1:1" gives 80dp, while null, "1:1 " or "16:9" all give 170dp.
        if (data.get(position).getIconStyle() != null && data.get(position).getIconStyle().equals("1:1")) {
            params.height = DisplayUtil.dp2px(mContext, 80);
            // Params are written back in both branches because one holder may alternate between
            // short and tall items as it is recycled.
            viewHolder.sdv.setLayoutParams(params);
        } else {
            params.height = DisplayUtil.dp2px(mContext, 170);
            viewHolder.sdv.setLayoutParams(params);
        }
        viewHolder.sdv.setImageURI(data.get(position).getIcon());
        viewHolder.sdv.setOnClickListener(view -> {
            // The bean is fetched from data by the position captured at bind time, and the lookup
            // runs when the tap happens.
            Router.codeJump(data.get(position).getUrl(), mContext);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv_item_vip_qy5_child);
        }
    }
}

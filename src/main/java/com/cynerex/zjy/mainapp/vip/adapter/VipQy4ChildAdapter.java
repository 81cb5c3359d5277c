/*
 * Fills each cell of the nested grid for one category with a VipServiceBean: title text, icon
 * image and an optional tip line. The tip shows only when getDescription() is non-empty. A tap
 * anywhere on the cell's LinearLayout hands the bean's url and the context to Router.codeJump.
 * VipQy4Adapter creates a new instance on each category bind.
 */
package com.cynerex.zjy.mainapp.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.vip.bean.VipServiceBean;

import java.util.List;

public class VipQy4ChildAdapter extends RecyclerView.Adapter {
    Context context;
    List<VipServiceBean> list;

    public VipQy4ChildAdapter(Context context, List<VipServiceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_qy4_child, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initContentView((ContentHolder) holder, list.get(position));
    }

    private void initContentView(ContentHolder holder, VipServiceBean info) {
        holder.tv.setText(info.getTitle());
        holder.sdv.setImageURI(info.getIcon());
        // TextUtils.isEmpty treats null and "" alike, so both hide the tip. GONE, unlike
        // INVISIBLE, also removes the space the tip would take in the cell.
        if (!TextUtils.isEmpty(info.getDescription())) {
            holder.tv_tip.setVisibility(View.VISIBLE);
            holder.tv_tip.setText(info.getDescription());
        } else {
            // Both branches set visibility because holders are reused. A cell that showed a tip
            // for one bean must hide it when rebound to a bean without one.
            holder.tv_tip.setVisibility(View.GONE);
        }

        // The click is set on ll_item rather than on the image, so the whole cell is the tap area.
        holder.ll_item.setOnClickListener(v -> {
                Router.codeJump(info.getUrl(), context);
        });

}

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        TextView tv, tv_tip;
        SimpleDraweeView sdv;
        LinearLayout ll_item;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_item_vip_qy4_child);
            sdv = itemView.findViewById(R.id.sdv_item_vip_qy4_child);
            tv_tip = itemView.findViewById(R.id.tv_item_vip_qy4_child_tip);
            ll_item = itemView.findViewById(R.id.ll_item_vip_qy4);

        }
    }
}

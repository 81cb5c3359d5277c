/*
 * Shows a list of VipServiceBean items as item_vip_qy2 cells, each holding a single
 * SimpleDraweeView. Binding sets the image from getIcon() and makes a tap on it call
 * Router.codeJump with that bean's getUrl() and the adapter's context. The list is held by
 * reference, so getItemCount and binding both read its current state.
 */
package com.cynerex.zjy.mainapp.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.vip.bean.VipServiceBean;

import java.util.List;

public class VipQy2Adapter extends RecyclerView.Adapter {
    Context context;
    List<VipServiceBean> list;

    public VipQy2Adapter(Context context, List<VipServiceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_qy2, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a ContentHolder for every viewType.
        // Adding another holder type would need a check here.
        initContentView((ContentHolder) holder, list.get(position));
    }

    private void initContentView(ContentHolder holder, VipServiceBean info) {
        holder.sdv.setImageURI(info.getIcon());
        // The lambda captures info rather than position, so the click target stays tied to the
        // bean bound at this moment.
        holder.sdv.setOnClickListener(v -> {
            Router.codeJump(info.getUrl(), context);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            // The id must exist in item_vip_qy2; otherwise findViewById returns null and the first
            // bind throws a NullPointerException.
            sdv = itemView.findViewById(R.id.sdv_item_vip_qy2);
        }
    }
}

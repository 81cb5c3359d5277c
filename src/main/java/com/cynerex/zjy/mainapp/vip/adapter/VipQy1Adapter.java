/*
 * Renders each VipServiceBean in the list as one item_vip_qy1 cell showing only an icon.
 * onCreateViewHolder inflates the cell and wraps it in ContentHolder. onBindViewHolder loads the
 * bean's icon and attaches a click handler that passes the bean's url and the stored context to
 * Router.codeJump. The caller's list reference is kept rather than copied, so count and binding
 * read it live.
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

public class VipQy1Adapter extends RecyclerView.Adapter {
    Context context;
    List<VipServiceBean> list;

    public VipQy1Adapter(Context context, List<VipServiceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself. The parent is still
        // passed so the layout's own params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_qy1, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes straight into list, so list contents must match what the adapter last
        // reported.
        initContentView((ContentHolder) holder, list.get(position));
    }

    private void initContentView(ContentHolder holder, VipServiceBean info) {
        holder.sdv.setImageURI(info.getIcon());
        // The listener is replaced on each bind, so a recycled cell always opens the url of the
        // bean it currently shows.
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
            sdv = itemView.findViewById(R.id.sdv_item_vip_qy1);
        }
    }
}

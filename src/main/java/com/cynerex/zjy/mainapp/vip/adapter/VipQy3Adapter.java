/*
 * Lays out VipServiceBean icons as item_vip_qy3 cells, each sized to a third of the screen width
 * minus 30dp. Every cell jumps to the single jump_url given to the constructor, so the beans here
 * supply only their icons. Binding resizes the cell's RelativeLayout, loads the icon, then sets
 * the click handler.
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
import com.cynerex.jyrmtlibrary.utils.ScreenUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.vip.bean.VipServiceBean;

import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class VipQy3Adapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Shared destination for all cells. No bean's own url is read by this adapter.
     */
    String jump_url;
    List<VipServiceBean> list;

    public VipQy3Adapter(Context context, List<VipServiceBean> list, String jump_url) {
        this.context = context;
        this.jump_url = jump_url;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_qy3, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initContentView((ContentHolder) holder, list.get(position));
    }

    private void initContentView(ContentHolder holder, VipServiceBean info) {
        ViewGroup.LayoutParams layoutParams = holder.rl3.getLayoutParams();
        // Width is recomputed on every bind from the current screen width. Example: a 1080px
        // screen with 30dp converting to 90px gives (1080 - 90) / 3 = 330px per cell. Integer
        // division drops any remainder, so three cells can fall up to 2px short of the available
        // width.
        layoutParams.width = (ScreenUtils.getScreenWidth(context) - DisplayUtil.dp2px(context, 30)) / 3;
        // Setting the params back applies the new width and requests a fresh layout of the cell.
        holder.rl3.setLayoutParams(layoutParams);
        holder.sdv.setImageURI(info.getIcon());
        holder.sdv.setOnClickListener(v -> {
            // Every cell passes the same jump_url, whatever bean it shows.
            Router.codeJump(jump_url, context);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        RelativeLayout rl3;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv_item_vip_qy3);
            rl3 = itemView.findViewById(R.id.rl_item_vip_qy3);
        }
    }
}

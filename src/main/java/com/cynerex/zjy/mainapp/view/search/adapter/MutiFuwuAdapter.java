/*
 * Lists MutiSearchChildBean results as item_muti_fuwu tiles, each showing the first cover image
 * and the title. onCreateViewHolder inflates a tile and onBindViewHolder fills a recycled Holder
 * for a position. A tap first posts a ScoreUtils behaviour of type GONGNENG with the bean's id,
 * then passes the bean's url to Router.codeJump. The list is held by reference and getItemCount
 * reads its size on each call, so the owner must notify the adapter after changing it.
 */
package com.cynerex.zjy.mainapp.view.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;

import java.util.List;

public class MutiFuwuAdapter extends RecyclerView.Adapter {
    Context mContext;

    List<MutiSearchChildBean> data;


    public MutiFuwuAdapter(Context context, List<MutiSearchChildBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_muti_fuwu, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // Only the first entry of getCoverPath() is shown. A null or empty list sets a null URI,
        // so a recycled tile drops its old image instead of keeping another item's cover.
        if (data.get(position).getCoverPath() != null && data.get(position).getCoverPath().size() > 0) {
            h.sdv.setImageURI(data.get(position).getCoverPath().get(0));
        } else {
            h.sdv.setImageURI((String) null);
        }
        h.tv_title.setText(data.get(position).getTitle());
        // The listener sits on the outer LinearLayout, so a tap anywhere on the tile counts. The
        // behaviour is posted before the jump starts.
        h.ll_item.setOnClickListener(view -> {
            ScoreUtils.postBehavior(ScoreUtils.GONGNENG, data.get(position).getId());
            Router.codeJump(data.get(position).getUrl(),mContext);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up the tile's image, title and clickable container once when the row is inflated.
     */
    private class Holder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_title;
        LinearLayout ll_item;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_item_muti_wufu);
            sdv = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_muti_wufu);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item_muti_fuwu);
        }
    }

}

/*
 * Binds the same item_muti_fuwu tiles as the plain RecyclerView variant, but for a StaggedAdapter,
 * which creates rows through addViewHolder and fills them through bindView. Each tile shows the
 * first cover image and the title of a MutiSearchChildBean. A tap posts a GONGNENG behaviour with
 * the bean's id and then opens its url through Router.codeJump. The list is kept by reference, so
 * its size at each getItemCount call decides how many tiles exist.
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

import com.atech.staggedrv.StaggedAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;

import java.util.List;

public class MutiFuwuStaggeAdapter extends StaggedAdapter {
    Context mContext;

    List<MutiSearchChildBean> data;


    public MutiFuwuStaggeAdapter(Context context, List<MutiSearchChildBean> data) {
        // The context goes to StaggedAdapter and is also kept here for inflation and routing.
        super(context);
        this.mContext = context;
        this.data = data;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder addViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_muti_fuwu, parent, false);
        return new Holder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
        Holder h = (Holder) viewHolder;
        // Only the first cover path is used; a null or empty list sets a null URI so a reused tile
        // does not keep the previous item's picture.
        if (data.get(position).getCoverPath() != null && data.get(position).getCoverPath().size() > 0) {
            h.sdv.setImageURI(data.get(position).getCoverPath().get(0));
        } else {
            h.sdv.setImageURI((String) null);
        }
        h.tv_title.setText(data.get(position).getTitle());
        // The whole tile is the click target, and the behaviour post comes before Router.codeJump.
        h.ll_item.setOnClickListener(view -> {
            ScoreUtils.postBehavior(ScoreUtils.GONGNENG, data.get(position).getId());
            Router.codeJump(data.get(position).getUrl(), mContext);
        });
    }


    /**
     * Caches the image, title and container views found in item_muti_fuwu.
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

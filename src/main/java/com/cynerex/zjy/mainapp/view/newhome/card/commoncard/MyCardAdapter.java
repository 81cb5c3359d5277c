/*
 * Turns a list of CardBean into rows that show each card's image and its name in white. Tapping
 * the image opens the card's URL through WebViewUtils, with the card name as the title. The list
 * is kept as passed in, so its size gives the item count and its order gives the row order.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;

import java.util.List;

public class MyCardAdapter extends RecyclerView.Adapter {
    List<CardBean> data;
    Context mContext;

    private DigUtils.DialogLoadUtils loadDialog;


    public MyCardAdapter(Context context,List<CardBean> data) {
        this.mContext=context;
        this.data=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The bean is read by position at bind time. The click lambda below looks the title up
        // again through the captured position, while the URL comes from this bean.
        CardBean bean = data.get(position);
        viewHolder.sdv.setImageURI(bean.getImage());
        viewHolder.tv_content.setText(bean.getCardName());
        viewHolder.tv_content.setTextColor(Color.parseColor("#ffffff"));
        viewHolder.sdv.setOnClickListener(v -> WebViewUtils.open(data.get(position).getCardName(), bean.getUrl(), mContext, ""));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Keeps the three views of an item_card row, found once per inflated row, so that binding
     * reuses them without searching again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        SimpleDraweeView sdv;
        ImageView iv_member;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_item_card);
            sdv = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_card);
            iv_member = (ImageView) itemView.findViewById(R.id.iv_item_member);
        }
    }
}

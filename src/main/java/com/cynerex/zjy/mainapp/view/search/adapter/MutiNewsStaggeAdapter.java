/*
 * Fills item_muti_news rows for a StaggedAdapter: title, optional first cover image, and a line of
 * publisher plus formatted publish time from each MutiSearchChildBean. StaggedAdapter asks for
 * rows through addViewHolder and binds them through bindView, which here does the same work as
 * MutiNewsAdapter's onBindViewHolder. A tap on the row passes the bean's url to Router.codeJump.
 * The list is kept by reference, and getItemCount reads its current size.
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
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;

import java.util.List;

public class MutiNewsStaggeAdapter extends StaggedAdapter {
    Context mContext;


    List<MutiSearchChildBean> data;
    public MutiNewsStaggeAdapter(Context context,List<MutiSearchChildBean> data) {
        // The context goes to StaggedAdapter and is also kept for inflating rows and routing taps.
        super(context);
      this.mContext=context;
      this.data=data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder addViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_muti_news, parent, false);
        return new Holder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
        Holder h = (Holder) viewHolder;
        // With no cover the picture is set to GONE; the visible branch resets VISIBLE because the
        // holder may come from a row that hid it.
        if(data.get(position).getCoverPath()!=null&&data.get(position).getCoverPath().size()>0){
            h.sdv.setVisibility(View.VISIBLE);
            h.sdv.setImageURI(data.get(position).getCoverPath().get(0));}
        else {
            h.sdv.setVisibility(View.GONE);
        }
        h.tv_title.setText(data.get(position).getTitle());
        // The outer LinearLayout takes the tap, and only the url is passed on.
        h.ll_item.setOnClickListener(view -> {
            Router.codeJump(data.get(position).getUrl(), mContext);
        });
        // Three spaces separate publisher and date; the date text comes from
        // TimeUtils.stampToDatedian2 applied to getPublishTime().
        h.tv_date.setText(data.get(position).getPublisher()+"   "+TimeUtils.stampToDatedian2(data.get(position).getPublishTime()));
    }


    /**
     * Caches the title, cover, container and date views of item_muti_news.
     */
    private class Holder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdv;
        TextView tv_title;
        LinearLayout ll_item;
        TextView tv_date;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_title= (TextView) itemView.findViewById(R.id.tv_item_muti_news_title);
            sdv= (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_muti_news);
            ll_item= (LinearLayout) itemView.findViewById(R.id.ll_item_muti_news);
            tv_date= (TextView) itemView.findViewById(R.id.tv_item_muti_news_date);
        }
    }

}

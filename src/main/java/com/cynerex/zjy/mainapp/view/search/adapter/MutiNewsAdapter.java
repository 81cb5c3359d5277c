/*
 * Lists news results from MutiSearchChildBean entries as item_muti_news rows: a title, an optional
 * cover picture, and a line joining the publisher with the formatted publish time. RecyclerView
 * inflates rows in onCreateViewHolder and fills them in onBindViewHolder. A tap on the row passes
 * the bean's url to Router.codeJump; no ScoreUtils behaviour is posted here. The data list is held
 * by reference.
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
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;

import java.util.List;

public class MutiNewsAdapter  extends RecyclerView.Adapter{
    Context mContext;


    List<MutiSearchChildBean> data;
    public MutiNewsAdapter(Context context,List<MutiSearchChildBean> data) {
      this.mContext=context;
      this.data=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_muti_news, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // A missing or empty cover list hides the picture with GONE, so the row collapses to text.
        // VISIBLE has to be set again in the other branch because a recycled row may have been
        // hidden for an earlier item.
        if(data.get(position).getCoverPath()!=null&&data.get(position).getCoverPath().size()>0){
        h.sdv.setVisibility(View.VISIBLE);
        h.sdv.setImageURI(data.get(position).getCoverPath().get(0));}
        else {
            h.sdv.setVisibility(View.GONE);
        }
        h.tv_title.setText(data.get(position).getTitle());
        // The listener is on the row's LinearLayout, so the whole row opens the url.
        h.ll_item.setOnClickListener(view -> {
            Router.codeJump(data.get(position).getUrl(), mContext);
        });
        // Publisher and the text from TimeUtils.stampToDatedian2 on getPublishTime() are joined by
        // three spaces, so publisher "A" gives "A", three spaces, then the date text.
        h.tv_date.setText(data.get(position).getPublisher()+"   "+TimeUtils.stampToDatedian2(data.get(position).getPublishTime()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the four views found once per inflated row, including the date line.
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

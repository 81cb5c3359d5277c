/*
 * Shows child categories as channel tiles, each with a Fresco image and a name, and opens a screen
 * on tap that is chosen by keyword matching on the name. Names that contain the first or second
 * keyword open LiveBroadcastAvtivity with different resource_id extras. A name with the third
 * keyword opens NewsVideoActivity, and any other name does nothing.
 */
package com.cynerex.zjy.mainapp.video.tv;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;
import com.cynerex.zjy.mainapp.video.bean.ChildCategoryListBean;
import com.cynerex.zjy.mainapp.video.broadcast.LiveBroadcastAvtivity;

import java.util.List;

public class LiveTvChannelAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<ChildCategoryListBean> data;

    public LiveTvChannelAdapter(Context mContext, List<ChildCategoryListBean> list) {
        this.mContext = mContext;
        this.data = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_livetv_channel, parent, false);
        return new LivingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LivingHolder livingHolder = (LivingHolder) holder;
        livingHolder.tv_title.setText(data.get(position).getName());
        // Passing the cover as a String lets the SimpleDraweeView load it as a URI.
        livingHolder.sdv.setImageURI(data.get(position).getCover());

        livingHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This intent is built up front but is started only in the first two branches.
                Intent intent = new Intent(mContext, LiveBroadcastAvtivity.class);
                // The checks run in order, so a name that contains several keywords takes the
                // first match. For example, a name containing both the first and the third keyword
                // opens LiveBroadcastAvtivity with 117.
                if (data.get(position).getName().contains("汽车")) {
                    intent.putExtra("resource_id", "117");
                    mContext.startActivity(intent);
                } else if (data.get(position).getName().contains("音悦")) {
                    intent.putExtra("resource_id", "266");
                    mContext.startActivity(intent);
                } else if (data.get(position).getName().contains("新闻")) {
                    // A separate intent is used because this branch targets another activity. Its
                    // resource_id is the same one that LiveTVFragment's news icon sends.
                    Intent intent1 = new Intent(mContext, NewsVideoActivity.class);
                    intent1.putExtra("resource_id", "115");
                    mContext.startActivity(intent1);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // data must not be null, because its size is read directly.
        return data.size();
    }

    private class LivingHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_title;
        LinearLayout ll_item;


        public LivingHolder(View view) {
            super(view);
            sdv = view.findViewById(R.id.sdv_livetv_channel_name);
            tv_title = view.findViewById(R.id.tv_livetv_channel_name);
            ll_item = view.findViewById(R.id.ll_broadcast_item);
        }
    }
}

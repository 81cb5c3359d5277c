/*
 * RecyclerView adapter that shows each HomeVideoBean's cover using item_news_zhuan_child and opens
 * the item through JumpUtils.jump when the image is tapped.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class NewsZhuantiAdapter extends RecyclerView.Adapter {
    Context context;
    List<HomeVideoBean> data;

    public NewsZhuantiAdapter(Context context, List<HomeVideoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but with attachToRoot false, so the layout parameters come from
        // the parent and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_zhuan_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.sdv.setImageURI(data.get(position).getCover());
        // The listener is replaced on every bind. When tapped, it reads data at the bound
        // position, so it opens whichever bean is at that index at that moment.
        vh.sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(data.get(position),context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the image view once per holder, so binding does not search the view tree again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;

        public ViewHolder( View itemView) {
            super(itemView);
            sdv=itemView.findViewById(R.id.sdv_item_news_zhuanti_child);
        }
    }
}

/*
 * Adapts a list of NewszhuantiBean topics to rows built from item_news_zhuanti2, filling in the
 * name, cover image and post date for each position. Each row's click branches on the bean's type:
 * html5 topics open their link url in a web view, and any other type, including null, opens
 * NewsZhuantiDetailActivity with the extras that activity reads back. The list is kept by
 * reference and not copied, so the caller must pass a non-null list.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.NewszhuantiBean;

import java.util.List;

/**
 * Describe 专题列表适配器
 */
public class NewsZhuantiAdapter extends RecyclerView.Adapter{

    Context mContext;
    List<NewszhuantiBean> data;

    public NewsZhuantiAdapter(Context context, List<NewszhuantiBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView .ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //条目布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_news_zhuanti2, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView .ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //给条目赋值文本
        viewHolder.tv_name.setText(data.get(position).getName() + "");
        viewHolder.sdv_pic.setImageURI(data.get(position).getCover());
        viewHolder.tv_date.setText(data.get(position).getPost_date());
        viewHolder.ll_item.setOnClickListener(v -> {
            // The null check keeps a missing type away from equals, so such topics take the detail
            // branch.
            if(data.get(position).getType() != null && data.get(position).getType().equals("html5")) {
                //如果type 是html5 就打开新闻链接地址
                WebViewUtils.open(data.get(position).getName(), data.get(position).getLinkurl(), mContext, "");
            } else {
                NewszhuantiBean bean = data.get(position);
                Intent intent = new Intent(mContext, NewsZhuantiDetailActivity.class);
                // The keys title and resource_id must match the ones NewsZhuantiDetailActivity
                // reads; nav_id becomes the id it requests news for, and if no resource_id string
                // arrives there, that activity closes at once.
                intent.putExtra("title", bean.getName());
                intent.putExtra("resource_id", bean.getNav_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Relies on data being non-null; the list activity creates this adapter only for a
        // non-empty list.
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        SimpleDraweeView sdv_pic;
        LinearLayout ll_item;
        TextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            //找到条目布局中的控件
            tv_name = itemView.findViewById(R.id.tv_item_news_zhuanti_name);
            sdv_pic = itemView.findViewById(R.id.sdv_item_news_zhuanti_pic);
            ll_item = itemView.findViewById(R.id.ll_item_news_zhuanti);
            tv_date = itemView.findViewById(R.id.tv_item_zhuanti_date);
        }
    }
}

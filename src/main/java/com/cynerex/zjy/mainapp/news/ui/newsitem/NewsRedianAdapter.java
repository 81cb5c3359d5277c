/*
 * Adapter for an AdapterView that shows each HomeVideoBean's cover image and title using
 * item_news_redian. getItem returns the bean itself, and the id is its position.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class NewsRedianAdapter extends BaseAdapter {
    Context context;
    List<HomeVideoBean> data;

    public NewsRedianAdapter(Context context, List<HomeVideoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so no row view is reused.
        View view = View.inflate(context, R.layout.item_news_redian, null);
        SimpleDraweeView sdv = (SimpleDraweeView) view.findViewById(R.id.sdv_item_news_redian);
        TextView tv = (TextView) view.findViewById(R.id.tv_item_news_redian);
        // The cover is handed to Fresco as a URI string, and Fresco loads it.
        sdv.setImageURI(data.get(position).getCover());
        tv.setText(data.get(position).getTitle());
        return view;
    }
}

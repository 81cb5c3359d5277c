/*
 * Adapts a list of date beans for a list view, showing each bean's getDaystr text in one recycled
 * row.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerex.zjy.R;

import java.util.List;

/**
 * Rows of the date popup, one per day, in the order of the list it is given.
 */
class NewsDateAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null. getCount then reports 0, so getItem and getView are not asked for rows.
     */
    private final List<NewsXinwenDateBean> data;

    NewsDateAdapter(Context context, List<NewsXinwenDateBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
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
        if (convertView == null) {
            // Rows are inflated only when no recycled view is given. The text is set on every
            // bind, so a reused row never keeps an old date.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_date, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_item_news_date);
        tv.setText(data.get(position).getDaystr());
        return convertView;
    }
}

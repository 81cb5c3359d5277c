/*
 * Grid adapter that draws each channel's name and shows its check icon only when that channel's
 * check flag is set. It reads the caller's list directly, so flag changes made elsewhere appear
 * after notifyDataSetChanged.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.select_type;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.NewsChannelBean;

import java.util.ArrayList;
import java.util.List;

public class TypeSelectAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<NewsChannelBean> data;

    public TypeSelectAdapter(Context mContext, List<NewsChannelBean> list) {
        this.mContext = mContext;
        // The cast needs the caller to pass an ArrayList. Any other List type throws
        // ClassCastException here.
        this.data = (ArrayList<NewsChannelBean>) list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call instead of reusing the recycled view, so each
        // cell's state comes only from the current item.
        view = View.inflate(mContext, R.layout.item_select_type, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_item_type_name);
        ImageView ivCheck = (ImageView) view.findViewById(R.id.iv_item_type);
        tvName.setText("" + data.get(i).getName());
        if (data.get(i).isCheck()) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so checked and unchecked cells keep the same
            // layout.
            ivCheck.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}

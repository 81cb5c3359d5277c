/*
 * ListView adapter that shows each group's name and logo from a caller-owned list. getView
 * inflates a new row on every call without using convertView, and Glide loads the logo URL into
 * the row's image.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.siteapp.bean.QunzuBean;

import java.util.List;

public class QunZuFollowAdapter extends BaseAdapter {
    Context mContext;
    List<QunzuBean> data;

    public QunZuFollowAdapter(Context context, List<QunzuBean> data) {
        mContext = context;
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
        // The position doubles as the id, so ids do not stay with items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = View.inflate(mContext, R.layout.item_qunzu_follow, null);
        ImageView iv_ava = inflate.findViewById(R.id.iv_item_qunzu_follow_avar);
        TextView tv_name = inflate.findViewById(R.id.tv_item_qunzu_follow_name);
        tv_name.setText(data.get(position).getGname());
        // Glide ties the load to mContext and fills iv_ava when the image arrives.
        Glide.with(mContext).load(data.get(position).getLogo()).into(iv_ava);
        return inflate;
    }
}

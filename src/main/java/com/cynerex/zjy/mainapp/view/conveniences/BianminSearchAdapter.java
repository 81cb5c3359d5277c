/*
 * Adapts a list of BianminSearchBean results for a list view, where each row shows the item's name
 * plus a label chosen by its type. getCount, getItem and getItemId all read straight from the list
 * passed to the constructor, so any position used by getView or by a click handler indexes that
 * same list.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerex.bean.BianminSearchBean;
import com.cynerex.zjy.R;

import java.util.List;

public class BianminSearchAdapter extends BaseAdapter {
    Context context;
    List<BianminSearchBean> data;

    public BianminSearchAdapter(Context context, List<BianminSearchBean> data) {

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
        // Inflates a new row on each call and replaces whatever convertView was passed in.
        convertView = View.inflate(context, R.layout.item_bianmin_item_search, null);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_item_bianmin_search);
        TextView tv_item_bianmin_type = (TextView) convertView.findViewById(R.id.tv_item_bianmin_type);
        // Type 1 is labelled as a service type; every other value, including 0, is labelled as a
        // merchant.
        if (data.get(position).getType() == 1) {
            tv_item_bianmin_type.setText("服务类型");
        } else {
            tv_item_bianmin_type.setText("商家");
        }
        textView.setText(data.get(position).getName());
        return convertView;
    }
}

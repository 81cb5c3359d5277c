/*
 * Feeds a list of BianMinSelectTypeBean items to an AdapterView such as a GridView, showing each
 * as a text chip whose colour and background follow that bean's isCheck flag.
 */
package com.cynerex.zjy.mainapp.newbianmin.main.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynerex.zjy.R;

import java.util.List;

public class BianminTypeAdapter extends BaseAdapter {

    Context mContext;

    /**
     * Keeps the caller's list itself, so getCount and getItem follow any later change to it.
     */
    List<BianMinSelectTypeBean> data;

    public BianminTypeAdapter(Context mContext, List<BianMinSelectTypeBean> data) {
        this.mContext = mContext;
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
        // The id is simply the position, so ids are not stable when the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A fresh item view is inflated on every call and convertView is ignored, so no earlier
        // state carries over from a recycled view.
        View view = View.inflate(mContext, R.layout.item_shequn_editor_group, null);

        TextView tv_name = view.findViewById(R.id.tv_item_shequn_editor_group_name);
        RelativeLayout rl_name = view.findViewById(R.id.rl_item_shequn_editor_group_name);

        tv_name.setText(data.get(position).getName());
        // Checked items get the theme colour and the highlighted background, and all others get
        // grey. Both branches set colour and background.
        if (data.get(position).isCheck()) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.bianmincolorPrimary));
            tv_name.setBackgroundResource(R.drawable.bg_rect_circle_bianmin_theme_20trans);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.transparent_33));
            tv_name.setBackgroundResource(R.drawable.tv_rect_circle_gray_trans10);
        }


        return view;
    }
}

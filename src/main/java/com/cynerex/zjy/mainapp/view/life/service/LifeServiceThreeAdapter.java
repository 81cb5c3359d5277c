/*
 * Fills a GridView from a list of GovServiceBean items, showing each item's icon in an inflated
 * item layout. Item ids are the positions themselves.
 */
package com.cynerex.zjy.mainapp.view.life.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;

import java.util.List;

public class LifeServiceThreeAdapter extends BaseAdapter {

    List<GovServiceBean> data;
    Context context;

    public LifeServiceThreeAdapter(List<GovServiceBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GovServiceBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused.
        convertView=View.inflate(context, R.layout.item_life_service_three,null);
        SimpleDraweeView sdv=convertView.findViewById(R.id.sdv_item_life_service_three);
        // An item with a null icon leaves the image unset.
        if(data.get(position).getIcon()!=null){
            sdv.setImageURI(data.get(position).getIcon());
        }
        return convertView;
    }
}

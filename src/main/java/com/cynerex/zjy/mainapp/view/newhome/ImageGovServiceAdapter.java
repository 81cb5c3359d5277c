/*
 * Backs an AdapterView list with GovServiceBean items. Each item is shown as an item_image_rect3dp
 * view holding that item's home image. getCount, getItem and getView all read the list passed to
 * the constructor directly.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;

import java.util.List;

public class ImageGovServiceAdapter extends BaseAdapter {

    List<GovServiceBean> data;
    Context context;

    public ImageGovServiceAdapter(List<GovServiceBean> list, Context mContext) {
        this.data = list;
        this.context = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GovServiceBean getItem(int position) {
        // The position must lie within the list; an index past its end throws
        // IndexOutOfBoundsException.
        return data.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The ids are the positions, so an id names an item only for the current order of the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_image_rect3dp,null);
        SimpleDraweeView sdv_item_iamge_rect = view.findViewById(R.id.sdv_item_iamge_rect);
        // An item whose homeImg is null gets a view with no image set.
        if (data.get(position).getHomeImg()!=null){
            sdv_item_iamge_rect.setImageURI(data.get(position).getHomeImg());
        }
        return view;
    }
}

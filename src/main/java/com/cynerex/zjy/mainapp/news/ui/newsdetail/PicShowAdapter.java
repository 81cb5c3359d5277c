/*
 * Binds each URL to a recycled grid cell. On a tap, it starts the viewer with a copy of the whole
 * list and the tapped position.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picture URLs (comment photos, shop pictures). A tap opens all of them in the full-screen
 * viewer, starting at the tapped one.
 */
public class PicShowAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> data;

    public PicShowAdapter(Context context, List<String> data) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount is 0. A non-null list is kept by
        // reference, so later changes to it show after a notify.
        this.data = data == null ? new ArrayList<String>() : data;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pic_show, parent, false);
        }
        SimpleDraweeView sdv = convertView.findViewById(R.id.sdv_item_pic_show);
        sdv.setImageURI(data.get(position));
        sdv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ImageDetailActivity.class);
            // Copied at tap time into an ArrayList, which is Serializable whatever list type the
            // caller passed.
            intent.putExtra("image_paths", (Serializable) new ArrayList<>(data));
            intent.putExtra("image_Index", position);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or the start fails.
            if (!(mContext instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        });
        return convertView;
    }
}

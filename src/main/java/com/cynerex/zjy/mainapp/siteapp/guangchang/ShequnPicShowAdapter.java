package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnPicBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.VideoViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of a post in a list (group posts, audit lists). A picture opens the full-screen
 * viewer at its place; a video shows its cover with a play mark and opens the player.
 */
public class ShequnPicShowAdapter extends BaseAdapter {

    Context mContext;
    List<ShequnPicBean> data;

    /**
     * Paths for the full-screen viewer, one per file in the same order (a video contributes its
     * cover), so a grid position is also the viewer's index. Filled by getImagePaths.
     */
    List<String> imagePaths = new ArrayList<>();

    public ShequnPicShowAdapter(Context context, List<ShequnPicBean> data) {
        this.mContext = context;
        this.data = data;
    }

    public void getImagePaths(List<ShequnPicBean> pics) {
        imagePaths.clear();
        for (int i = 0; i < pics.size(); i++) {
            ShequnPicBean pic = pics.get(i);
            imagePaths.add("image".equals(pic.getType()) ? pic.getUrl() : pic.getCover());
        }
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shequ_news_pic_and_video, parent, false);
        }
        SimpleDraweeView sdv = convertView.findViewById(R.id.sdv_item_shequ_pic);
        ImageView iv = convertView.findViewById(R.id.iv_item_shequ_pic);
        ShequnPicBean pic = data.get(position);
        if ("image".equals(pic.getType())) {
            sdv.setImageURI(pic.getUrl());
            iv.setVisibility(View.INVISIBLE);
            sdv.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("image_paths", (Serializable) imagePaths);
                intent.putExtra("image_Index", position);
                mContext.startActivity(intent);
            });
        } else {
            sdv.setImageURI(pic.getCover());
            iv.setVisibility(View.VISIBLE);
            sdv.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, VideoViewActivity.class);
                intent.putExtra("video_path", pic.getUrl());
                mContext.startActivity(intent);
            });
        }
        return convertView;
    }
}

/*
 * Grid adapter for one article's images. Each cell loads its URL, and tapping it opens the image
 * viewer with imagePaths and the cell's position as the start index. imagePaths stays empty until
 * getImagePaths is called; ArticleAdapter calls it with the same list it passed to the
 * constructor, so positions line up.
 */
package com.cynerex.zjy.mainapp.video.live_h.article;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.cynerex.zjy.mainapp.video.bean.ArticleBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends RecyclerView.Adapter {


    private Context context;
    List<ArticleBean.PostImagesBean> data;
    /**
     * A separate list of URL strings, not the image beans, because the viewer receives it as a
     * Serializable extra.
     */
    List<String> imagePaths=new ArrayList<>();


    public PicAdapter(Context context, List<ArticleBean.PostImagesBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_pic_view = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        return new PicHolder(item_pic_view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PicHolder picHolder = (PicHolder) holder;
        picHolder.sdv_pic.setImageURI(data.get(position).getUrl());
        picHolder.sdv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ImageDetailActivity.class);
                intent.putExtra("image_paths",(Serializable) imagePaths);
                // The bound position is also the viewer index, since imagePaths follows the same
                // order as data.
                intent.putExtra("image_Index",position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears and rebuilds. A null element throws and is skipped, which would shift every later
     * index by one.
     */
    public void getImagePaths(List<ArticleBean.PostImagesBean> data){
        imagePaths.clear();
        for(int i=0;i<data.size();i++){
            try {
                imagePaths.add(data.get(i).getUrl());
            }catch (Exception e){}

        }
    }

    private class PicHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv_pic;

        public PicHolder(View itemView) {
            super(itemView);
            sdv_pic = itemView.findViewById(R.id.iv_item_pic);
        }
    }
}

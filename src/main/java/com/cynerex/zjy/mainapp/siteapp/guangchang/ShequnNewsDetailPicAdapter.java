/*
 * Shows a post's images and videos in a RecyclerView. Image items load their URL and open
 * ImageDetailActivity, passing imagePaths and the tapped position. Other items show their cover
 * with the overlay icon visible and have no click action. imagePaths is filled separately by
 * getImagePaths, so until that is called the viewer receives an empty list.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnPicBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.FileUploadBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShequnNewsDetailPicAdapter extends RecyclerView.Adapter {

    List<ShequnPicBean> data;

    Context mContext;

    List<String> imagePaths = new ArrayList<>();




    public ShequnNewsDetailPicAdapter(Context context, List<ShequnPicBean> data){
        this.mContext = context;
        this.data = data;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_shequ_news_pic_and_video,parent,false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder _holder = (ViewHolder)holder;

        ShequnPicBean shequnPicBean = data.get(position);

        // Only the type "image" counts as an image. Every other type, such as a video, takes the
        // cover branch.
        if (shequnPicBean.getType().equals("image")){
            _holder.sdv.setImageURI(shequnPicBean.getUrl());
            _holder.iv.setVisibility(View.INVISIBLE);
            _holder.sdv.setOnClickListener(view -> {
                //查看大图
                Intent intent = new Intent(mContext,  ImageDetailActivity.class);
                // The viewer gets the whole imagePaths list plus this item's index in data as the
                // starting image.
                intent.putExtra("image_paths", (Serializable) imagePaths);
                intent.putExtra("image_Index",position);
                mContext.startActivity(intent);

            });

        }else{
            //缩略图
            _holder.sdv.setImageURI(shequnPicBean.getCover());
            _holder.iv.setVisibility(View.VISIBLE);
            // Clears any listener left from an image item that used this recycled holder, so cover
            // items never open the viewer.
            _holder.sdv.setOnClickListener(null);

        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdv;
        ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv_item_shequ_pic);
            iv = itemView.findViewById(R.id.iv_item_shequ_pic);

        }
    }


    /**
     * Replaces imagePaths with each upload bean's cover_url, in the same order. An empty input
     * leaves imagePaths empty.
     */
    public void getImagePaths(List<FileUploadBean> image_paths){
        imagePaths.clear();
        for (int i = 0; i < image_paths.size(); i++){
            imagePaths.add(image_paths.get(i).getCover_url());
        }

    }
}

/*
 * Pages through a list of ImageDetailBean entries, one page per entry, with the same optional code
 * caption on every page. Video entries show a play icon, and tapping it opens VideoViewActivity
 * with that entry's video path. Image entries hide the icon, and tapping the picture opens
 * ImageDetailWithCodeActivity with every entry's url, the tapped position and the caption.
 * instantiateItem adds each page view to the container and returns that same view as the page key.
 * isViewFromObject matches the key by identity, and destroyItem removes it.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailBean;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailWithCodeActivity;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.VideoViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShequnImageDetialPagerAdapter extends PagerAdapter {
    Context mContext;
    List<ImageDetailBean> data;
    /**
     * The caption shown on every page; it is also passed to the gallery as the "name" extra.
     */
    String code;
    public ShequnImageDetialPagerAdapter(Context context, List<ImageDetailBean> data,String code) {
        this.mContext = context;
        this.data = data;
        this.code = code;
    }

    @Override
    public int getCount() {
        return data.size();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Page keys are the page views themselves, so an identity check is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; it is attached to the pager at the end of this method.
        View view = View.inflate(mContext, R.layout.item_image_vp_detial, null);
        SimpleDraweeView imageView = view.findViewById(R.id.sdv_item_image_detail);
        ImageView playIcon = view.findViewById(R.id.iv_item_image_detial_play);
        TextView codeView = view.findViewById(R.id.tv_image_view_text);
        imageView.setImageURI(data.get(position).getUrl());
        // FIT_CENTER keeps the whole picture visible inside the page and letterboxes it rather
        // than cropping.
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // A null or empty code hides the caption view entirely.
        if(!TextUtils.isEmpty(code)){
            codeView.setVisibility(View.VISIBLE);
            codeView.setText(code);
        }
        else {
            codeView.setVisibility(View.GONE);
        }

        if (data.get(position).isVideo()) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            // Images open the full-screen gallery with all urls of this pager, at the tapped one
            playIcon.setVisibility(View.INVISIBLE);
            imageView.setOnClickListener(view1 -> {
                List<String> paths = new ArrayList<>();
                // Urls are collected from every entry, videos included, so the passed position
                // points at the same entry in the gallery; tapping page 2 of 4 sends 4 urls and
                // index 2.
                for (int i = 0; i < data.size(); i++) {
                    paths.add(data.get(i).getUrl());
                }
                Intent intent = new Intent(mContext, ImageDetailWithCodeActivity.class);
                // Cast to Serializable so the ArrayList fits the putExtra overload that takes a
                // Serializable value.
                intent.putExtra("image_paths", (Serializable) paths);
                intent.putExtra("image_Index", position);
                intent.putExtra("name",code);
                mContext.startActivity(intent);
            });
        }
        // Set on every page, but the icon can only be tapped where it is visible, which is on
        // video pages.
        playIcon.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, VideoViewActivity.class);
            intent.putExtra("video_path", data.get(position).getVideoPath());
            mContext.startActivity(intent);
        });
        // The pager requires the page to be in the container before its key is returned.
        container.addView(view);
        return view;
    }
}

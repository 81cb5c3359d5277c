/*
 * Shows videos in a RecyclerView. Each item inflates one layout and is bound from a HomeVideoBean
 * at the same position. The list is held by reference, so changes the caller makes show up after
 * notifyDataSetChanged. reFresh can swap in a list taken from a VideoMainBean.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.VideoMainBean;

import java.util.List;

/**
 * Raw Adapter type, so onBindViewHolder gets the base holder and must cast it.
 */
public class BianMinVideoAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Shared with the caller until reFresh replaces it.
     */
    List<HomeVideoBean> list;
    VideoMainBean liveMainBean;

    public BianMinVideoAdapter(Context context, List<HomeVideoBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bianmin_video, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only creates ContentHolder.
        initContentView((ContentHolder) holder, list.get(position));
    }

    private void initContentView(ContentHolder holder, HomeVideoBean videoListBean) {
        // Shows user_nicename when it has text; otherwise falls back to nickname.
        if (TextUtils.isEmpty(videoListBean.getUser_nicename())) {
            holder.tv_name.setText(videoListBean.getNickname());
        } else {
            holder.tv_name.setText(videoListBean.getUser_nicename());
        }
        holder.tv_title.setText(videoListBean.getTitle());


        // The avatar is hidden when null or empty. VISIBLE is set again in the other branch
        // because a recycled holder may have been hidden earlier.
        if (videoListBean.getAvatar() == null || videoListBean.getAvatar().equals("")) {
            holder.sdv_ava.setVisibility(View.GONE);
        } else {
            holder.sdv_ava.setVisibility(View.VISIBLE);
            holder.sdv_ava.setImageURI(videoListBean.getAvatar());
        }
        holder.sdv_pic.setImageURI(videoListBean.getCover());

        // Set on every bind so that a recycled holder opens its current item, not the one it first
        // showed.
        holder.rl_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(videoListBean, context);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Returns without change when the bean, its index content or its video list is null. Otherwise
     * it replaces the list reference and redraws everything.
     */
    public void reFresh(VideoMainBean liveMainBean) {
        if (liveMainBean == null)
            return;
        if (liveMainBean.getIndexContent() == null)
            return;
        if (liveMainBean.getIndexContent().getHomeVideoList() == null)
            return;
        this.list = liveMainBean.getIndexContent().getHomeVideoList();
        notifyDataSetChanged();

    }


    /**
     * Looks up the item's views once, so each bind reuses them.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdv_pic, sdv_ava;
        TextView tv_name, tv_zan_num, tv_title;
        RelativeLayout rl_play;

        public ContentHolder(View view) {
            super(view);
            rl_play = (RelativeLayout) view.findViewById(R.id.rl_item_bianmin_video_play);
            tv_title = (TextView) view.findViewById(R.id.tv_item_bianmin_video_title);

            tv_name = (TextView) view.findViewById(R.id.tv_bianmin_video_item_name);
            sdv_pic = (SimpleDraweeView) view.findViewById(R.id.sdv_item_bianmin_video);
            tv_zan_num = (TextView) view.findViewById(R.id.tv_bianmin_video_item_zan);
            sdv_ava = (SimpleDraweeView) view.findViewById(R.id.sdv_live_default_item_ava);
        }
    }


}

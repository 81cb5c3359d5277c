/*
 * Inflates one card per news item in the staggered grid and decides what a tap opens. bindView
 * shows the first post image if there is one, plus source, date and title, and attaches a tap
 * handler. click first tries the item's jump URL through the router; otherwise it picks a target
 * by post type: a detail or video screen, which receives the post id as an extra, or an in-app web
 * page. The data list is held by reference, so changes the activity makes to it are what bindView
 * and click read.
 */
package com.cynerex.zjy.mainapp.view.newhome.guanai;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.atech.staggedrv.StaggedAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class GuanaiNewsAdapter extends StaggedAdapter {
    Context mContext;
    List<NewsBean> data;

    public GuanaiNewsAdapter(Context context, List<NewsBean> data) {
        super(context);
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder addViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guanainews, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The image view is hidden when there are no images, so cards without pictures collapse to
        // text only.
        if (data.get(position).getPost_images() != null && data.get(position).getPost_images().size() > 0) {
            viewHolder.sdv.setVisibility(View.VISIBLE);
            viewHolder.sdv.setImageURI(data.get(position).getPost_images().get(0).getUrl());
            viewHolder.sdv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            viewHolder.sdv.setVisibility(View.GONE);
        }

        // Source and formatted date share one line, separated by a space.
        viewHolder.tv_name.setText(data.get(position).getPost_source() + " " + data.get(position).getPost_date_format());
        viewHolder.tv_title.setText(data.get(position).getPost_title());

        // The listener captures the position at bind time, and click reads data at that index.
        viewHolder.ll_item.setOnClickListener(view -> click(position));
    }

    void click(int position) {
        // A non-empty jump URL wins over every post type, and the switch below is skipped.
        if (!data.get(position).getZjyJumpUrl().equals("")) {
            jumpByUri(data.get(position).getZjyJumpUrl(), data.get(position).getPost_id());
            return;
        }
        // Types not listed here, and ad jump types other than url, game and post, make the tap do
        // nothing.
        String type = data.get(position).getPost_type();
        switch (type) {
            case "normal":
                jump(GuanaiNewsDetialActivity.class, data.get(position).getPost_id());
                break;
            case "video":
                jump(NewsVideoActivity.class, data.get(position).getPost_id());
                break;
            case "album":
                // Album, special and rich posts all open the same article page, built by appending
                // the post id to a fixed path.
                WebViewUtils.open(data.get(position).getPost_title(), "http://article.newsportal.example/index.php/portal/news/index/id/" + data.get(position).getPost_id(), mContext, "");

                break;
            case "special":
                WebViewUtils.open(data.get(position).getPost_title(), "http://article.newsportal.example/index.php/portal/news/index/id/" + data.get(position).getPost_id(), mContext, "");
                break;
            case "ad":
                switch (data.get(position).getJump_type()) {
                    case "url":
                        WebViewUtils.open(data.get(position).getPost_title(), data.get(position).getTarget(), mContext, "");
                        break;
                    case "game":
                    case "post":
                        jump(GuanaiNewsDetialActivity.class, data.get(position).getPost_id());
                        break;
                }
                break;
            case "audio":
                jump(NewsVideoActivity.class, data.get(position).getPost_id());
                break;
            case "url":
                WebViewUtils.open(data.get(position).getPost_title(), data.get(position).getTarget(), mContext, "");
                break;

            case "rich":
                WebViewUtils.open(data.get(position).getPost_title(), "http://article.newsportal.example/index.php/portal/news/index/id/" + data.get(position).getPost_id(), mContext, "");

                break;
        }
    }

    private void jumpByUri(String jumpUrl, String postId) {
        Router.codeJump(jumpUrl, mContext);
    }

    /**
     * Both target screens read the id from "resource_id"; the flag marks that they were opened
     * from a news list.
     */
    void jump(Class test, String id) {
        Intent intent = new Intent(mContext, test);
        intent.putExtra("resource_id", id);
        intent.putExtra("is_news_list_enter", true);
        mContext.startActivity(intent);
    }

    /**
     * Looks up the card's views once per holder, so bindView only sets content.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_name;
        SimpleDraweeView sdv;
        LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_news_item_small_pic_title);
            tv_name = itemView.findViewById(R.id.tv_item_guanai_news_name);
            sdv = itemView.findViewById(R.id.ri_small_pic);
            ll_item = itemView.findViewById(R.id.ll_item_guanai_guanai_news);
        }
    }
}

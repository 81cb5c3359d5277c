/*
 * Binds the article feed into rows that all use one layout, showing author, date, text, avatar and
 * like count, with a like button that posts the like and reports the result in a toast. The media
 * area depends on the article. A non-empty video URL gives a black tile that opens the video in a
 * web view. Exactly one image shows that image, and tapping it opens the image viewer over the
 * feed-wide imagePaths list. Two or more images go into a nested two-column PicAdapter grid.
 * Otherwise the media area is hidden. imagePaths is only correct if getImagePaths is called again
 * after each change to the list.
 */
package com.cynerex.zjy.mainapp.video.live_h.article;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.cynerex.zjy.mainapp.video.bean.ArticleBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * The same list object the owner passes in. The adapter keeps the reference and reads it, so
     * the owner adds to it and then calls notifyDataSetChanged.
     */
    List<ArticleBean> data;
    /**
     * Holds the first image URL of each article, in list order, and is rebuilt by getImagePaths.
     * Articles with no images are skipped, so indexes can differ from row positions: articles A
     * (image a), B (no images), C (image c) give [a, c].
     */
    List<String> imagePaths=new ArrayList<>();

    public ArticleAdapter(Context context, List<ArticleBean> data) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; viewType is not consulted.
        View item_smallPic_view = LayoutInflater.from(mContext).inflate(R.layout.item_article_pic, parent, false);
        return new SmallPicHolder(item_smallPic_view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        // The cast holds because onCreateViewHolder only ever returns a SmallPicHolder.
        initSmallPicView((SmallPicHolder) holder, data.get(position), position);
    }

    private void initSmallPicView(SmallPicHolder holder, final ArticleBean articleBean, final int positon) {
         holder.tv_date.setText(articleBean.getPost_date());
        holder.tv_name.setText(articleBean.getAuthor());
        holder.tv_content.setText(articleBean.getContent());
        holder.sdv_avar.setImageURI(articleBean.getSource_avatar());
        // A like count of "0" clears the count view's text. getPost_like must not be
        // null, or this throws.
        if(!articleBean.getPost_like().equals("0")){
            holder.tv_zan.setText(articleBean.getPost_like());
        } else {
            holder.tv_zan.setText("");
        }

        // The listener is replaced on every bind, so a recycled row always likes the article bound
        // to it now.
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpUtils.getInstance().getNewsApiServer().sendNewsZan(articleBean.getPost_id())
                        .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        T.show(mContext,"谢谢你的赞");
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        // On failure the toast shows the message carried in the response rather
                        // than a fixed text.
                        T.show(mContext,httpBean.getMsg());
                    }
                });
            }
        });

        // The video case is checked first, so a non-empty video URL wins even when the article
        // also has images.
        if (articleBean.getPost_video() != null && !articleBean.getPost_video().equals("")) {
            holder.rl.setVisibility(View.VISIBLE);
            holder.sdv_pic.setBackgroundResource(R.color.black);
            // Clears any picture left on a recycled holder, so only the black background shows
            // under the play icon.
            holder.sdv_pic.setImageURI((String) null);
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.sdv_pic.setVisibility(View.VISIBLE);
            holder.rv.setVisibility(View.GONE);

            holder.sdv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the video URL to the web view helper, with empty strings for the other
                    // arguments.
                    WebViewUtils.open("",articleBean.getPost_video(),mContext,"");
                }
            });
        } else if (articleBean.getPost_images() != null && articleBean.getPost_images().size() > 0 && articleBean.getPost_images().size() < 2) {
            holder.sdv_pic.setVisibility(View.VISIBLE);
            holder.iv_play.setVisibility(View.GONE);
            holder.rv.setVisibility(View.GONE);
            holder.rl.setVisibility(View.VISIBLE);

            holder.sdv_pic.setImageURI(articleBean.getPost_images().get(0).getUrl());
            holder.sdv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext,ImageDetailActivity.class);
                    // The viewer gets the feed-wide list from imagePaths, with this article's picture
                    // as the start index.
                    intent.putExtra("image_paths",(Serializable) imagePaths);
                    // indexOf finds this picture's place in the feed-wide list. If the URL is not
                    // there, for example because getImagePaths has not run since the article was
                    // added, it yields -1.
                    intent.putExtra("image_Index",imagePaths.indexOf(articleBean.getPost_images().get(0).getUrl()));
                    mContext.startActivity(intent);
                }
            });

        } else if (articleBean.getPost_images() != null && articleBean.getPost_images().size() > 1) {
            holder.rl.setVisibility(View.VISIBLE);
            holder.rv.setVisibility(View.VISIBLE);
            holder.sdv_pic.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);

            PicAdapter adapter = new PicAdapter(mContext,articleBean.getPost_images());
            // Gives the grid its own URL list, so its viewer browses only this article's images,
            // unlike the single-image case.
            adapter.getImagePaths(articleBean.getPost_images());
            holder.rv.setAdapter(adapter);
            // Two columns: three images take two rows, with one cell in the second row.
            holder.rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            holder.sdv_pic.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
            holder.rv.setVisibility(View.GONE);
            holder.rl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant view type, matching the single layout above.
        return 99;
    }

    /**
     * Clears first so each call rebuilds the list rather than appending to it. For each article it
     * takes only the first image URL. The exception from a null or empty image list is swallowed,
     * so that article just contributes nothing.
     */
    public void getImagePaths(List<ArticleBean> data){
        imagePaths.clear();
        for(int i=0;i<data.size();i++){
            try {
                imagePaths.add(data.get(i).getPost_images().get(0).getUrl());
            }catch (Exception e){}

        }
    }

    private class SmallPicHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_date, tv_content,tv_zan;
        SimpleDraweeView sdv_pic, sdv_avar;
        RecyclerView rv;
        RelativeLayout rl;
        ImageView iv_play,iv_zan;
        LinearLayout ll_zan;

        public SmallPicHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_item_article_name);
            tv_date = itemView.findViewById(R.id.tv_item_article_date);
            tv_content = itemView.findViewById(R.id.tv_item_article_content);
            sdv_avar = itemView.findViewById(R.id.iv_item_article_avar);
            sdv_pic = itemView.findViewById(R.id.iv_item_article_detail);
            rv = itemView.findViewById(R.id.rv_item_article);
            rl = itemView.findViewById(R.id.rl_item_article);
            iv_play = itemView.findViewById(R.id.iv_item_article_play);
            ll_zan = itemView.findViewById(R.id.ll_item_article_zan);
            iv_zan = itemView.findViewById(R.id.iv_item_article_zan);
            tv_zan = itemView.findViewById(R.id.tv_item_article_zan);
        }
    }
}

/*
 * Binds a list of BianminCommentBean reviews into RecyclerView rows. Each row shows the reviewer's
 * round-cropped avatar, name, service name and text, four read-only star ratings, and a picture
 * grid that appears only when the review has images. onCreateViewHolder inflates
 * item_bianmin_comment, and ContentHolder looks up the row's views once. onBindViewHolder then
 * fills those views from list.get(position).
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cynerex.bean.BianminCommentBean;
import com.cynerex.jyrmtlibrary.widget.StarIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.PicShowAdapter;

import java.util.List;

public class BianminCommentAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * The caller's list is stored, not copied, so getItemCount and binding always read its current
     * contents.
     */
    List<BianminCommentBean> list;

    public BianminCommentAdapter(Context context, List<BianminCommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bianmin_comment,parent,false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder returns a ContentHolder for every
        // viewType.
        ContentHolder contentHolder = (ContentHolder) holder;

        // If the avatar fails to load, the default user icon is shown instead, and CircleCrop
        // makes the image round.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_default_user);
        requestOptions.apply( RequestOptions.bitmapTransform(new CircleCrop()));

        Glide.with(context).load(list.get(position).getRealAvatar()).apply(requestOptions).into(contentHolder.sdv);
        contentHolder.tv_name.setText(list.get(position).getRealName());
        contentHolder.tv_type.setText(list.get(position).getServiceNmae());
        contentHolder.tv_content.setText(list.get(position).getOtherEvaluation());

        //评分减半后作为星级显示
        contentHolder.star1.setChoseNumber(list.get(position).getServicePriceScore().intValue()/2);
        // The integer division drops the half point: a score of 7 gives 3 stars and 10 gives 5. A
        // null score throws on intValue().
        contentHolder.star2.setChoseNumber(list.get(position).getServiceAttitudeScore().intValue()/2);
        contentHolder.star3.setChoseNumber(list.get(position).getServiceQualityScore().intValue()/2);
        contentHolder.star4.setChoseNumber(list.get(position).getServiceSpecificationScore().intValue()/2);

        // Touch is disabled so the stars only display the stored scores and cannot be changed from
        // the list.
        contentHolder.star1 .isTouchAble(false);
        contentHolder.star2 .isTouchAble(false);
        contentHolder.star3 .isTouchAble(false);
        contentHolder.star4 .isTouchAble(false);

        //设置图片
        List<String> imgs = list.get(position).getImgs();

        // Visibility is set in both branches because holders are recycled. Without GONE, a reused
        // row would keep the previous review's picture grid.
        if(imgs != null && imgs.size() >= 1){
            contentHolder.gv.setVisibility(View.VISIBLE);
            contentHolder.gv.setAdapter(new PicShowAdapter(context,imgs));
        }else{
            contentHolder.gv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class FootHolder extends RecyclerView.ViewHolder{

        public FootHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the row's views once per inflated layout, so that binding does not repeat
     * findViewById.
     */
    private class ContentHolder extends RecyclerView.ViewHolder{

        ImageView sdv;
        TextView tv_name;
        GridView gv;
        TextView tv_content;
        TextView tv_type;
        StarIndicator star1;
        StarIndicator star2;
        StarIndicator star3;
        StarIndicator star4;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_bianmin_item_comment_name);
            sdv = (ImageView) itemView.findViewById(R.id.sdv_bianmin_item_comment);
            tv_content = (TextView) itemView.findViewById(R.id.tv_bianmin_item_comment_context);
            tv_type = (TextView) itemView.findViewById(R.id.tv_bianmin_item_comment_type);
            gv = (GridView) itemView.findViewById(R.id.gv_bianmin_item_comment);

            star1 = (StarIndicator) itemView.findViewById(R.id.star1);
            star2 = (StarIndicator) itemView.findViewById(R.id.star2);
            star3 = (StarIndicator) itemView.findViewById(R.id.star3);
            star4 = (StarIndicator) itemView.findViewById(R.id.star4);
        }
    }
}

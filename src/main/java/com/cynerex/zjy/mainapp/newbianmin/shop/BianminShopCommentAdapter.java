/*
 * Binds each comment record from a shared list into one row inflated from the shop-comment layout:
 * nickname, avatar, formatted creation time, comment text, a read-only star score, an optional
 * image grid and the first reply, if there is one. The adapter keeps the caller's list by
 * reference, so the owning fragment clears or fills that list and then notifies the adapter, and
 * getItemCount reads its current size. Holders are reused across positions, so every optional part
 * is set to shown or hidden on each bind.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.StarIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopRecommentBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.NewBianminCommentBean;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.PicShowAdapter;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;

import java.util.List;

/**
 * 门店服务或评论列表适配器
 */
public class BianminShopCommentAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * The same list object the fragment clears and appends to; it is not copied.
     */
    List<NewBianminCommentBean> data;

    public BianminShopCommentAdapter(Context context, List<NewBianminCommentBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_bianmin_shop_comment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int positon) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // positon indexes the shared list directly, so it must be below data.size() at bind time,
        // which holds as long as every change to the list is followed by a notify.
        NewBianminCommentBean bean = data.get(positon);
        holder.tv_name.setText(bean.getNickName());
        holder.sdv.setImageURI(bean.getAvatar());
        // The numeric createTime is turned into its decimal text before formatting; for example, a
        // stamp of 1500000000000 is passed as "1500000000000".
        holder.tv_date.setText(TimeUtils.stampToDateM(String.valueOf(bean.getCreateTime())));
        holder.tv_context.setText(bean.getOtherEvaluation());
        // Touch is turned off on every bind so the stars only show the score and cannot be changed
        // by the reader.
        holder.star.isTouchAble(false);
        holder.star.setChoseNumber(bean.getScore());
        final List<String> imgsArr = bean.getImgsArr();
        // A null list and an empty list both hide the grid. Otherwise a new PicShowAdapter is
        // built for this row's images, because a reused grid may still hold another row's
        // pictures.
        if(imgsArr==null||imgsArr.size()<1){
            holder.gv.setVisibility(View.GONE);
        }else{
            holder.gv.setVisibility(View.VISIBLE);
            PicShowAdapter adapter=new PicShowAdapter(mContext, imgsArr);
            holder.gv.setAdapter(adapter);
        }
        // Only element 0 of the reply list is shown, so a comment with three replies shows just
        // the first. A null or empty reply list hides the whole reply block.
        if(bean.getOrderEvaluationReplyList()==null||bean.getOrderEvaluationReplyList().size()<1){
            holder.ll_re.setVisibility(View.GONE);
        }else{
            holder.ll_re.setVisibility(View.VISIBLE);
            holder.tv_re.setText(bean.getOrderEvaluationReplyList().get(0).getReplyContent());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each child view once when the row is created, so binds do no view searches.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_name;
        StarIndicator star;
        TextView tv_date;
        TextView tv_context;
        LinearLayout ll_re;
        TextView tv_re;
        GridView gv;

        public ViewHolder(View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv_item_bianmin_shop_comment);
            tv_name = itemView.findViewById(R.id.tv_item_bianmin_shop_comment_name);
            star = itemView.findViewById(R.id.star_item_bianmin_shop_comment);
            tv_date = itemView.findViewById(R.id.tv_item_bianmin_shop_comment_date);
            tv_context = itemView.findViewById(R.id.tv_item_bianmin_shop_comment_content);
            ll_re = itemView.findViewById(R.id.ll_item_shop_comment_recomment);
            tv_re = itemView.findViewById(R.id.tv_item_bianmin_shop_comment_recomment);
            gv=itemView.findViewById(R.id.gv_bianmin_item_comment);
        }
    }
}

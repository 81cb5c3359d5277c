/*
 * Fills a RecyclerView with the comments on a community post shown in ShequnNewsDetialActivity.
 * Each row shows the avatar, name, an optional flag tag, the comment text, the time and city, a
 * like icon and an optional medal. Tapping like sends a like or unlike request for that comment,
 * chosen from its current is_like value. On success it flips the local flag and rebinds every row;
 * on failure it shows the server message. Tapping reply asks the owning activity to open its
 * comment popup for that user and comment id.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsCommentBean;

import java.util.List;

/**
 * The adapter is declared with the raw holder type, so onBindViewHolder casts to the inner
 * ViewHolder.
 */
public class ShequnCommentAdapter extends RecyclerView.Adapter {
    /**
     * Typed as the detail activity, not a plain Context, because the reply tap calls its
     * showCommentPop method.
     */
    ShequnNewsDetialActivity mContext;
    /**
     * The list is held by reference and getItemCount reads its size live, so the caller must
     * notify the adapter after changing it.
     */
    List<ShequnNewsCommentBean> data;

    public ShequnCommentAdapter(ShequnNewsDetialActivity mContext, List<ShequnNewsCommentBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shequ_news_comment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder1 = (ViewHolder) viewHolder;

        viewHolder1.sdv_avar.setImageURI(data.get(i).getAvatar());
        viewHolder1.tv_name.setText(data.get(i).getUser_nicename());
        // The like count view is always hidden here.
        viewHolder1.tv_zan_num.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.get(i).getFlag())) {
            viewHolder1.tv_des.setVisibility(View.VISIBLE);
            // Pads the flag with one space on each side, so a flag of "X" shows as " X ".
            viewHolder1.tv_des.setText(" " + data.get(i).getFlag() + " ");
        } else {
            viewHolder1.tv_des.setVisibility(View.GONE);
        }
        viewHolder1.tv_content.setText(data.get(i).getComment());
        viewHolder1.tv_name.setText(data.get(i).getUser_nicename());
        // Joins the formatted ctime and the location city with two spaces between them.
        viewHolder1.tv_date.setText(TimeUtils.stampToDateShequnComment(data.get(i).getCtime()) + "  " + data.get(i).getLocationcity());
        // Only an is_like of 1 counts as liked; any other value shows the unliked icon.
        if (data.get(i).getIs_like() == 1) {
            viewHolder1.iv_zan.setImageResource(R.mipmap.icon_video_v_like2);
        } else {
            viewHolder1.iv_zan.setImageResource(R.mipmap.icon_blue_love);
        }
        // The listener reads data.get(i) at tap time, using the position captured at this bind;
        // each rebind replaces the listener.
        viewHolder1.ll_zan.setOnClickListener(v -> {
            if (data.get(i).getIs_like() == 1) {
                // The comment is currently liked, so this sends state 0 to unlike it, keyed by the
                // comment id.
                HttpUtils.getInstance().getShequnApiServer().sendZan("comment", 0, data.get(i).getId()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        viewHolder1.iv_zan.setImageResource(R.mipmap.icon_blue_love);
                        data.get(i).setIs_like(0);
                        // Rebinding all rows redraws the icon from the updated is_like, which
                        // matches the icon set on the line before.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        // On failure neither is_like nor the icon changes, so the row keeps its
                        // previous state.
                        T.show(mContext, httpBean.getMsg());
                    }
                });
            } else {
                // The comment is not liked, so this sends state 1 to like it.
                HttpUtils.getInstance().getShequnApiServer().sendZan("comment", 1, data.get(i).getId()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        viewHolder1.iv_zan.setImageResource(R.mipmap.icon_video_v_like2);
                        data.get(i).setIs_like(1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(mContext, httpBean.getMsg());
                    }
                });
            }
        });

        viewHolder1.tv_sub.setOnClickListener(v -> {
            // Passes the nickname and comment id so the activity can address its reply to this
            // comment.
            mContext.showCommentPop(data.get(i).getUser_nicename(), data.get(i).getId());
        });
        // The medal view is set both ways because holders are reused, and a stale medal would
        // otherwise stay visible on a row that has none.
        if(data.get(i).getMedal()!=null){
            viewHolder1.sdv_huiyuan.setVisibility(View.VISIBLE);
            viewHolder1.sdv_huiyuan.setImageURI(data.get(i).getMedal().getPic());
        }
        else {
            viewHolder1.sdv_huiyuan.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binding does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv_avar;
        TextView tv_name, tv_des, tv_date, tv_content, tv_zan_num,tv_sub;
        ImageView iv_zan;
        LinearLayout ll_zan;
        SimpleDraweeView sdv_huiyuan;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sdv_avar = itemView.findViewById(R.id.sdv_item_shequ_news_comment_avar);
            tv_name = itemView.findViewById(R.id.tv_item_shequ_news_comment_name);
            tv_des = itemView.findViewById(R.id.tv_item_shequ_news_comment_type);
            tv_date = itemView.findViewById(R.id.tv_item_shequ_news_comment_date);
            tv_content = itemView.findViewById(R.id.tv_item_shequ_news_comment_content);
            tv_zan_num = itemView.findViewById(R.id.sdv_item_shequ_news_comment_zan_num);
            iv_zan = itemView.findViewById(R.id.iv_item_shequ_news_comment_zan);
            ll_zan = itemView.findViewById(R.id.ll_item_shequ_news_comment_zan);
            tv_sub = itemView.findViewById(R.id.tv_item_shequ_comment_sub);
            sdv_huiyuan = itemView.findViewById(R.id.sdv_item_shequ_comment_medal);
        }
    }
}

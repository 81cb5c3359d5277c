/*
 * RecyclerView adapter that renders each CommentBean in the shared list as a row with avatar,
 * name, content, time and like state. Tapping a row's comment area hands that comment's nickname
 * and id to the ItemClickListener supplied at construction. Tapping the like area checks login and
 * sends a like request for that comment id; on success it updates only the row's icon and count
 * text.
 */
package com.cynerex.zjy.mainapp.video.video_v.commentpop;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;

import java.util.List;

public class HCommentAdapter extends RecyclerView.Adapter {
    Context context;
    List<CommentBean> list;
    ItemClickListener listener;

    public HCommentAdapter(Context context, List<CommentBean> list, ItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup
            , int viewtype) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_h_comment, viewGroup, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        ContentHolder mholder = (ContentHolder) viewHolder;
        mholder.sdv.setImageURI(list.get(position).getAvatar());
        mholder.tv_name.setText(list.get(position).getNickname());
        mholder.tv_content.setText(list.get(position).getContent());
        mholder.tv_date.setText(list.get(position).getTimeFormated() + "");
        // A zero like count shows a text label instead of the number, e.g. 0 shows 点赞 while 7
        // shows 7.
        if (list.get(position).getLike_count() != 0) {
            mholder.tv_like_post.setText(list.get(position).getLike_count() + "");
        } else {
            mholder.tv_like_post.setText("点赞");

        }
        // Only a post_like value of 1 selects icon_comment_zan; every other value gets
        // icon_comment_zan2.
        if (list.get(position).getPost_like() == 1) {
            mholder.iv_like.setImageResource(R.mipmap.icon_comment_zan);
        } else {
            mholder.iv_like.setImageResource(R.mipmap.icon_comment_zan2);
        }

        mholder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured at bind time, so the listener reads whichever
                // comment sits at that index when the row is clicked.
                listener.getData(list.get(position).getNickname(), list.get(position).getId());
            }
        });


        mholder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is not logged in, no request is sent and only a prompt is shown.
                if (LoginManager.checkLoginState()) {
                    HttpUtils.getInstance().getVideoApiServer().doVideoCommentZan(list.get(position).getId()).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean bean) {
                            mholder.iv_like.setImageResource(R.mipmap.icon_comment_zan);
                            int like_num;
                            // The new count is the bean's stored count plus one, and the bean
                            // itself is not updated. So a stored 4 shows 5 until the row is
                            // rebound from the unchanged data.
                            like_num = list.get(position).getLike_count() + 1;
                            mholder.tv_like_post.setText(like_num + "");
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            // Failure shows the server's message and leaves the icon and count as
                            // they were.
                            T.show(context, bean.getMsg());
                        }
                    });
                } else {
                    T.show(context, "请先登录");
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The list must be non-null; CommentPopWindow ensures this by substituting an empty list
        // for null.
        return list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated item_h_comment layout, so binding only
     * sets values.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_name, tv_content, tv_date, tv_like_post;
        ImageView iv_like;
        LinearLayout rl, ll_comment;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_comment_item_name);
            sdv = (SimpleDraweeView) itemView.findViewById(R.id.ri_news_comment_item);
            tv_content = (TextView) itemView.findViewById(R.id.tv_comment_item_content);
            iv_like = (ImageView) itemView.findViewById(R.id.iv_item_comment);
            rl = (LinearLayout) itemView.findViewById(R.id.rl_item_comment);
            tv_date = (TextView) itemView.findViewById(R.id.tv_comment_item_data);
            ll_comment = (LinearLayout) itemView.findViewById(R.id.ll_item_comment);
            tv_like_post = (TextView) itemView.findViewById(R.id.tv_h_comment_like_num);

        }
    }

    /**
     * Implemented by CommentPopWindow, which receives the tapped comment's nickname and id.
     */
    public interface ItemClickListener {
        void getData(String name, String id);
    }
}

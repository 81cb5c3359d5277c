/*
 * Binds the reply rows nested under one top-level comment, reading each row from a shared list of
 * CommentBean. Each row shows the author, a reply-to prefix with the target nickname, the time,
 * and like and reply counts. Like and reply taps reach postLike and showReCommentView only when
 * LoginManager.checkLoginState returns true. When showMore is set and the list holds more than two
 * entries, getItemCount caps the rows at two; this is how NewsCommentAdapter collapses long reply
 * threads.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;

import java.util.List;

public class CommentSubAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<CommentBean> data;

    /**
     * The list is kept by reference and read at bind time. showMore is fixed for the life of this
     * instance, so showing more rows needs a new adapter.
     */
    public CommentSubAdapter(Context mContext, List<CommentBean> data, String id, boolean showMore) {
        this.mContext = mContext;
        this.data = data;
        this.objectid = id;
        this.showMore = showMore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_comment_sub, parent, false);
        return new CommentSubHolder(view);
    }

    String objectid;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentSubHolder holder1 = (CommentSubHolder) holder;
        holder1.tv_name.setText(data.get(position).getNickname() + ":");
        holder1.tv_content.setText("回复@" + data.get(position).getTo_nickname() + ": " + data.get(position).getContent());
        holder1.tv_date.setText(data.get(position).getTimeFormated());
        // Appending an empty string turns the counts into text; an int passed straight to setText
        // would be read as a string resource id.
        holder1.tv_like_num.setText(data.get(position).getPost_like() + "");
        holder1.tv_comment_num.setText(data.get(position).getReply_count() + "");
        // Listeners are attached again on every bind, and each one reads the list at the position
        // given to that bind.
        holder1.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.checkLoginState()) {
                    postLike(data.get(position).getId(), position);
                }
            }
        });
        holder1.ll_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.checkLoginState()) {
                    showReCommentView(data.get(position).getId(), data.get(position).getNickname());
                }
            }
        });
    }

    void showReCommentView(String id, String name) {


    }

    private void postLike(String id, int position) {


    }

    @Override
    public int getItemCount() {
        boolean showMore = this.showMore;
        // Example: five replies with showMore true give 2 rows, and the same five with showMore
        // false give 5; lists of two or fewer are shown in full either way.
        if (showMore && data.size() > 2) {
            return 2;
        } else {
            return data.size();
        }
    }

    /**
     * Looks up the row's views once per inflated row so that binding does not search the hierarchy
     * again.
     */
    private class CommentSubHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_date;
        LinearLayout ll_like;
        TextView tv_like_num;
        TextView tv_comment_num;
        ImageView iv_like;
        LinearLayout ll_re;

        public CommentSubHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_news_comment_sub_item_name);
            tv_content = itemView.findViewById(R.id.tv_news_comment_sub_item_content);
            tv_date = itemView.findViewById(R.id.tv_news_comment_sub_item_date);
            ll_like = itemView.findViewById(R.id.ll_news_comment_sub_item_like);
            tv_like_num = itemView.findViewById(R.id.tv_news_comment_sub_item_like_num);
            tv_comment_num = itemView.findViewById(R.id.tv_news_comment_sub_item_c_num);
            iv_like = itemView.findViewById(R.id.iv_news_comment_sub_item_like);
            ll_re = itemView.findViewById(R.id.ll_news_comment_sub_item_re);
        }
    }

    boolean showMore;

}

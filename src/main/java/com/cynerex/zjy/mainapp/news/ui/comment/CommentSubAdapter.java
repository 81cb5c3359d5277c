/*
 * RecyclerView adapter for the replies under one comment. Each row shows the nickname, a
 * "回复@target: content" line, the time, and like and reply counts, with placeholder words when a
 * count is zero. Like and reply taps first check login. A like calls doNewsCommentZan and bumps
 * the local count on success. A reply opens CommentDialogActivity for result with request code
 * 1000. With showMore set, at most two rows are shown.
 */
package com.cynerex.zjy.mainapp.news.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;

import java.util.List;

public class CommentSubAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<CommentBean> data;
    /**
     * When true, caps the visible rows at two so a preview of the replies is shown.
     */
    boolean showMore;
    String objectid;

    public CommentSubAdapter(Context mContext, List<CommentBean> data, String objectid, boolean showMore) {
        this.mContext = mContext;
        this.data = data;
        this.objectid = objectid;
        this.showMore = showMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_comment_sub, parent, false);

        return new CommentSubAdapter.CommentSubHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommentSubHolder viewHolder = (CommentSubHolder) holder;
        viewHolder.tv_name.setText(data.get(position).getNickname() + ":");
        viewHolder.tv_content.setText("回复@" + data.get(position).getTo_nickname() + ":" + " " + data.get(position).getContent());
        viewHolder.tv_date.setText(data.get(position).getTimeFormated());
        // A zero count shows the word "点赞" instead of "0". The reply count below does the same
        // with "评论".
        if (data.get(position).getPost_like() == 0) {
            viewHolder.tv_like_num.setText("点赞");
        } else
            viewHolder.tv_like_num.setText("" + data.get(position).getPost_like());
        if (data.get(position).getReply_count() == 0) {
            viewHolder.tv_comment_num.setText("评论");
        } else
            viewHolder.tv_comment_num.setText("" + data.get(position).getReply_count());
        // The divider is hidden on the last item of the list, so no line trails the final reply.
        if (position == data.size() - 1) {
            viewHolder.view_line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        }
        viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If checkLoginState returns false, nothing is posted.
                if (LoginManager.checkLoginState()) {
                    postLike(data.get(position).getId(), position);
                }
            }
        });
        viewHolder.ll_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.checkLoginState()) {
                    showReCommentView(data.get(position).getId(), data.get(position).getNickname());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, with showMore true 5 replies give 2 rows and 2 replies give 2. With
        // showMore false, 5 replies give 5.
        if (showMore && data.size() > 2) {
            return 2;
        } else {
            return data.size();
        }
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    private class CommentSubHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_content, tv_date, tv_like_num, tv_comment_num;
        LinearLayout ll_like, ll_re;
        ImageView iv_like;
        View view_line;

        public CommentSubHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_news_comment_sub_item_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_news_comment_sub_item_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_news_comment_sub_item_date);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_news_comment_sub_item_like);
            tv_like_num = (TextView) itemView.findViewById(R.id.tv_news_comment_sub_item_like_num);
            tv_comment_num = (TextView) itemView.findViewById(R.id.tv_news_comment_sub_item_c_num);
            iv_like = (ImageView) itemView.findViewById(R.id.iv_news_comment_sub_item_like);
            ll_re = (LinearLayout) itemView.findViewById(R.id.ll_news_comment_sub_item_re);
            view_line = itemView.findViewById(R.id.v_item_comment_sub_line);

        }
    }

    /**
     * The position is captured when the call starts, and on success the like count at that index
     * goes up by one locally instead of being fetched again.
     */
    private void postLike(String id, final int position) {
        HttpUtils.getInstance().getNewsApiServer().doNewsCommentZan(id)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        int like_num = Integer.valueOf(data.get(position).getPost_like()) + 1;
                        data.get(position).setPost_like(like_num);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // On failure the server's message is shown and the count is left
                        // unchanged.
                        T.show(mContext, bean.getMsg());
                    }
                });
    }

    /**
     * 弹出回复框
     */
    void showReCommentView(String id, String name) {
        // No "isVideo" extra is sent, so the dialog always sets the reply hint. The context is
        // cast to Activity, so the adapter must be built with an Activity, which receives request
        // code 1000.
        Intent intent = new Intent(mContext, CommentDialogActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        ((Activity) mContext).startActivityForResult(intent, 1000);
    }
}

/*
 * Turns a list of CommentBean entries into rows for a RecyclerView and adds one extra footer row
 * after them, inflated from the no-data layout. getItemCount reports data.size() + 1, and
 * getItemViewType gives the last position type 1. As a result, onCreateViewHolder builds a
 * FootHolder there and a ContentHolder everywhere else, and onBindViewHolder fills only the
 * content rows. Each content row has a like button that calls the video comment like API after a
 * login check. It also has a reply button that starts CommentDialogActivity for a result with
 * request code 1000, which the hosting Activity must handle.
 */
package com.cynerex.zjy.mainapp.video.video_h;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.ui.comment.CommentDialogActivity;

import java.util.List;

public class VideoHCommentAdaper extends RecyclerView.Adapter {
    Context context;
    /**
     * The adapter reads this list by position and holds the same reference it was given. Changes
     * made to it from outside appear only after the adapter is notified.
     */
    public List<CommentBean> data;

    public VideoHCommentAdaper(Context context, List<CommentBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the trailing footer. With an empty list, position 0 is the only row and gets
        // this holder.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_nodata, parent, false);
            return new FootHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_video_h_comment, parent, false);
            return new ContentHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is always the footer. For example, with 3 comments getItemCount is 4, so
        // position 3 returns 1 and positions 0 to 2 return 0.
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows have nothing to bind, so only type 0 rows are filled.
        if (getItemViewType(position) == 0) {
            final ContentHolder mholder = (ContentHolder) holder;
            mholder.tv_name.setText(data.get(position).getNickname() + ":");
            mholder.tv_des.setText(data.get(position).getContent());
            mholder.tv_date.setText(data.get(position).getTimeFormated());
            mholder.sdv.setImageURI(data.get(position).getAvatar());
            // The like count is captured once at bind time, and the success handler below derives
            // the displayed count from it.
            final int zan_num = data.get(position).getPost_like();
            mholder.tv_zan_num.setText("" + zan_num);

            if (data.get(position).getReply_count() != 0) {
                mholder.tv_comment_num.setText(data.get(position).getReply_count() + "");
            } else {
                mholder.tv_comment_num.setText("0");
            }

            mholder.ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The like request is sent only for a logged-in user. Otherwise a toast is
                    // shown and nothing is sent.
                    if (LoginManager.checkLoginState()) {
                        HttpUtils.getInstance().getVideoApiServer().doVideoCommentZan(data.get(position).getId())
                                .http(new OnHttpListener() {
                                    @Override
                                    public void onSuccess(HttpBean bean) {
                                        // Shows one more than the count read at bind time; for
                                        // example, 5 becomes 6.
                                        int num = zan_num + 1;
                                        mholder.tv_zan_num.setText(num + "");
                                    }

                                    @Override
                                    public void onFailure(HttpBean bean) {
                                        // Shows the server's message from the failed response.
                                        T.show(context, bean.getMsg());
                                    }
                                });
                    } else {
                        T.show(context, "请先登录");
                    }
                }
            });

            mholder.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginManager.checkLoginState()) {
                        // Passes the comment's id and nickname with isVideo set to true. The
                        // context must be an Activity because of the cast used to launch.
                        // VideoHorizontalActivity.onActivityResult reads "id" and "content" back
                        // for request code 1000.
                        Intent intent = new Intent(context, CommentDialogActivity.class);
                        intent.putExtra("id", data.get(position).getId());
                        intent.putExtra("name", data.get(position).getNickname());
                        intent.putExtra("isVideo", true);

                        ((Activity) context).startActivityForResult(intent, 1000);
                    } else {
                        T.show(context, "请先登录");
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so data must not be null even when there are no comments.
        return data.size() + 1;
    }


    /**
     * Holds the views of one comment row, looked up once when the holder is created so binding can
     * reuse them.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        SimpleDraweeView sdv;

        TextView tv_date;
        TextView tv_des;

        TextView tv_zan_num;
        TextView tv_comment_num;
        ImageView iv_zan;
        LinearLayout ll_zan;
        LinearLayout ll_comment;

        public ContentHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_item_video_h_comment_name);
            tv_des = (TextView) view.findViewById(R.id.tv_item_video_h_comment_content);
            tv_date = (TextView) view.findViewById(R.id.tv_item_video_h_comment_date);
            sdv = (SimpleDraweeView) view.findViewById(R.id.sdv_item_video_h_comment);

            ll_zan = (LinearLayout) view.findViewById(R.id.ll_video_h_comment_item_like);
            ll_comment = (LinearLayout) view.findViewById(R.id.ll_video_h_comment_item_comment);
            tv_zan_num = (TextView) view.findViewById(R.id.tv_news_comment_item_like_num);
            tv_comment_num = (TextView) view.findViewById(R.id.ll_video_h_comment_item_comment_num);
            iv_zan = (ImageView) view.findViewById(R.id.iv_video_h_comment_item_like);
        }
    }

    /**
     * The footer layout is static, so this holder keeps no view references.
     */
    private class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(View view) {
            super(view);
        }
    }

}

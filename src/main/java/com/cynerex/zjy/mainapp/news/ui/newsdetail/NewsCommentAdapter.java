/*
 * Binds the top-level comment list of a news item and always appends one footer row after the
 * comments. A comment row shows author, avatar, content, time and counts, an optional photo grid,
 * and a nested list whose CommentSubAdapter is rebuilt on every bind from the replies and the
 * comment's showMore flag. The more control appears only while a comment has over two replies and
 * is still collapsed. Tapping it clears the flag and rebinds, so every reply is shown. Like and
 * reply taps pass the login check before reaching postLike or showReCommentView, and reFresh swaps
 * in a new list.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<CommentBean> data;

    public NewsCommentAdapter(Context mContext, List<CommentBean> data, String id) {
        this.mContext = mContext;
        this.data = data;
        this.objectid = id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is the footer, inflated from the no-data layout; every other position is a
        // comment row.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_nodata, parent, false);
            return new FootHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_comment, parent, false);
            return new CommentHolder(view);
        }
    }

    String objectid;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row has nothing to bind.
        if (getItemViewType(position) == 0) {
            CommentHolder holder1 = (CommentHolder) holder;
            holder1.tv_name.setText(data.get(position).getNickname() + ":");
            holder1.tv_content.setText("" + data.get(position).getContent());
            holder1.tv_date.setText(data.get(position).getTimeFormated());
            // Appending an empty string turns the counts into text; an int passed straight to
            // setText would be read as a string resource id.
            holder1.tv_like_num.setText(data.get(position).getPost_like() + "");
            holder1.tv_comment_num.setText(data.get(position).getReply_count() + "");
            holder1.ri.setImageURI(data.get(position).getAvatar());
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
            // Example: a comment with 5 replies and showMore true shows the button and 2 replies;
            // after the tap the button hides and the rebind shows all 5. With 2 or fewer replies
            // the button stays hidden.
            if (data.get(position).getSub_comments().size() > 2 && data.get(position).isShowMore()) {
                holder1.tv_more.setVisibility(View.VISIBLE);
                holder1.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder1.tv_more.setVisibility(View.GONE);
                        data.get(position).setShowMore(false);
                        // The flag lives on the bean, so the expanded state survives scrolling.
                        // The full rebind creates a new sub-adapter that reads the updated flag.
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder1.tv_more.setVisibility(View.GONE);
            }
            if (data.get(position).getPhotos() != null && data.get(position).getPhotos().size() > 0) {

                holder1.gv.setVisibility(View.VISIBLE);
                // A new grid adapter is set on every bind, so a recycled row shows the current
                // comment's photos.
                PicShowAdapter adapter = new PicShowAdapter(mContext, (ArrayList<String>) data.get(position).getPhotos());
                holder1.gv.setAdapter(adapter);

            } else {
                // Rows without photos hide the grid, so a recycled view does not keep an earlier
                // comment's pictures.
                holder1.gv.setVisibility(View.GONE);
            }
            initSubList(holder1.rv_sub, data.get(position).getSub_comments(), data.get(position).isShowMore());
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so with an empty list the footer is the only
        // row, at position 0.
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    private void initSubList(RecyclerView rv_sub, List<CommentBean> sub_comments, boolean showMore) {
        // objectid is passed to each sub-adapter unchanged.
        CommentSubAdapter adapter = new CommentSubAdapter(mContext, sub_comments, objectid, showMore);
        // A new layout manager and adapter are set on each bind, replacing whatever a recycled row
        // held.
        rv_sub.setLayoutManager(new LinearLayoutManager(mContext));
        rv_sub.setAdapter(adapter);

    }


    @Override
    public int getItemCount() {
        // One more than the number of comments, to make room for the footer.
        return data.size() + 1;
    }

    /**
     * Replaces the list reference without copying it, then rebinds every row.
     */
    public void reFresh(ArrayList<CommentBean> comment) {
        this.data = comment;
        notifyDataSetChanged();
    }

    void showReCommentView(String id, String name) {


    }

    private void postLike(String id, int position) {


    }


    private class CommentHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_date;
        SimpleDraweeView ri;
        LinearLayout ll_like;
        TextView tv_like_num;
        TextView tv_comment_num;
        ImageView iv_like;
        LinearLayout ll_re;
        RecyclerView rv_sub;
        TextView tv_more;
        GridView gv;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_news_comment_item_name);
            tv_content = itemView.findViewById(R.id.tv_news_comment_item_content);
            tv_date = itemView.findViewById(R.id.tv_news_comment_item_date);
            ri = itemView.findViewById(R.id.ri_news_comment_item);
            ll_like = itemView.findViewById(R.id.ll_news_comment_item_like);
            tv_like_num = itemView.findViewById(R.id.tv_news_comment_item_like_num);
            tv_comment_num = itemView.findViewById(R.id.tv_news_comment_item_c_num);
            iv_like = itemView.findViewById(R.id.iv_news_comment_item_like);
            ll_re = itemView.findViewById(R.id.ll_news_comment_item_re);
            rv_sub = itemView.findViewById(R.id.rv_news_comment_item_sub);
            tv_more = itemView.findViewById(R.id.tv_news_comment_item_more);
            gv = itemView.findViewById(R.id.gv_news_item_comment);


        }
    }

    /**
     * Holds the footer view; it has no fields because nothing is bound into it.
     */
    private class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(@NonNull View itemView) {
            super(itemView);


        }
    }
}

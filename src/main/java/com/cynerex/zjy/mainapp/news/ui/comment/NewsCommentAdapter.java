/*
 * Feeds a RecyclerView of comments from a CommentBean list and appends one footer row after the
 * last comment. Each comment row shows the name, text, time, like and reply counts, avatar, an
 * optional photo grid and a nested list of sub-comments built by CommentSubAdapter. A like tap
 * calls the news API, then updates the bean and the row in place. A reply tap opens
 * CommentDialogActivity for a result with request code 1000, which the hosting activity must
 * handle. reFresh swaps in a new list.
 */
package com.cynerex.zjy.mainapp.news.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.PicShowAdapter;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw Adapter type means onBindViewHolder must cast holders itself, going by getItemViewType.
 */
public class NewsCommentAdapter extends RecyclerView.Adapter {

     Context mContext;
     List<CommentBean> data;
     /**
      * objectid is not used in the rows here, but each CommentSubAdapter receives it.
      */
     String objectid;
    public NewsCommentAdapter(Context context, List<CommentBean> data, String objectid){
        this.mContext=context;
        this.data=data;
        this.objectid=objectid;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the footer that getItemViewType gives the last position; every other position
        // gets a comment row.
        if(viewType==1){
            View v= LayoutInflater.from(mContext).inflate(R.layout.item_nodata,parent,false);
            return new FootHolder(v);

        }
        View v= LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_comment,parent,false);
        return new CommentHolder(v);
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {

        // Footer rows are left unbound; only type 0 rows carry comment data.
        if(getItemViewType(position)==0) {
            final CommentHolder commentHolder=((CommentHolder) holder);
            commentHolder.tv_name.setText(data.get(position).getNickname()+":");
            commentHolder.tv_content.setText(""+data.get(position).getContent());
            commentHolder.tv_date.setText(data.get(position).getTimeFormated());
            if(data.get(position).getIs_like()==1){
                commentHolder.iv_like.setImageResource(R.mipmap.icon_comment_zan);
            }else {
                commentHolder.iv_like.setImageResource(R.mipmap.icon_comment_zan2);
            }
            // A zero count shows a text label instead of the number, and the reply count below
            // works the same way.
            if(data.get(position).getPost_like()==0){
                commentHolder.tv_like_num.setText("点赞");
            }else {
                commentHolder.tv_like_num.setText(""+data.get(position).getPost_like());
            }
            if(data.get(position).getReply_count()==0){
                commentHolder.tv_comment_num.setText("评论");
            }else {
                commentHolder.tv_comment_num.setText(""+data.get(position).getReply_count());
            }

            //头像
            commentHolder.ri.setImageURI(data.get(position).getAvatar());
            //点赞
            commentHolder.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the index and the holder used in the callback are the ones captured
                    // when this row was bound.
                    if(LoginManager.checkLoginState()){
                        HttpUtils.getInstance().getNewsApiServer().doNewsCommentZan(data.get(position).getId()).http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean bean) {
                                // The local count is raised by one rather than fetched again: a
                                // bean with 4 likes becomes 5. is_like becomes 1, so a later
                                // rebind shows the liked icon.
                                int current_like= Integer.valueOf(data.get(position).getPost_like())+1;
                                data.get(position).setPost_like(current_like);
                                data.get(position).setIs_like(1);
                                commentHolder.tv_like_num.setText(""+current_like);
                                commentHolder.iv_like.setImageResource(R.mipmap.icon_comment_zan);

                            }

                            @Override
                            public void onFailure(HttpBean bean) {
                                T.show(mContext,bean.getMsg());
                            }
                        });
                    }else {
                        T.show(mContext,"请先登录");
                    }
                }
            });
            //回复
            commentHolder.ll_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the like button, a logged-out reply tap opens LoginActivity rather
                    // than only showing a message.
                    if(LoginManager.checkLoginState()) {
                        showReCommentView(data.get(position).getId(),data.get(position).getNickname());
                    }else {
                        Intent i=new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(i);
                    }
                }
            });
            //展开更多子评论
            if(data.get(position).getSub_comments().size()>2&& data.get(position).isShowMore()){
                commentHolder.tv_more.setVisibility(View.VISIBLE);
                commentHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentHolder.tv_more.setVisibility(View.GONE);
                        data.get(position).setShowMore(false);
                        notifyDataSetChanged();
                    }
                });
            }else {
                commentHolder.tv_more.setVisibility(View.GONE);
            }

            //评论的图片九宫格
            if(data.get(position).getPhotos()!=null&&data.get(position).getPhotos().size()>0){
                PicShowAdapter adapter=new PicShowAdapter(mContext,data.get(position).getPhotos());
                commentHolder.gv.setAdapter(adapter);
                commentHolder.gv.setVisibility(View.VISIBLE);
            }else{
                commentHolder.gv.setVisibility(View.GONE);
            }

            // A new CommentSubAdapter and layout manager are created on every bind, so the
            // sub-list always reflects the bean's current sub_comments and showMore.
            initSubList(commentHolder.rv_sub,data.get(position).getSub_comments(),data.get(position).isShowMore());

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 comments, getItemCount is 4 and position 3 is the footer; an empty list yields
        // only the footer, at position 0.
        if(position==getItemCount()-1){
            return 1;
        }
        return 0;
    }

    //主评论的子评论列表
    private void initSubList(RecyclerView rv_sub, List<CommentBean> subs, boolean is_show_more) {
        CommentSubAdapter adapter=new CommentSubAdapter(mContext,subs,objectid,is_show_more);
        rv_sub.setLayoutManager(new LinearLayoutManager(mContext));
        rv_sub.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer row.
        return data.size()+1;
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
        public CommentHolder(View v) {
            super(v);
            tv_name=v.findViewById(R.id.tv_news_comment_item_name);
            tv_content=v.findViewById(R.id.tv_news_comment_item_content);
            tv_date=v.findViewById(R.id.tv_news_comment_item_date);
            ri=v.findViewById(R.id.ri_news_comment_item);
            ll_like=v.findViewById(R.id.ll_news_comment_item_like);
            tv_like_num=v.findViewById(R.id.tv_news_comment_item_like_num);
            tv_comment_num=v.findViewById(R.id.tv_news_comment_item_c_num);
            iv_like=v.findViewById(R.id.iv_news_comment_item_like);
            ll_re=v.findViewById(R.id.ll_news_comment_item_re);
            rv_sub=v.findViewById(R.id.rv_news_comment_item_sub);
            tv_more=v.findViewById(R.id.tv_news_comment_item_more);
            gv=v.findViewById(R.id.gv_news_item_comment);
        }
    }


    /**
     * mContext must be an Activity because of the cast. The comment id and nickname go out as the
     * extras "id" and "name", and the result comes back to that Activity's onActivityResult with
     * request code 1000.
     */
    void showReCommentView(String str_id,String name){


        Intent i=new Intent(mContext,CommentDialogActivity.class);
        i.putExtra("id",str_id);
        i.putExtra("name",name);
        ((Activity)mContext).startActivityForResult(i,1000);

    }

    private class FootHolder extends RecyclerView.ViewHolder {
        public FootHolder(View v) {
            super(v);

        }
    }

    /**
     * Replaces the list reference rather than copying into it, then redraws every row.
     */
    public void reFresh(ArrayList<CommentBean> data) {
        this.data=data;
        notifyDataSetChanged();
    }


}

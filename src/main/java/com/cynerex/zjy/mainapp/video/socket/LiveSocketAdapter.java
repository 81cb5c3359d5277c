/*
 * Shows the chat list of a live video from a list of SocketResBean objects. Each item becomes a
 * row with the avatar, the name and time, the text and an optional gift image; comment rows also
 * get a like button and a long press that reports the comment. An empty list shows one placeholder
 * row instead. The caller owns the list and appends to it through add, which redraws everything.
 * Likes and reports go through HttpUtils requests, and a like only restyles the row if the holder
 * still shows the same bean when the reply arrives.
 */
package com.cynerex.zjy.mainapp.video.socket;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;

import java.util.ArrayList;

public class LiveSocketAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * This is the same list object the caller passed in, so items appended by add are visible to
     * the caller too.
     */
    ArrayList<SocketResBean> data;

    public LiveSocketAdapter(Context context, ArrayList<SocketResBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType ignores its argument and only checks whether data is empty, so passing
        // viewType here still picks the placeholder layout for an empty list and the row layout
        // otherwise.
        if(getItemViewType(viewType)==1){
            View view= LayoutInflater.from(context).inflate(R.layout.item_nodata,parent,false);
            return new FootHolder(view);
        }
        View view= LayoutInflater.from(context).inflate(R.layout.item_live_socket,parent,false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has nothing to bind.
        if(getItemViewType(position)==0){
            ContentHolder mholder= (ContentHolder) holder;
            mholder.tv_name.setText(data.get(position).nickname+"  "+data.get(position).time);
            mholder.tv_des.setText(data.get(position).getContent()+"");
            mholder.sdv.setImageURI(data.get(position).avatar);
            // The gift image shows only for a non-null, non-empty value; GONE otherwise, so a
            // recycled row does not keep a previous gift.
            if(data.get(position).getGiftimg()!=null &&!data.get(position).getGiftimg().equals("")){
                mholder.sdv_gift.setVisibility(View.VISIBLE);
                mholder.sdv_gift.setImageURI(data.get(position).getGiftimg());
            }else{
                mholder.sdv_gift.setVisibility(View.GONE);
            }
            SocketResBean socketResBean = data.get(position);

            // Comment rows get the like button and long-press report; any other row hides the like
            // view and drops the long press.
            if(socketResBean.isComment()){
                mholder.tv_zan.setVisibility(View.VISIBLE);
                // Restores the color and drawables captured when the holder was built, since an
                // earlier like may have turned this recycled view red with another icon.
                mholder.tv_zan.setTextColor(mholder.zanColor);
                mholder.tv_zan.setCompoundDrawablesRelative(mholder.zanDrawables[0], mholder.zanDrawables[1], mholder.zanDrawables[2], mholder.zanDrawables[3]);
                // A count of 0 shows only the two leading spaces, so the icon stays without a
                // number; a count of 3 shows the two spaces followed by 3.
                if(socketResBean.getPost_like()!=0){
                    mholder.tv_zan.setText("  "+socketResBean.getPost_like());
                }else{
                    mholder.tv_zan.setText("  ");
                }

                mholder.tv_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The like request is sent only when logged in; otherwise a toast is shown
                        // and nothing changes.
                        if(LoginManager.checkLoginState()){
                            HttpUtils.getInstance().getVideoApiServer().doVideoCommentZan(socketResBean.getClient_id()).http(new OnHttpListener() {
                                @Override
                                public void onSuccess(HttpBean bean) {
                                    // On success the count goes up by one locally rather than
                                    // being reread from the reply.
                                    socketResBean.setPost_like(socketResBean.getPost_like()+1);
                                    int pos = mholder.getAdapterPosition();
                                    // The reply can arrive after the view has been recycled, so
                                    // the holder is restyled only if it is still bound and its
                                    // position still holds this exact bean object; otherwise only
                                    // the bean's count changes and the next bind shows it.
                                    if(pos != RecyclerView.NO_POSITION && pos < data.size() && data.get(pos) == socketResBean){
                                        mholder.tv_zan.setTextColor(context.getResources().getColor(R.color.red));
                                        Drawable drawable = context.getResources().getDrawable(R.mipmap.comment_zzan2);
                                        mholder.tv_zan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        mholder.tv_zan.setText("  "+socketResBean.getPost_like());
                                    }
                                }
                                @Override
                                public void onFailure(HttpBean bean) {
                                    T.show(context,bean.getMsg());
                                }
                            });
                        }else{
                            T.show(context,"请先登录");
                        }
                    }
                });
                // Long press reports the comment
                mholder.tv_des.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The report sends the text currently shown in tv_des with the fixed
                        // argument "1", and only when the dialog callback passes which == 2.
                        DigUtils.createDefaultOkNo(context, "确定举报这条消息吗?", (which, content) -> {
                            if(which == 2){
                                HttpUtils.getInstance().getShequnApiServer()
                                        .reportComment(mholder.tv_des.getText().toString(), "1").http(new OnHttpListener<UserInfo>() {
                                    @Override
                                    public void onSuccess(HttpBean<UserInfo> bean) {
                                        T.show(context,bean.getMsg());
                                    }

                                    @Override
                                    public void onFailure(HttpBean<UserInfo> bean) {
                                        T.show(context,bean.getMsg());
                                    }
                                });
                            }
                        });
                        // Returning true marks the long press as handled.
                        return true;
                    }
                });
            }else{
                // INVISIBLE keeps the like view's space in the layout; the listener is cleared
                // because a recycled holder may still carry one from a comment row.
                mholder.tv_zan.setVisibility(View.INVISIBLE);
                mholder.tv_des.setOnLongClickListener(null);
                mholder.tv_des.setLongClickable(false);
            }

        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, so the placeholder row appears.
        if(data.size()>0){
            return data.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(data.size()>0){
            return 0;
        }
        return 1;
    }

    class ContentHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_des;
        SimpleDraweeView sdv;
        SimpleDraweeView sdv_gift;
        TextView tv_zan;
        ColorStateList zanColor;
        Drawable[] zanDrawables;
        public ContentHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_item_live_socket1);
            tv_des = view.findViewById(R.id.tv_item_live_socket2);
            sdv = view.findViewById(R.id.sdv_item_live_socket);
            sdv_gift = view.findViewById(R.id.sdv_item_socket_gift);
            tv_zan = view.findViewById(R.id.tv_item_comment_zan);
            // These are the layout defaults, kept so onBindViewHolder can undo the red liked style
            // when the holder is reused.
            zanColor = tv_zan.getTextColors();
            zanDrawables = tv_zan.getCompoundDrawablesRelative();
        }
    }
    private class FootHolder extends RecyclerView.ViewHolder{
        public FootHolder(View view) {
            super(view);
        }
    }

    public void add(SocketResBean bean){
        data.add(bean);
        // A full refresh is used; it also covers the switch from the placeholder row to the first
        // real row.
        notifyDataSetChanged();
    }
}

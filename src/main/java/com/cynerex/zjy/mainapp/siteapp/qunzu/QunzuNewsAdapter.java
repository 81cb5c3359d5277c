/*
 * Feeds a RecyclerView with one group header row at position 0, followed by one row per post in
 * the data list, so row position p shows data.get(p - 1). onCreateViewHolder inflates a layout
 * based on getItemViewType, and onBindViewHolder fills either the header from qunzuBean or a post
 * row from its ShequnNewsBean. The like, comment-like and follow buttons call the community API.
 * On success they change the bean in place and call notifyDataSetChanged, which rebinds every row;
 * on failure they toast the server message. Binding a post row casts the context to
 * AppCompatActivity for sharing and the comment dialog, so the adapter must be built with an
 * activity.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.cynerex.zjy.mainapp.siteapp.bean.QunzuBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsCommentBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnPicBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequCommitDialogFragment;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsDetialActivity;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnPicShowAdapter;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.VideoViewActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Raw adapter type so it can return two unrelated holder classes; onBindViewHolder casts each
 * holder back by view type.
 */
public class QunzuNewsAdapter extends RecyclerView.Adapter{

    /**
     * Used to inflate layouts, read colours and start activities; post rows also cast it to
     * AppCompatActivity.
     */
    Context mContext;
    /**
     * Kept by reference, so changes the caller makes to this list appear after the next notify;
     * row p reads index p - 1.
     */
    List<ShequnNewsBean> data;

    /**
     * Header data; may be null, in which case the header row is inflated but never filled in.
     */
    QunzuBean qunzuBean;
    public QunzuNewsAdapter(Context mContext, List<ShequnNewsBean> data,QunzuBean qunzuBean){
        this.mContext=mContext;
        this.data=data;
        this.qunzuBean=qunzuBean;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only positions above 0 report TYPE_ITEM, so every other type value gets the header
        // layout.
        if(viewType==TYPE_ITEM){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shequn_news, parent, false);
            return new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_shequn_group_news_header, parent, false);
            return new HeaderViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Post row: position 1 maps to data.get(0), position 2 to data.get(1), and so on, skipping
        // the header.
        if(getItemViewType(position)==TYPE_ITEM){
            final ViewHolder holder1= (ViewHolder) holder;
            final ShequnNewsBean bean = data.get(position - 1);

            holder1.tv_title.setText(bean.getTitle());
            holder1.tv_name.setText(bean.getUser_nicename());
            // The group name is padded with a space on each side, presumably to give its
            // background some room.
            holder1.tv_des.setText(" "+bean.getGname()+" ");
            //加载头像
            holder1.sdv.setImageURI(bean.getAvatar());
            holder1.tv_detail.setText(bean.getContent());
            //加载gridview
            if (bean.getFile_list()!=null&&bean.getFile_list().size()>0) {

                // Exactly one attachment shows as a single large cover; two or more use the grid
                // instead.
                if(bean.getFile_list().size()==1){
                    //单个视频或图片
                    holder1.gv.setVisibility(View.GONE);
                    holder1.rl_single_pic.setVisibility(View.VISIBLE);
                    // Only the type "image" opens the image viewer; any other type is handled as a
                    // video.
                    if(bean.getFile_list().get(0).getType().equals("image")){
                        holder1.iv_single_play.setVisibility(View.GONE);
                        //点击图片可以预览
                        holder1.rl_single_pic.setOnClickListener(view -> {
                            List<String> paths = new ArrayList<>();
                            // The viewer gets a one-element list holding the cover, opened at
                            // index 0.
                            paths.add(bean.getFile_list().get(0).getCover());
                            Intent intent = new Intent(mContext, ImageDetailActivity.class);
                            intent.putExtra("image_paths", (Serializable) paths);
                            intent.putExtra("image_Index", 0);
                            mContext.startActivity(intent);
                        });
                    }else{
                        //视频
                        holder1.iv_single_play.setVisibility(View.VISIBLE);
                        // Plays the first attachment's url, not its cover, in the video screen.
                        holder1.rl_single_pic.setOnClickListener(view -> {
                            holder1.iv_single_play.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(mContext,VideoViewActivity.class);
                            intent.putExtra("video_path",bean.getFile_list().get(0).getUrl());
                            mContext.startActivity(intent);
                        });
                    }
                    //显示图片
                    holder1.sdv_single_pic.setImageURI(bean.getFile_list().get(0).getCover());

                }else{
                    //显示gridview
                    holder1.gv.setVisibility(View.VISIBLE);
                    holder1.rl_single_pic.setVisibility(View.GONE);
                    // A new grid adapter is built on every bind for the current post's file list.
                    List<ShequnPicBean> file_list = bean.getFile_list();
                    ShequnPicShowAdapter adapter=new ShequnPicShowAdapter(mContext,file_list);
                    adapter.getImagePaths(file_list);
                    holder1.gv.setAdapter(adapter);

                }
            }else{
                holder1.rl_single_pic.setVisibility(View.GONE);
                holder1.gv.setVisibility(View.GONE);
            }
            //设置点赞按钮
            if(bean.getIs_like()==1){
                holder1.iv_zan.setImageResource(R.mipmap.ic_shequn_news_zan2);
                holder1.tv_zan_num.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

            }else{
                holder1.iv_zan.setImageResource(R.mipmap.ic_shequn_news_zan);
                holder1.tv_zan_num.setTextColor(mContext.getResources().getColor(R.color.color_shequ_text_color));
            }
            // A count of zero shows the placeholder word instead of "0".
            if(bean.getLike_num()!=0){
                holder1.tv_zan_num.setText(bean.getLike_num()+"");
            }else{
                holder1.tv_zan_num.setText("点赞");
            }


            //加载评论
            if(bean.getAdmin_comment_list()!=null&&bean.getAdmin_comment_list().size()>0){
                holder1.ll_comment.setVisibility(View.VISIBLE);
                if(bean.getAdmin_comment_list().get(0).getIs_like()==1){
                    holder1.iv_comment_zan.setImageResource(R.mipmap.ic_shequn_news_zan2);
                }else{
                    holder1.iv_comment_zan.setImageResource(R.mipmap.ic_shequn_news_zan);
                }
                // Nickname and formatted time are joined with two spaces into one line.
                holder1.tv_comment_name.setText(bean.getAdmin_comment_list().get(0).getUser_nicename()+"  "+ TimeUtils.stampToDateM(bean.getAdmin_comment_list().get(0).getCtime()));
                holder1.tv_comment_content.setText(bean.getAdmin_comment_list().get(0).getComment());

                //评论给点赞
                holder1.ll_comment_zan.setOnClickListener(view -> {
                    // Likes the shown comment by its id. On success only its is_like flag is set,
                    // and the full rebind redraws the icon.
                    HttpUtils.getInstance().getShequnApiServer().sendZan("comment",1,bean.getAdmin_comment_list().get(0).getId()).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean httpBean) {
                            bean.getAdmin_comment_list().get(0).setIs_like(1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(HttpBean httpBean) {
                            T.show(mContext,httpBean.getMsg());
                        }
                    });
                });

            }else{
                holder1.ll_comment.setVisibility(View.GONE);
            }

            //点击跳转
            holder1.ll_item.setOnClickListener(v->{
                Intent intent = new Intent(mContext,ShequnNewsDetialActivity.class);
                intent.putExtra("resource_id",bean.getId());
                mContext.startActivity(intent);
            });

            //分享
            AppCompatActivity mContext2= (AppCompatActivity) mContext;
            holder1.rl_share.setOnClickListener(v->{
                // The first attachment's cover becomes the share image; with no attachments, null
                // is passed as the image.
                if (bean.getFile_list()!=null&&bean.getFile_list().size()>0) {
                    ShareUtils.shareShow(mContext2,bean.getTitle(),bean.getContent(),bean.getShareurl(),bean.getFile_list().get(0).getCover());
                }else{
                    ShareUtils.shareShow(mContext2,bean.getTitle(),bean.getContent(),bean.getShareurl(),null);
                }
            });

            //评论
            holder1.rl_comment.setOnClickListener(v->{
                FragmentManager fragmentManager = mContext2.getSupportFragmentManager();
                // Opens the comment dialog for this post, passing null for the other two
                // arguments.
                ShequCommitDialogFragment fragment = new ShequCommitDialogFragment(bean.getId(),null,null);
                fragment.show(fragmentManager,"comment");
            });

            //点赞
            holder1.rl_zan.setOnClickListener(v->{
                // Likes the post. On success the local count goes up by one instead of being
                // reloaded, so a like count of 4 shows as 5.
                HttpUtils.getInstance().getShequnApiServer().sendZan("post",1,bean.getId()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        //点赞成功
                        bean.setIs_like(1);
                        int like_num = bean.getLike_num()+1;
                        bean.setLike_num(like_num);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(mContext,httpBean.getMsg());
                    }
                });

            });

            //设置评论数量
            if(bean.getComment_num()!=0){
                holder1.tv_comment_num.setText(bean.getComment_num()+"");
            }else{
                holder1.tv_comment_num.setText("评论");
            }


        }else{
            // With no group bean the header keeps whatever its layout shows by default.
            if(qunzuBean==null){
                return;
            }
            HeaderViewHolder holder1= (HeaderViewHolder) holder;
            holder1.tv_des.setText(qunzuBean.getInfo());
            holder1.tv_news_num.setText(qunzuBean.getPost_num()+"");
            holder1.tv_name.setText(qunzuBean.getGname());
            holder1.sdv_avar.setImageURI(qunzuBean.getLogo());

            //设置关注按钮
            if(qunzuBean.getIs_follow()==1){
                holder1.bt_follow.setBackgroundResource(R.drawable.bg_rect_white_line_circle);
                holder1.bt_follow.setText("已关注");
                holder1.bt_follow.setTextColor(mContext.getResources().getColor(R.color.half_transparent));
            }else{
                holder1.bt_follow.setBackgroundResource(R.drawable.bg_rect_circle_theme);
                holder1.bt_follow.setText("+关注");
                holder1.bt_follow.setTextColor(mContext.getResources().getColor(R.color.white_transparent_10));
            }

            //关注按钮
            holder1.bt_follow.setOnClickListener(v->{
                (qunzuBean.getIs_follow()==1
                        ? HttpUtils.getInstance().getShequnApiServer().followQunZu("group",qunzuBean.getId(),"2")
                        : HttpUtils.getInstance().getShequnApiServer().followQunZu("group",qunzuBean.getId(),"1"))
                        .http(new OnHttpListener() {
                    // The request is chosen from the state at tap time: is_follow 1 sends "2", and
                    // any other value sends "1".
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        // Stores the value that was just sent: 1 becomes 2, and anything else
                        // becomes 1, so the next tap sends the opposite request.
                        if(qunzuBean.getIs_follow()==1){
                            qunzuBean.setIs_follow(2);
                        }else{
                            qunzuBean.setIs_follow(1);
                        }
                        // Notifies any EventBus subscribers that the group's follow state changed,
                        // then rebinds so the button restyles.
                        EventBus.getDefault().post(new QunZuRefrershEvent());

                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(mContext,httpBean.getMsg());
                    }
                });

            });

            //设置会员标记
            if(qunzuBean.getMedal()!=null){
                holder1.sdv_huiyuan.setVisibility(View.VISIBLE);
                holder1.sdv_huiyuan.setImageURI(qunzuBean.getMedal().getPic());
            }else{
                holder1.sdv_huiyuan.setVisibility(View.GONE);
            }

        }



    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty list still gives one row.
        return data.size()+1;
    }

    /**
     * 刷新头布局
     * @param qunzuBeanNew
     */
    public void refreshHeaderView(QunzuBean qunzuBeanNew){
        // A null argument is ignored and the current header bean is kept. Otherwise the whole list
        // is rebound, not just position 0.
        if(qunzuBeanNew!=null){
            qunzuBean=qunzuBeanNew;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up a post row's child views once per inflate so that binding does not search the
     * layout again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_title;
        TextView tv_name;
        TextView tv_des;
        TextView tv_detail;
        GridView gv;
        LinearLayout ll_comment;
        SimpleDraweeView sdv;
        TextView tv_comment_name;
        TextView tv_comment_content;
        RelativeLayout rl_share;
        RelativeLayout rl_comment;
        RelativeLayout rl_zan;
        LinearLayout ll_item;
        ImageView iv_zan;
        TextView tv_zan_num;
        LinearLayout ll_comment_zan;
        ImageView iv_comment_zan;
        TextView tv_comment_num;
        SimpleDraweeView sdv_single_pic;
        RelativeLayout rl_single_pic;
        ImageView iv_single_play;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_title=view.findViewById(R.id.tv_item_shequ_news_title);
            tv_name=view.findViewById(R.id.tv_item_shequ_news_name);
            tv_des=view.findViewById(R.id.tv_item_shequ_news_des);
            tv_detail=view.findViewById(R.id.tv_item_shequ_news_detail);
            gv=view.findViewById(R.id.gv_item_shequ_news_pic);
            ll_comment=view.findViewById(R.id.ll_item_shequ_news_comment);
            sdv=view.findViewById(R.id.sdv_item_shequ_news_avar);
            tv_comment_name=view.findViewById(R.id.tv_item_shequ_news_comment_name);
            tv_comment_content=view.findViewById(R.id.tv_item_shequ_news_comment_content);
            rl_share=view.findViewById(R.id.rl_item_shequn_news_share);
            rl_comment=view.findViewById(R.id.rl_item_shequn_news_comment);
            rl_zan=view.findViewById(R.id.rl_item_shequn_news_zan);
            ll_item=view.findViewById(R.id.ll_item_shequn_news);
            iv_zan=view.findViewById(R.id.iv_item_shequn_news_zan);
            tv_zan_num=view.findViewById(R.id.tv_item_shequn_news_zan);
            ll_comment_zan=view.findViewById(R.id.ll_item_shequ_news_comment_zan);
            iv_comment_zan=view.findViewById(R.id.iv_item_shequ_news_comment_zan);
            tv_comment_num=view.findViewById(R.id.tv_item_shequn_news_comment_num);
            sdv_single_pic=view.findViewById(R.id.sdv_item_shequn_news_single_pic);
            rl_single_pic=view.findViewById(R.id.rl_item_shequn_news_single);
            iv_single_play=view.findViewById(R.id.iv_item_shequn_news_single);

        }

    }


    /**
     * Holds the group header views: avatar, name, post count, description, follow button and
     * member badge.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdv_avar;
        TextView tv_name;
        TextView tv_news_num;
        TextView tv_des;
        Button bt_follow;
        SimpleDraweeView sdv_huiyuan;

        public HeaderViewHolder(@NonNull View view) {
            super(view);
            sdv_avar=view.findViewById(R.id.sdv_shequ_group_avar);
            tv_name=view.findViewById(R.id.tv_shequ_group_name);
            tv_news_num=view.findViewById(R.id.tv_shequ_group_news_num);
            tv_des=view.findViewById(R.id.tv_shequ_group_des);
            bt_follow=view.findViewById(R.id.bt_shequ_group_follow);
            sdv_huiyuan=view.findViewById(R.id.sdv_shequn_gruop_huiyuan);


        }
    }
    /**
     * TYPE_ITEM and TYPE_HEADER are the only values getItemViewType returns; onCreateViewHolder
     * tests only TYPE_ITEM.
     */
    private static final int TYPE_ITEM=0;
    private static final int TYPE_HEADER=1;

    @Override
    public int getItemViewType(int position) {//添加头尾需要重写
        // Only the first position is the header; there is no footer row.
        if(position == 0){
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }
}

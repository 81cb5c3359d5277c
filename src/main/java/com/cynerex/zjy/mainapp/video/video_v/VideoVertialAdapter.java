/*
 * Shows a list of videos as rows in a RecyclerView, one HomeVideoBean per row, with like, collect,
 * share, follow and comment controls. onCreateViewHolder inflates a row and Holder binds its
 * views. onBindViewHolder fills those views from the bean, hands the video to the player and
 * installs the click listeners. Each listener calls the video API through HttpUtils and, on
 * success, writes the new state into the shared list or bean, then updates the views only if the
 * holder still shows the same position. The like, collect, follow and comment controls first
 * require a logged-in user and otherwise open LoginActivity.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.CollectUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.VideoShareBean;
import com.cynerex.zjy.mainapp.video.jiaozi.JzUtils;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsVPlayer;
import com.cynerex.zjy.mainapp.video.video_v.commentpop.CommentPopWindow;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import java.util.List;

public class VideoVertialAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's own list, not a copy; the click callbacks write like and collect
     * changes back into its beans, so a later rebind shows them.
     */
    List<HomeVideoBean> data;
    Context context;
    /**
     * One popup is shared by all rows and replaced whenever a comment detail carries comment
     * items; while it is still null, a comment tap shows nothing.
     */
    CommentPopWindow commentPopWindow = null;

    public VideoVertialAdapter(Context context, List<HomeVideoBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the root's layout params, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_verital, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns Holder instances.
        final Holder itemHolder = ((Holder) holder);
        final HomeVideoBean bean = data.get(position);
        // Each state is set in both branches because holders are reused; setting only one branch
        // would let a recycled row keep the previous video's icon or colour.
        if (bean.getIsCollect() == 1) {
            itemHolder.iv_collect.setImageResource(R.mipmap.icon_video_v_like2);
            itemHolder.tv_collect.setTextColor(context.getResources().getColor(R.color.font_color_f0250f_red));
        } else {
            itemHolder.iv_collect.setImageResource(R.mipmap.icon_video_v_like1);
            itemHolder.tv_collect.setTextColor(context.getResources().getColor(R.color.white));
        }
        // A count of 0 shows a fixed label string instead of the number; for example, 12 likes
        // shows "12" and 0 shows the label.
        if (bean.getLike_count() != 0) {
            itemHolder.tv_zan.setText(bean.getLike_count() + "");
        } else {
            itemHolder.tv_zan.setText("点赞");
        }
        if (bean.getCollect_count() != 0) {
            itemHolder.tv_collect.setText(bean.getCollect_count() + "");
        } else {
            itemHolder.tv_collect.setText("收藏");
        }
        if (bean.getShare_count() != 0) {
            itemHolder.tv_share_num.setText(bean.getShare_count() + "");
        } else {
            itemHolder.tv_share_num.setText("分享");
        }
        if (bean.getComment_count() != 0) {
            itemHolder.tv_comment.setText(bean.getComment_count() + "");
        } else {
            itemHolder.tv_comment.setText("评论");
        }
        if (bean.getIsLike() == 1) {
            itemHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_zan2);
            itemHolder.tv_zan.setTextColor(context.getResources().getColor(R.color.font_color_f0250f_red));
        } else {
            itemHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_zan);
            itemHolder.tv_zan.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (bean.getIsFollow() == 1) {
            itemHolder.tv_follow.setText("已关注");
        } else {
            itemHolder.tv_follow.setText("关注");
        }
        // Concatenation turns each value into text; for example, a view count of 305 shows as
        // "305" followed by the fixed suffix.
        itemHolder.tv_title.setText(bean.getTitle() + "");
        itemHolder.tv_name.setText(bean.getPost_source() + "");
        itemHolder.tv_num.setText(bean.getView_count() + "在线");
        RequestOptions options = new RequestOptions();
        // Sets the avatar to fall back to icon_avar_login when loading fails and crops it into a
        // circle.
        options.error(R.mipmap.icon_avar_login).apply(RequestOptions.bitmapTransform(new CircleCrop()));
        Glide.with(context).load(bean.getSource_avatar()).apply(options).into(itemHolder.iv_avar);
        // The cover image is loaded into the player's thumbnail view.
        Glide.with(context).load(bean.getCover()).into(itemHolder.myJsVPlayer.thumbImageView);
        // The video URL is handed to the player on every bind, so a recycled holder picks up the
        // new row's video.
        JzUtils.playVideoByExo(itemHolder.myJsVPlayer, bean.getVideo());
        // Without a login, the tap opens LoginActivity and sends no request; on success the like
        // flag becomes 1 and the count goes up by one, for example from 12 to 13.
        itemHolder.iv_zan.setOnClickListener(view -> {
            if (!LoginManager.checkLoginState()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            HttpUtils.getInstance().getVideoApiServer().doZan(bean.getId()).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean response) {
                    // The list is updated before the position check, so even if this holder now
                    // shows another row, rebinding this position later shows the new count.
                    data.get(position).setIsLike(1);
                    int likeCount = bean.getLike_count() + 1;
                    data.get(position).setLike_count(likeCount);
                    // position is the value captured when the listener was installed; if the
                    // holder has since been reused for another row, or has no position (-1), its
                    // views belong to another video and are left unchanged.
                    if (itemHolder.getAdapterPosition() != position) {
                        return;
                    }
                    itemHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_zan2);
                    itemHolder.tv_zan.setTextColor(context.getResources().getColor(R.color.font_color_f0250f_red));
                    itemHolder.tv_zan.setText(likeCount + "");
                }

                @Override
                public void onFailure(HttpBean response) {
                    T.show(context, response.getMsg());
                }
            });
        });
        itemHolder.iv_collect.setOnClickListener(view -> {
            if (!LoginManager.checkLoginState()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            // The current flag chooses the request, so repeated taps toggle: 1 sends a cancel, any
            // other value sends a collect.
            if (data.get(position).getIsCollect() == 1) {
                HttpUtils.getInstance().getVideoApiServer().cancelCollectVideo(bean.getId()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean response) {
                        data.get(position).setIsCollect(0);
                        // The count is read from the list when the callback runs; for example, 5
                        // becomes 4 after a cancel.
                        int collectCount = data.get(position).getCollect_count() - 1;
                        data.get(position).setCollect_count(collectCount);
                        if (itemHolder.getAdapterPosition() != position) {
                            return;
                        }
                        itemHolder.iv_collect.setImageResource(R.mipmap.icon_video_v_like1);
                        itemHolder.tv_collect.setTextColor(context.getResources().getColor(R.color.white));
                        itemHolder.tv_collect.setText(collectCount + "");
                    }

                    @Override
                    public void onFailure(HttpBean response) {
                        T.show(context, response.getMsg());
                    }
                });
            } else {
                HttpUtils.getInstance().getVideoApiServer().collectVideo(bean.getId()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean response) {
                        data.get(position).setIsCollect(1);
                        // The same pattern in the other direction: a count of 4 becomes 5 and the
                        // flag becomes 1.
                        int collectCount = data.get(position).getCollect_count() + 1;
                        data.get(position).setCollect_count(collectCount);
                        if (itemHolder.getAdapterPosition() != position) {
                            return;
                        }
                        itemHolder.iv_collect.setImageResource(R.mipmap.icon_video_v_like2);
                        itemHolder.tv_collect.setTextColor(context.getResources().getColor(R.color.font_color_f0250f_red));
                        itemHolder.tv_collect.setText(collectCount + "");
                    }

                    @Override
                    public void onFailure(HttpBean response) {
                        T.show(context, response.getMsg());
                    }
                });
            }
        });
        // Sharing needs no login; it first fetches a share URL for the video id.
        itemHolder.iv_share.setOnClickListener(view -> {
            HttpUtils.getInstance().getVideoApiServer().getShareUrl(bean.getId()).http(new OnHttpListener<VideoShareBean>() {
                @Override
                public void onSuccess(HttpBean<VideoShareBean> response) {
                    // Records a share_video event for this video through CollectUtils before the
                    // dialog is opened.
                    CollectUtils.postData(bean.getId(), "share_video");
                    // Any exception in this block is caught and ignored, so the dialog simply does
                    // not appear; examples are a context that is not an Activity or a response
                    // without data.
                    try {
                        // The label shows the stored count plus one; for example, a stored 0 shows
                        // "1".
                        int shareCount = data.get(position).getShare_count() + 1;
                        if (itemHolder.getAdapterPosition() == position) {
                            itemHolder.tv_share_num.setText(shareCount + "");
                        }
                        ShareUtils.shareShowVideo(((Activity) context), bean.getTitle(), bean.getTitle(), response.getData().getUrl(), bean.getCover(), bean.getId());
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(HttpBean response) {
                    T.show(context, response.getMsg());
                }
            });
        });
        itemHolder.tv_follow.setOnClickListener(view -> {
            if (!LoginManager.checkLoginState()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            // Follow toggles on the bean's own flag and sends the author's id from getUserid, not
            // the video id.
            if (bean.getIsFollow() == 1) {
                HttpUtils.getInstance().getVideoApiServer().cancelFollow(bean.getUserid()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean response) {
                        // bean is the same object that was in the list at bind time, so a later
                        // rebind of this row shows the new label.
                        bean.setIsFollow(0);
                        if (itemHolder.getAdapterPosition() != position) {
                            return;
                        }
                        itemHolder.tv_follow.setText("关注");
                    }

                    @Override
                    public void onFailure(HttpBean response) {
                        T.show(context, response.getMsg());
                    }
                });
            } else {
                HttpUtils.getInstance().getVideoApiServer().doFollow(bean.getUserid()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean response) {
                        bean.setIsFollow(1);
                        if (itemHolder.getAdapterPosition() != position) {
                            return;
                        }
                        itemHolder.tv_follow.setText("已关注");
                    }

                    @Override
                    public void onFailure(HttpBean response) {
                        T.show(context, response.getMsg());
                    }
                });
            }
        });
        // Fetches the video detail to get its comment list, then shows the popup at the top of the
        // player view.
        itemHolder.iv_comment.setOnClickListener(view -> {
            if (!LoginManager.checkLoginState()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            HttpUtils.getInstance().getVideoApiServer().getVideoDetail(bean.getId()).http(new OnHttpListener<HomeVideoBean>() {
                @Override
                public void onSuccess(HttpBean<HomeVideoBean> response) {
                    // Each step of the chain is checked, so a new popup is built only when the
                    // response carries a non-null comment item list.
                    if (response.getData() != null && response.getData().getCommentList() != null && response.getData().getCommentList().getItem() != null) {
                        commentPopWindow = new CommentPopWindow(context, response.getData().getCommentList().getItem(), bean);
                    }
                    if (commentPopWindow != null) {
                        commentPopWindow.showAtTop(itemHolder.myJsVPlayer);
                    }
                }

                // Failures are ignored here: no message appears and no popup is shown.
                @Override
                public void onFailure(HttpBean response) {

                }
            });
        });
    }

    @Override
    public int getItemCount() {
        // The item count is the size of the shared list, so the list given to the constructor must
        // not be null.
        return data.size();
    }


    /**
     * The constructor fills the annotated fields through VideoVertialAdapter$Holder_ViewBinding.
     * Every id must exist in fragment_video_verital, and the fields are not private because that
     * class assigns them directly.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_verital_back)
        ImageView iv_back;
        @BindView(R.id.tv_video_verital_name)
        TextView tv_name;
        @BindView(R.id.tv_video_verital_num)
        TextView tv_num;
        @BindView(R.id.tv_video_verital_follow)
        TextView tv_follow;
        @BindView(R.id.iv_video_verital)
        ImageView iv_avar;
        @BindView(R.id.iv_video_verital_play)
        ImageView iv_play;
        @BindView(R.id.tv_video_verital_title)
        TextView tv_title;
        @BindView(R.id.iv_video_verital_zan)
        ImageView iv_zan;
        @BindView(R.id.tv_video_verital_zan)
        TextView tv_zan;
        @BindView(R.id.iv_video_verital_comment)
        ImageView iv_comment;
        @BindView(R.id.tv_video_verital_comment)
        TextView tv_comment;
        @BindView(R.id.iv_video_verital_share)
        ImageView iv_share;
        @BindView(R.id.tv_video_verital_share)
        TextView tv_share_num;
        /**
         * onBindViewHolder loads the cover into this player's thumbImageView and passes the player
         * to JzUtils; the comment popup also uses it as its anchor.
         */
        @BindView(R.id.jzplayer_v_video)
        MyJsVPlayer myJsVPlayer;
        @BindView(R.id.iv_video_verital_collect)
        ImageView iv_collect;
        @BindView(R.id.tv_video_verital_collect)
        TextView tv_collect;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

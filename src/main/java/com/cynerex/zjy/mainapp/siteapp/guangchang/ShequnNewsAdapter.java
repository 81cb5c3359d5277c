/*
 * Shows a list of square posts in a RecyclerView, using a post card or a banner row for each bean
 * depending on its type. For post cards, onBindViewHolder fills in the text and images, shows up
 * to two comment previews, and sets click handlers for detail, share, comment, like and collect.
 * Like and collect send a request. On success they change the bean itself and usually call
 * notifyDataSetChanged, so the next bind redraws the row from the bean. zanPending and
 * collectPending are shared by all rows and block repeat requests for a bean until its callback
 * runs. Binding casts mContext to AppCompatActivity, so the adapter must be built with one.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.LiveBannerModel;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShequnNewsAdapter extends RecyclerView.Adapter {


    Context mContext;
    List<ShequnNewsBean> data;
    /**
     * Beans whose like request is still in flight. The click handler drops the tap when add
     * returns false, and both callbacks remove the bean again, so a failed request does not block
     * later taps.
     */
    private final Set<ShequnNewsBean> zanPending = new HashSet<>();
    /**
     * Beans whose collect request is still in flight, handled the same way as zanPending.
     */
    private final Set<ShequnNewsBean> collectPending = new HashSet<>();

    public ShequnNewsAdapter(Context context, List<ShequnNewsBean> data) {
        mContext = context;
        this.data = data;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so type 0 inflates the post card and 1 inflates the
        // banner layout.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_shequn_news, parent, false);
            return new ViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_shequn_banner, parent, false);
            return new BannerViewHolder(inflate);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any bean type other than 0 becomes a banner row. onBindViewHolder runs the same test, so
        // its holder cast always matches the holder created here.
        if (data.get(position).getType() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (data.get(position).getType() == 0) {

            ViewHolder _holder = (ViewHolder) holder;

            ShequnNewsBean shequnNewsBean = data.get(position);

            _holder.tv_title.setText(shequnNewsBean.getTitle());
            _holder.tv_name.setText(shequnNewsBean.getUser_nicename());
            _holder.sdv_avar.setImageURI(shequnNewsBean.getAvatar());

            // Only the first file's cover is shown; with a null or empty list the image view is
            // cleared.
            if (shequnNewsBean.getFile_list() != null && shequnNewsBean.getFile_list().size() > 0)
                _holder.sdv_pic.setImageURI(shequnNewsBean.getFile_list().get(0).getCover());
            else
                _holder.sdv_pic.setImageURI((String) null);


            // A count of 0 shows the fixed like label instead of "0". For example, like_num 0
            // shows the label and like_num 5 shows "5".
            if (shequnNewsBean.getLike_num() != 0) {
                _holder.tv_zan_num.setText(shequnNewsBean.getLike_num() + "");
            } else {
                _holder.tv_zan_num.setText("点赞");
            }
            _holder.tv_date.setText(TimeUtils.stampToDate(shequnNewsBean.getUptime()));


            // Holders are recycled, so every branch sets the visibility of both comment rows. One
            // comment fills only the first row, two or more fill the first two and ignore the
            // rest, and a null or empty list hides both rows.
            if (shequnNewsBean.getComment_list() != null && shequnNewsBean.getComment_list().size() == 1) {
                _holder.ll_comment2.setVisibility(View.GONE);
                _holder.ll_comment1.setVisibility(View.VISIBLE);
                _holder.tv_comment_name1.setText(shequnNewsBean.getComment_list().get(0).getUser_nicename() + ":");
                _holder.tv_comment_content1.setText(shequnNewsBean.getComment_list().get(0).getComment());
            } else if (shequnNewsBean.getComment_list() != null && shequnNewsBean.getComment_list().size() > 1) {
                _holder.ll_comment2.setVisibility(View.VISIBLE);
                _holder.ll_comment1.setVisibility(View.VISIBLE);
                _holder.tv_comment_name1.setText(shequnNewsBean.getComment_list().get(0).getUser_nicename() + ":");
                _holder.tv_comment_content1.setText(shequnNewsBean.getComment_list().get(0).getComment());
                _holder.tv_comment_name2.setText(shequnNewsBean.getComment_list().get(1).getUser_nicename() + ":");
                _holder.tv_comment_content2.setText(shequnNewsBean.getComment_list().get(1).getComment());
            } else {
                _holder.ll_comment1.setVisibility(View.GONE);
                _holder.ll_comment2.setVisibility(View.GONE);
            }


            // Opens the detail screen and passes this post's id under "resource_id". The id is
            // read from data at click time, using the position captured during this bind.
            _holder.ll_item.setOnClickListener(view -> {
                //广场详情
                Intent intent = new Intent(mContext, ShequnNewsDetialActivity.class);
                intent.putExtra("resource_id", data.get(position).getId());
                mContext.startActivity(intent);

            });
            // This cast fails with ClassCastException if the adapter was built with a Context that
            // is not an AppCompatActivity.
            AppCompatActivity activity = (AppCompatActivity) mContext;

            // Shares the title, content and share URL. The image is the first file's cover, or
            // null when the post has no files.
            _holder.ll_share.setOnClickListener(view -> {
                if (shequnNewsBean.getFile_list() != null && shequnNewsBean.getFile_list().size() > 0)
                    ShareUtils.shareShow(activity, shequnNewsBean.getTitle(), shequnNewsBean.getContent(), shequnNewsBean.getShareurl(), shequnNewsBean.getFile_list().get(0).getCover());
                else
                    ShareUtils.shareShow(activity, shequnNewsBean.getTitle(), shequnNewsBean.getContent(), shequnNewsBean.getShareurl(), null);
            });

            // Opens the comment popup for this post, anchored at the share row. The two trailing
            // arguments are null here.
            _holder.rl_comment.setOnClickListener(view -> {
                //显示评论窗口
                ShequCommentPopWindow window = new ShequCommentPopWindow(mContext, shequnNewsBean.getId(), null, null);
                window.showAtTop(_holder.ll_share);

            });

            // Toggles the like. It sends 1 when is_like is 0 and 0 otherwise. On success it flips
            // is_like, changes like_num by one and rebinds. For example, is_like 0 with like_num 3
            // sends 1, then stores is_like 1 and like_num 4, and the row shows "4" with the red
            // icon. On failure it only clears the pending mark and shows the server message, so
            // the bean keeps its old state.
            _holder.rl_zan.setOnClickListener(view -> {
                if (!zanPending.add(shequnNewsBean)) return;
                if (shequnNewsBean.getIs_like() == 0) {
                    HttpUtils.getInstance().getShequnApiServer().sendZan("post", 1, shequnNewsBean.getId())
                            .http(new OnHttpListener<HttpBean>() {
                                @Override
                                public void onSuccess(HttpBean result) {
                                    zanPending.remove(shequnNewsBean);
                                    // The icon is set right away, and the rebind from
                                    // notifyDataSetChanged sets the same icon again from is_like.
                                    _holder.iv_zan.setImageResource(R.mipmap.icon_collect_red);
                                    shequnNewsBean.setIs_like(1);
                                    shequnNewsBean.setLike_num(shequnNewsBean.getLike_num() + 1);

                                    notifyDataSetChanged();

                                }

                                @Override
                                public void onFailure(HttpBean result) {
                                    zanPending.remove(shequnNewsBean);
                                    T.show(mContext, result.getMsg());
                                }
                            });
                } else {

                    HttpUtils.getInstance().getShequnApiServer().sendZan("post", 0, shequnNewsBean.getId())
                            .http(new OnHttpListener<HttpBean>() {
                                @Override
                                public void onSuccess(HttpBean result) {
                                    zanPending.remove(shequnNewsBean);
                                    _holder.iv_zan.setImageResource(R.mipmap.icon_bianmin_collect);
                                    shequnNewsBean.setIs_like(0);
                                    // Unliking a post with like_num 1 leaves 0, so after the
                                    // rebind the row shows the like label instead of a number.
                                    shequnNewsBean.setLike_num(shequnNewsBean.getLike_num() - 1);

                                    notifyDataSetChanged();

                                }

                                @Override
                                public void onFailure(HttpBean result) {
                                    zanPending.remove(shequnNewsBean);
                                    T.show(mContext, result.getMsg());
                                }
                            });
                }
            });


            _holder.rl_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When checkLoginState returns false, the tap does nothing here.
                    if (LoginManager.checkLoginState()) {
                        if (!collectPending.add(shequnNewsBean)) return;
                        OnHttpListener listener = new OnHttpListener<HttpBean>() {
                            @Override
                            public void onSuccess(HttpBean result) {
                                collectPending.remove(shequnNewsBean);
                                // is_collect is only changed inside this callback, so here it
                                // still holds the value that chose the request. Removing a collect
                                // triggers a full rebind. Adding one updates the icon and count
                                // directly without notifying.
                                if (shequnNewsBean.getIs_collect() == 1) {
                                    //取消收藏
                                    shequnNewsBean.setIs_collect(0);
                                    shequnNewsBean.setCollect_num(shequnNewsBean.getCollect_num() - 1);

                                    notifyDataSetChanged();

                                } else {
                                    //收藏
                                    shequnNewsBean.setIs_collect(1);
                                    _holder.iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
                                    shequnNewsBean.setCollect_num(shequnNewsBean.getCollect_num() + 1);
                                    // For example, collect_num 0 becomes 1 and the label changes
                                    // from the fixed text to "1".
                                    _holder.tv_collect.setText(shequnNewsBean.getCollect_num() + "");
                                }


                            }

                            @Override
                            public void onFailure(HttpBean result) {
                                collectPending.remove(shequnNewsBean);
                                T.show(mContext, result.getMsg());
                            }
                        };
                        //已收藏则取消收藏（2），否则收藏（1）
                        (shequnNewsBean.getIs_collect() == 1
                                ? HttpUtils.getInstance().getShequnApiServer().sendCollect(2, shequnNewsBean.getId())
                                : HttpUtils.getInstance().getShequnApiServer().sendCollect(1, shequnNewsBean.getId()))
                                .http(listener);

                    }

                }
            });

            // These state-driven lines run on every bind. Recycled holders and the rebinds after a
            // like or collect therefore always show the bean's current is_like, is_collect and
            // counts.
            if (shequnNewsBean.getIs_like() == 1) {
                _holder.iv_zan.setImageResource(R.mipmap.icon_collect_red);

            } else {
                _holder.iv_zan.setImageResource(R.mipmap.icon_bianmin_collect);
            }

            if (shequnNewsBean.getIs_collect() == 1) {
                _holder.iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
            } else {
                _holder.iv_collect.setImageResource(R.mipmap.icon_video_default_collect);
            }
            // A collect count of 0 shows the fixed collect label instead of "0", the same as the
            // like and comment counts.
            if (shequnNewsBean.getCollect_num() != 0) {
                _holder.tv_collect.setText(shequnNewsBean.getCollect_num() + "");
            } else {
                _holder.tv_collect.setText("收藏");
            }

            // A null medal hides the badge, so a recycled holder does not keep a previous post's
            // medal.
            if (shequnNewsBean.getMedal() != null) {
                _holder.sdv_medal.setVisibility(View.VISIBLE);
                _holder.sdv_medal.setImageURI(shequnNewsBean.getMedal().getPic());
            } else {
                _holder.sdv_medal.setVisibility(View.GONE);
            }

            if (shequnNewsBean.getComment_num() != 0) {
                _holder.tv_comment_num.setText(shequnNewsBean.getComment_num() + "");
            } else {
                _holder.tv_comment_num.setText("评论");
            }


        } else {
            BannerViewHolder _holder = (BannerViewHolder) holder;
            // A new LiveBannerModel is created and attached to the holder's ll container each time
            // this row is bound.
            LiveBannerModel liveBannerModel = new LiveBannerModel();
            liveBannerModel.initBanner(_holder.ll);
            // The covers are built with a synchronous blockingGet that maps each banner bean to
            // its cover in order. The click index therefore points back into bannerDatas, and a
            // tap only navigates when zjyJumpUrl is not null.
            List<HomeVideoBean> bannerDatas = this.data.get(position).getBannerDatas();

            //初始化后刷新轮播数据
            liveBannerModel.updateBanner(Observable.fromIterable(bannerDatas)
                    .map(bean -> bean.getCover()).toList().blockingGet(), index -> {
                        HomeVideoBean homeVideoBean = bannerDatas.get(index);

                        if (homeVideoBean.getZjyJumpUrl() != null) {
                            JumpUtils.jump(bannerDatas.get(index), mContext);
                        }

                    });

        }


    }


    /**
     * Holds the views of item_shequn_news, looked up once so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv_avar, sdv_pic, sdv_medal;
        TextView tv_name, tv_date, tv_title, tv_comment_name1, tv_comment_content1, tv_comment_name2, tv_comment_content2, tv_zan_num, tv_comment_num, tv_collect;
        ImageView iv_collect, iv_zan;
        LinearLayout ll_share, ll_item, ll_comment1, ll_comment2;
        RelativeLayout rl_zan, rl_comment, rl_collect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_item_shequ_news_title);
            tv_name = itemView.findViewById(R.id.tv_item_shequ_news_name);
            tv_date = itemView.findViewById(R.id.tv_item_shequ_news_date);
            ll_comment1 = itemView.findViewById(R.id.ll_item_shequn_comment1);
            ll_comment2 = itemView.findViewById(R.id.ll_item_shequn_comment2);

            tv_comment_name1 = itemView.findViewById(R.id.tv_item_shequn_comment_name1);
            tv_comment_name2 = itemView.findViewById(R.id.tv_item_shequn_comment_name2);

            tv_comment_content1 = itemView.findViewById(R.id.tv_item_shequn_comment_content1);
            tv_comment_content2 = itemView.findViewById(R.id.tv_item_shequn_comment_content2);

            sdv_avar = itemView.findViewById(R.id.sdv_item_shequ_news_avar);
            sdv_pic = itemView.findViewById(R.id.sdv_item_shequn_news);

            ll_share = itemView.findViewById(R.id.ll_item_shequn_news_share);
            rl_comment = itemView.findViewById(R.id.rl_item_shequn_news_comment);
            rl_zan = itemView.findViewById(R.id.rl_item_shequn_news_zan);
            ll_item = itemView.findViewById(R.id.ll_item_shequn_news);
            iv_zan = itemView.findViewById(R.id.iv_item_shequn_news_zan);
            tv_zan_num = itemView.findViewById(R.id.tv_item_shequn_news_zan);
            sdv_medal = itemView.findViewById(R.id.sdv_item_shequ_news_medal);
            tv_comment_num = itemView.findViewById(R.id.tv_item_shequn_news_comment_num);
            rl_collect = itemView.findViewById(R.id.rl_item_shequn_news_collect);
            iv_collect = itemView.findViewById(R.id.iv_item_shequn_news_collect);
            tv_collect = itemView.findViewById(R.id.tv_item_shequn_news_collect);


        }
    }

    /**
     * Holds the views of layout_shequn_banner. Binding uses ll as the container that the banner
     * model sets itself up in.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {

        BannerViewPager bannerViewPager;
        BounceIndicator bounceIndicator;
        LinearLayout ll;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerViewPager = itemView.findViewById(R.id.banner);
            bounceIndicator = itemView.findViewById(R.id.banner_indicator);
            ll = itemView.findViewById(R.id.layout_gov_banner);
        }
    }
}

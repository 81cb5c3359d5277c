/*
 * Shows home video items as cards in a RecyclerView, with likes, collecting and per-item tag
 * labels. onCreateViewHolder inflates one card layout and ContentHolder looks up its views once.
 * onBindViewHolder hands each item to initContentView, which fills text, images and counters and
 * sets click listeners. Like and collect clicks send a request and, on success, change the item in
 * the list and redraw the card only if the holder still shows that row. setDes parses the
 * attribute string into up to two coloured tag labels, and reFresh swaps in a new list and redraws
 * everything.
 */
package com.cynerex.zjy.mainapp.video.firstpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.VideoMainBean;

import java.util.List;

public class LiveDefaultAdapter extends RecyclerView.Adapter{


    /**
     * Used for inflation, resources, toasts and navigation in every bind and click callback.
     */
    Context context;
    /**
     * Read by getItemCount and onBindViewHolder, and changed in place by the like and collect
     * callbacks; the list passed in is kept as is, so a caller that changes it must then call a
     * notify method.
     */
    List<HomeVideoBean> list;

    public LiveDefaultAdapter(Context context, List<HomeVideoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the card's layout params come from the
        // RecyclerView without adding the view twice.
        View v = LayoutInflater.from(context).inflate(R.layout.rv_live_default_content, viewGroup, false);
        return new ContentHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds ContentHolder, with a single
        // view type.
        initContentView((ContentHolder) holder, list.get(position), position);
    }

    /**
     * Every view is set on every bind because holders are recycled; a field left unset would show
     * the previous row's value.
     */
    private void initContentView(ContentHolder myHolder, HomeVideoBean videoListBean, int positon) {
        if (TextUtils.isEmpty(videoListBean.getUser_nicename())) {
            myHolder.tv_name.setText(videoListBean.getPost_source());
        } else {
            myHolder.tv_name.setText(videoListBean.getPost_source());
        }
        // Both tags are hidden first so a reused card does not keep another row's tags; setDes
        // shows them again only when the string parses.
        myHolder.tv_des1.setVisibility(View.GONE);
        myHolder.tv_des2.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(videoListBean.getAttrs_full())) {
            setDes(myHolder.tv_des1, myHolder.tv_des2,videoListBean.getAttrs_full());
        }
        // A zero count shows the layout's label instead of writing "0"; otherwise two leading
        // spaces are added, e.g. 12 becomes "  12".
        if (videoListBean.getCollect_count() != 0) {
            myHolder.tv_click_num.setText("  " + videoListBean.getCollect_count());
        } else {
            myHolder.tv_click_num.setText("收藏");
        }

        // Comments follow the same rule as collects, for example 3 becomes "  3" and 0 shows the
        // label.
        if (videoListBean.getComment_count() != 0) {
            myHolder.tv_comment_num.setText("  " + videoListBean.getComment_count());
        } else {
            myHolder.tv_comment_num.setText("评论");
        }

        // An empty address hides the label as INVISIBLE, not GONE, so it keeps its space and the
        // row layout does not shift.
        if (videoListBean.getAddress() != null && !videoListBean.getAddress().equals("")) {
            myHolder.tv_location.setText(" " + videoListBean.getAddress());
            myHolder.tv_location.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_location.setVisibility(View.INVISIBLE);
        }

        // A duration of "0" is treated as no duration, and the label is removed from the layout.
        if (videoListBean.getDuration() != null && !videoListBean.getDuration().equals("0")) {
            myHolder.tv_daution.setText(TimeUtils.getVideoTime2(videoListBean.getDuration()));
            myHolder.tv_daution.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_daution.setVisibility(View.GONE);
        }

        myHolder.tv_title.setText(videoListBean.getTitle());

        if (videoListBean.getSource_avatar() != null && !videoListBean.getSource_avatar().equals("")) {
            myHolder.sdv_ava.setImageURI(videoListBean.getSource_avatar());
        }

        //    0 未收藏 1收藏
        if (videoListBean.getIsCollect() == 1) {
            myHolder.iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
        } else {
            myHolder.iv_collect.setImageResource(R.mipmap.icon_video_default_collect);
        }

        //    0 未点赞 1点赞
        if (videoListBean.getIsLike() == 1) {
            myHolder.iv_zan.setImageResource(R.mipmap.icon_video_item_zan);
        } else {
            myHolder.iv_zan.setImageResource(R.mipmap.icon_video_default_zan);
        }


        // Unlike the other counters, the like count has no leading spaces, for example 5 shows
        // "5".
        if (videoListBean.getLike_count() != 0) {
            myHolder.tv_like_count.setText("" + videoListBean.getLike_count());
        } else {
            myHolder.tv_like_count.setText("点赞");
        }

        myHolder.tv_collect.setText("收藏");


        myHolder.sdv_pic.setImageURI(videoListBean.getCover());


        myHolder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login no request is sent and the card is not changed.
                if (!LoginManager.checkLoginState()) {
                    T.show(context, "请先登录");
                    return;
                } else
                    HttpUtils.getInstance().getVideoApiServer().doZan(videoListBean.getId()).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean bean) {
                            T.show(context, context.getString(R.string.send_zan_success));
                            // Reads the count from the list, not from the bound copy, so the
                            // stored item gains one, for example 7 becomes 8.
                            int likeCount = list.get(positon).getLike_count() + 1;
                            list.get(positon).setLike_count(likeCount);
                            list.get(positon).setIsLike(1);
                            // The reply comes back later, and by then this holder may have been
                            // reused for another row; only a holder still at the same position is
                            // redrawn.
                            if (myHolder.getAdapterPosition() == positon) {
                                myHolder.iv_zan.setImageResource(R.mipmap.icon_video_item_zan);
                                myHolder.tv_like_count.setText("" + videoListBean.getLike_count());
                            }
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            T.show(context, bean.getMsg());
                        }
                    });

            }
        });

        myHolder.ll_collect.setOnClickListener(v -> {
            if (!LoginManager.checkLoginState()) {
                T.show(context, "请先登录");
                return;
            }
            // The collect flag is read from the list when the click happens, not at bind time, so
            // after a successful toggle a second click sends the opposite request.
            if (list.get(positon).getIsCollect() == 1) {
                HttpUtils.getInstance().getVideoApiServer().cancelCollectVideo(videoListBean.getId())
                        .http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean bean) {
                                list.get(positon).setIsCollect(0);
                                if (myHolder.getAdapterPosition() == positon) {
                                    myHolder.iv_collect.setImageResource(R.mipmap.icon_video_default_collect);
                                }
                            }

                            @Override
                            public void onFailure(HttpBean bean) {
                                T.show(context, bean.getMsg());
                            }
                        });
            } else {

                HttpUtils.getInstance().getVideoApiServer().collectVideo(videoListBean.getId())
                        .http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean bean) {
                                list.get(positon).setIsCollect(1);
                                if (myHolder.getAdapterPosition() == positon) {
                                    myHolder.iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
                                }
                            }

                            @Override
                            public void onFailure(HttpBean bean) {
                                T.show(context, bean.getMsg());
                            }
                        });
            }
        });


        myHolder.ll_comment.setOnClickListener(v -> {
            JumpUtils.jump(videoListBean, context);
        });

        // The add time goes through TimeUtils.stampToDateM; the format depends on that helper.
        myHolder.tv_date.setText(TimeUtils.stampToDateM(videoListBean.getAddtime()));

        myHolder.rl_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(videoListBean, context);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does nothing if any level of the response is null; otherwise the adapter reads the new list
     * from then on, no longer the one given to the constructor, and redraws every row.
     */
    public void reFresh(VideoMainBean data) {
        if (data == null || data.getIndexContent() == null || data.getIndexContent().getHomeVideoList() == null)
            return;
        list = data.getIndexContent().getHomeVideoList();
        notifyDataSetChanged();
    }

    /**
     * Holds the card's child views, found once per inflated card, so rebinding does no view
     * lookups.
     */
    class ContentHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_play; //播放器
        ImageView iv_zan;
        TextView tv_title;
        TextView tv_name;
        TextView tv_location;
        TextView tv_click_num;
        TextView tv_comment_num;
        TextView tv_daution;
        SimpleDraweeView sdv_pic;
        SimpleDraweeView sdv_ava;
        TextView tv_date;
        LinearLayout ll_zan;
        LinearLayout ll_collect;
        TextView tv_like_count;
        ImageView iv_collect;
        TextView tv_collect;
        LinearLayout ll_comment;
        TextView tv_des1;
        TextView tv_des2;

        public ContentHolder(View view) {
            super(view);
            rl_play = view.findViewById(R.id.rl_item_live_default_play);
            iv_zan = view.findViewById(R.id.iv_item_video_zan);
            tv_title = view.findViewById(R.id.tv_live_default_item_title);
            tv_name = view.findViewById(R.id.tv_live_default_item_name);
            tv_location = view.findViewById(R.id.tv_live_default_item_location);
            tv_click_num = view.findViewById(R.id.tv_live_default_item_click_num);
            tv_comment_num = view.findViewById(R.id.tv_live_default_item_comment_num);
            tv_daution = view.findViewById(R.id.tv_live_default_item_duration);
            sdv_pic = view.findViewById(R.id.sdv_live_default_item);
            sdv_ava = view.findViewById(R.id.sdv_live_default_item_ava);
            tv_date = view.findViewById(R.id.tv_item_video_date);
            ll_zan = view.findViewById(R.id.ll_item_video_default_zan);
            ll_collect = view.findViewById(R.id.ll_item_video_default_collect);
            // The like counter text comes from the view with id iv_live_default_item_more.
            tv_like_count = view.findViewById(R.id.iv_live_default_item_more);
            // The collect icon comes from the view with id iv_live_default_item_click_num, and the
            // collect label below from tv_live_default_item_click_num.
            iv_collect = view.findViewById(R.id.iv_live_default_item_click_num);
            tv_collect = view.findViewById(R.id.tv_live_default_item_click_num);
            ll_comment = view.findViewById(R.id.ll_item_video_default_comment);
            tv_des1 = view.findViewById(R.id.tv_item_des1);
            tv_des2 = view.findViewById(R.id.tv_item_des2);
        }
    }

    /**
     * 设置头部信息
     */
    void setDes(TextView tv_des1, TextView tv_des2, String attrs_full) {
        // The attribute string is read as comma-separated items, each "text|hexcolor" with no
        // leading '#'; for example "Hot|FF0000,New|00AA00" shows "Hot" in red in the first tag and
        // "New" in green in the second.
        if (attrs_full == null || attrs_full.equals("") || attrs_full.equals(",")) {
            tv_des1.setVisibility(View.GONE);
            tv_des2.setVisibility(View.GONE);
        } else {
            //将\\r\\n替换为空
            String replace = attrs_full.replace("\\r\\n", "");
            String[] desArrays = replace.split(",");
            // The first tag's colour is kept here so later items can draw the first tag's border
            // again.
            String color_m = null;             //边框色
            for (int i = 0; i < desArrays.length; i++) {
                String des_item = desArrays[i];
                // The bar is escaped because split takes a regular expression, where a plain "|"
                // would split between every character.
                String[] des_item_split = des_item.split("\\|");

                // Only the first item fills the first tag; every later item writes the second tag,
                // so with three items the last one wins.
                if (i == 0) {
                    //第一个描述
                    if (des_item_split.length > 0) {
                        String tv1_des_str = des_item_split[0];

                        if (tv1_des_str == null || tv1_des_str.equals("")) {
                            tv_des1.setVisibility(View.GONE);
                            tv_des2.setVisibility(View.GONE);
                        } else {
                            // A missing colour part, as in "Hot" with no bar, hides both tags.
                            String color = des_item_split.length > 1 ? des_item_split[1] : null;

                            if (color == null || color.equals("")) {
                                tv_des1.setVisibility(View.GONE);
                                tv_des2.setVisibility(View.GONE);
                            } else {
                                // An invalid colour such as "ZZZ" makes Color.parseColor throw;
                                // the catch clears the kept colour and hides both tags, so later
                                // items draw no first-tag border.
                                try {
                                    tv_des1.setBackground(context.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                                    color_m = "#" + color;
                                    tv_des1.setTextColor(Color.parseColor("#" + color));
                                    tv_des1.setText(tv1_des_str);
                                    tv_des1.setGravity(Gravity.CENTER);
                                    tv_des1.setVisibility(View.VISIBLE);


                                    // mutate gives this view its own drawable, so setting a
                                    // 3-pixel stroke does not change the same background used by
                                    // other views.
                                    GradientDrawable backgroud = ((GradientDrawable) context.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate());
                                    backgroud.setStroke(3, Color.parseColor(color_m));
                                    tv_des1.setBackground(backgroud);


                                } catch (Exception e) {
                                    color_m = null;
                                    tv_des1.setVisibility(View.GONE);
                                    tv_des2.setVisibility(View.GONE);
                                }

                            }

                        }
                    } else {
                        tv_des1.setVisibility(View.GONE);
                        tv_des2.setVisibility(View.GONE);
                    }

                } else {

                    // A later item with no colour hides only the second tag, and the first tag
                    // stays as it was.
                    if (des_item_split.length < 2 || des_item_split[1] == null || des_item_split[1].equals("")) {
                        tv_des2.setVisibility(View.GONE);
                    } else {
                        tv_des2.setVisibility(View.VISIBLE);
                        // The first tag's border is drawn again only if its colour parsed.
                        if (color_m != null) {
                            GradientDrawable backgroud1 = ((GradientDrawable) context.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate());
                            backgroud1.setStroke(3, Color.parseColor(color_m));
                            tv_des1.setBackground(backgroud1);
                        }

                        tv_des2.setBackground(context.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                        String color_n = "#" + des_item_split[1];

                        // Only IllegalArgumentException from a bad colour is caught here, and it
                        // hides only the second tag.
                        try {
                            tv_des2.setTextColor(Color.parseColor(color_n));
                            tv_des2.setText(des_item_split[0]);
                            tv_des2.setGravity(Gravity.CENTER);
                            tv_des2.setVisibility(View.VISIBLE);

                            GradientDrawable backgroud2 = ((GradientDrawable) context.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate());
                            backgroud2.setStroke(3, Color.parseColor(color_n));
                            tv_des2.setBackground(backgroud2);
                        } catch (IllegalArgumentException e) {
                            tv_des2.setVisibility(View.GONE);
                        }
                    }


                }

            }


        }
    }
}

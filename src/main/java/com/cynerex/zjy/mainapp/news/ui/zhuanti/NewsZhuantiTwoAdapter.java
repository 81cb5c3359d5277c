/*
 * Binds a list of topic news items into rows with a title, picture and up to two colored tags, and
 * routes a row tap to a detail screen, a video screen, a web page or the router.
 * onCreateViewHolder inflates item_news_yaowen_two and ViewHolder caches its views.
 * onBindViewHolder fills a row, attaches the click handler and hands attrs_full to setDes, which
 * styles the tags. No date line is shown, and a failed picture lookup clears the image instead of
 * hiding it.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.bean.NewsZhuantiChildBean;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

/**
 * The adapter keeps the list it is given rather than a copy, and it reads that list both at bind
 * time and at tap time.
 */
public class NewsZhuantiTwoAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<NewsZhuantiChildBean> data;

    public NewsZhuantiTwoAdapter(Context mContext, List<NewsZhuantiChildBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_yaowen_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.tv_name.setText("" + data.get(position).getPost_title());
        try {
            // Video items use smeta's thumb and other types use the first entry of the photo list.
            // A missing post_type, smeta or photo throws here.
            if (data.get(position).getPost_type().equals("video")) {
                viewHolder.sdv_pic.setImageURI(data.get(position).getSmeta().getThumb());
            } else {
                viewHolder.sdv_pic.setImageURI(data.get(position).getSmeta().getPhoto().get(0).getUrl());
            }
        } catch (Exception e) {
            // Setting a null URI clears the image, so a recycled row does not keep the previous
            // item's picture; the view itself stays visible.
            viewHolder.sdv_pic.setImageURI((String) null);
        }
        // The handler is created on every bind with that bind's position. It checks the jump url
        // first, then post_type normal, video or anything else; a null post_type with no jump url
        // leaves the tap without effect.
        viewHolder.ll_item.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(data.get(position).getZjyJumpUrl())) {
                jumpByUri(data.get(position).getZjyJumpUrl(), data.get(position).getId());
            } else if (data.get(position).getPost_type() != null) {
                if (data.get(position).getPost_type().equals("normal")) {
                    jump(NewsDetialActivity.class, data.get(position).getId());
                } else if (data.get(position).getPost_type().equals("video")) {
                    jump(NewsVideoActivity.class, data.get(position).getId());
                } else {
                    // Other post types open a web page built from a fixed article address followed
                    // by the item id.
                    WebViewUtils.open(data.get(position).getPost_title(),
                            "http://article.ijiangyin.com/index.php/portal/news/index/id/" + data.get(position).getId(), mContext,"");
                }
            }
        });

        // Tags are only parsed when attrs_full has text, and are hidden otherwise.
        if (!TextUtils.isEmpty(data.get(position).getAttrs_full())) {
            setDes(viewHolder.tv_des1, viewHolder.tv_des2, data.get(position).getAttrs_full());
        } else {
            viewHolder.tv_des1.setVisibility(View.GONE);
            viewHolder.tv_des2.setVisibility(View.GONE);
        }
    }

    /**
     * Only the uri is forwarded to Router.codeJump.
     */
    private void jumpByUri(String uri, String id) {
        Router.codeJump(uri, mContext);
    }

    /**
     * Both target activities receive the id under resource_id and is_news_list_enter as true.
     * Starting the activity without a new-task flag relies on mContext being an Activity.
     */
    void jump(Class activityClass, String id) {
        Intent intent = new Intent(mContext, activityClass);
        intent.putExtra("resource_id", id);
        intent.putExtra("is_news_list_enter", true);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The ids belong to item_news_yaowen_two, and the lookups are done once per holder.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        SimpleDraweeView sdv_pic;
        LinearLayout ll_item;
        TextView tv_des1, tv_des2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_news_yaowen_name);
            sdv_pic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_news_yaowen_two);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item_news_yaowen_two);
            tv_des1 = (TextView) itemView.findViewById(R.id.tv_item_des1);
            tv_des2 = (TextView) itemView.findViewById(R.id.tv_item_des2);
        }
    }

    /**
     * Parses entries of the form text|hexcolor separated by commas: index 0 styles tv1, and later
     * indices style tv2. For example, "Top|FF8800" gives tv1 the text "Top" in orange with a
     * 3-pixel orange border, and tv2 stays hidden.
     */
    void setDes(TextView tv1, TextView tv2, String data) {
        // Splitting a lone "," gives no entries, so that case is caught here to hide both tags.
        if (data != null && !data.equals("") && !data.equals(",")) {
            // The replaced sequence is the literal backslash-r-backslash-n text, not a line break.
            String[] des = data.replace("\\r\\n", "").split(",");
            String mColor = null;
            // tv2 is reset first because a recycled holder may still show a tag from an earlier
            // item.
            tv2.setVisibility(View.GONE);
            for (int i = 0; i < des.length; i++) {
                // Escaping the pipe keeps split from reading it as regex alternation; an entry
                // with no pipe or no color gives fewer than two parts.
                String[] s = des[i].split("\\|");
                if (i == 0) {
                    // The first entry must have non-empty text and color, or both tags are hidden.
                    if (s.length > 1) {
                        if (s[0] != null && !s[0].equals("")) {
                            if (s[1] != null && !s[1].equals("")) {
                                try {
                                    tv1.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                                    mColor = "#" + s[1];
                                    tv1.setTextColor(Color.parseColor(mColor));
                                    tv1.setText(s[0]);
                                    tv1.setGravity(Gravity.CENTER);
                                    tv1.setVisibility(View.VISIBLE);
                                    // mutate() keeps the stroke color change off other users of
                                    // the shared drawable; a resource that is not a
                                    // GradientDrawable throws on the cast and hides both tags.
                                    GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                                    drawable.setStroke(3, Color.parseColor(mColor));
                                    tv1.setBackground(drawable);
                                } catch (Exception e) {
                                    tv1.setVisibility(View.GONE);
                                    tv2.setVisibility(View.GONE);
                                }
                            } else {
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                            }
                        } else {
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                        }
                    } else {
                        tv1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                    }
                } else {
                    // Unlike the first entry, later entries need only a color, and their text may
                    // be empty.
                    if (s.length > 1 && s[1] != null && !s[1].equals("")) {
                        try {
                            tv2.setVisibility(View.VISIBLE);
                            GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                            // Redrawing tv1's border uses mColor from the first entry; if that
                            // entry failed, mColor is null, parsing throws, and tv2 is hidden.
                            drawable.setStroke(3, Color.parseColor(mColor));
                            tv1.setBackground(drawable);
                            tv2.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                            String color2 = "#" + s[1];
                            tv2.setTextColor(Color.parseColor(color2));
                            tv2.setText(s[0]);
                            tv2.setGravity(Gravity.CENTER);
                            tv2.setVisibility(View.VISIBLE);
                            GradientDrawable drawable2 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                            drawable2.setStroke(3, Color.parseColor(color2));
                            tv2.setBackground(drawable2);
                        } catch (Exception e) {
                            tv2.setVisibility(View.GONE);
                        }
                    } else {
                        // Because every later entry rewrites tv2, an invalid final entry hides a
                        // tag that an earlier entry had shown.
                        tv2.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Null, empty or comma-only text hides both tags.
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }
    }
}

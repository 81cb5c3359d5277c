/*
 * Shows a list of topic news items as RecyclerView rows with a title, picture, source-and-date
 * line and up to two colored tags, and opens the matching screen when a row is tapped.
 * onCreateViewHolder inflates a row and ViewHolder caches its views; onBindViewHolder fills them
 * from the shared list and attaches the click routing (jumpByUri, jump or a web page). setDes
 * turns the item's attrs_full text into the tag views. Every bind resets visibility on the picture
 * and both tags, so recycled rows do not keep the previous item's state.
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
 * The constructor stores the caller's list reference, so changes to that list reach the screen
 * only after a notify call on this adapter; getItemCount needs that list to be non-null.
 */
public class NewsZhuantiThreeAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<NewsZhuantiChildBean> data;

    public NewsZhuantiThreeAdapter(Context mContext, List<NewsZhuantiChildBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_zhuanti2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        // The empty-string concatenation passes a String even when the title is null, which is
        // then shown as the text "null".
        viewHolder.tv_name.setText("" + data.get(position).getPost_title());
        try {
            // The picture is made visible first because a recycled holder may still be hidden by
            // the catch below from an earlier row.
            viewHolder.sdv_pic.setVisibility(View.VISIBLE);
            // Video items show smeta's thumb and all other types show the first photo's url; a
            // null post_type or smeta, or an empty photo list, throws and ends in the catch, which
            // hides the picture for this row.
            if (data.get(position).getPost_type().equals("video")) {
                viewHolder.sdv_pic.setImageURI(data.get(position).getSmeta().getThumb());
            } else {
                viewHolder.sdv_pic.setImageURI(data.get(position).getSmeta().getPhoto().get(0).getUrl());
            }
        } catch (Exception e) {
            viewHolder.sdv_pic.setVisibility(View.GONE);
        }
        viewHolder.tv_date.setText(data.get(position).getPost_source() + "  " + data.get(position).getPost_date());
        //item点击事件
        viewHolder.ll_item.setOnClickListener(view -> {
            // A non-empty jump url takes precedence over post_type; when there is no jump url and
            // post_type is null, the tap does nothing.
            if (!TextUtils.isEmpty(data.get(position).getZjyJumpUrl())) {
                jumpByUri(data.get(position).getZjyJumpUrl(), data.get(position).getId());
            } else if (data.get(position).getPost_type() != null) {
                if (data.get(position).getPost_type().equals("normal")) {
                    jump(NewsDetialActivity.class, data.get(position).getId());
                } else if (data.get(position).getPost_type().equals("video")) {
                    jump(NewsVideoActivity.class, data.get(position).getId());
                } else {
                    // Any post_type other than normal or video opens a web page whose address ends
                    // with the item id, titled with the post title.
                    WebViewUtils.open(data.get(position).getPost_title(),
                            "http://article.ijiangyin.com/index.php/portal/news/index/id/" + data.get(position).getId(), mContext,"");
                }
            }
        });

        if (!TextUtils.isEmpty(data.get(position).getAttrs_full())) {
            setDes(viewHolder.tv_des1, viewHolder.tv_des2, data.get(position).getAttrs_full());
        } else {
            viewHolder.tv_des1.setVisibility(View.GONE);
            viewHolder.tv_des2.setVisibility(View.GONE);
        }
    }

    /**
     * Routing is left entirely to Router.codeJump with the adapter's context; the id argument is
     * not passed on.
     */
    private void jumpByUri(String uri, String id) {
        Router.codeJump(uri, mContext);
    }

    /**
     * The intent carries the item id as resource_id and the flag is_news_list_enter set to true.
     * No new-task flag is added, so mContext needs to be an Activity for startActivity to succeed.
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
     * Views are looked up once per holder by the ids of item_news_zhuanti2 and reused on every
     * bind.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        SimpleDraweeView sdv_pic;
        LinearLayout ll_item;
        TextView tv_date, tv_des1, tv_des2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_news_zhuanti_name);
            sdv_pic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_news_zhuanti_pic);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item_news_zhuanti);
            tv_date = (TextView) itemView.findViewById(R.id.tv_item_zhuanti_date);
            tv_des1 = (TextView) itemView.findViewById(R.id.tv_item_des1);
            tv_des2 = (TextView) itemView.findViewById(R.id.tv_item_des2);
        }
    }

    /**
     * Reads comma-separated text|hexcolor entries. The first entry goes to tv1 and the entries
     * after it go to tv2. For example, "Hot|FF0000,New|0000FF" shows "Hot" in red with a 3-pixel
     * red border and "New" in blue with a blue border.
     */
    void setDes(TextView tv1, TextView tv2, String data) {
        // A lone "," splits to an empty array and the loop would run zero times, so it is hidden
        // here like null and empty.
        if (data != null && !data.equals("") && !data.equals(",")) {
            // The pattern is the four literal characters backslash, r, backslash, n, not a real
            // line break.
            String[] des = data.replace("\\r\\n", "").split(",");
            String mColor = null;
            // tv2 starts hidden and is shown only if a later entry passes its checks.
            tv2.setVisibility(View.GONE);
            for (int i = 0; i < des.length; i++) {
                // The pipe is escaped because split takes a regex, and split drops trailing empty
                // parts, so "Hot|" yields one part and fails the length check.
                String[] s = des[i].split("\\|");
                if (i == 0) {
                    if (s.length > 1) {
                        if (s[0] != null && !s[0].equals("")) {
                            if (s[1] != null && !s[1].equals("")) {
                                try {
                                    tv1.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                                    mColor = "#" + s[1];
                                    // An unknown color string makes Color.parseColor throw
                                    // IllegalArgumentException, which the catch turns into both
                                    // tags hidden.
                                    tv1.setTextColor(Color.parseColor(mColor));
                                    tv1.setText(s[0]);
                                    tv1.setGravity(Gravity.CENTER);
                                    tv1.setVisibility(View.VISIBLE);
                                    // mutate() gives this view its own copy, so setting the stroke
                                    // does not recolor other views using the same resource. The
                                    // cast needs the resource to be a GradientDrawable; otherwise
                                    // the catch hides the tags.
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
                    // Only the color part is checked for later entries, so "|00FF00" shows a
                    // green-bordered tv2 with empty text.
                    if (s.length > 1 && s[1] != null && !s[1].equals("")) {
                        try {
                            tv2.setVisibility(View.VISIBLE);
                            GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                            // mColor is still null when the first entry was rejected;
                            // Color.parseColor then throws and the catch hides tv2, so tv2 appears
                            // only after a valid first entry.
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
                        // Each later entry overwrites tv2, so the last entry decides tv2's final
                        // text, color and visibility.
                        tv2.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }
    }
}

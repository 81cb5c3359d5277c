/*
 * Binds the news items that follow the top card into rows that show a title and up to two coloured
 * badges, and opens the video activity when a row is tapped. onBindViewHolder reads the row's bean
 * and attaches the click. It then hides both badges and only afterwards parses the badge string
 * with setDes, so recycled rows never keep an earlier row's labels. The list given to the
 * constructor is used directly, and its size is the row count.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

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

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;

import java.util.List;

public class NewsXinwendetailAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<NewsXinwenDetialBean> data;

    public NewsXinwendetailAdapter(Context mContext, List<NewsXinwenDetialBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_xinwen_detail, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The click lambda reads the bean at the bound position and sends its id as the "resource_id"
     * extra, the same key the fragment's top card uses.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        viewholder.tv_name.setText(data.get(position).getPost_title());
        viewholder.ll_item.setOnClickListener(e -> {
            Intent intent = new Intent(mContext, NewsVideoActivity.class);
            intent.putExtra("resource_id", data.get(position).getId());
            mContext.startActivity(intent);
        });
        // Holders are reused, so both badges are hidden first; a row whose badge string is empty
        // then stays without badges.
        viewholder.tv_des1.setVisibility(View.GONE);
        viewholder.tv_des2.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.get(position).getAttrs_full())) {
            setDes(viewholder.tv_des1, viewholder.tv_des2, data.get(position).getAttrs_full());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's title, clickable container and two badge views once per inflated item.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_item;
        TextView tv_des1, tv_des2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_news_xinwen_detial_title);
            ll_item = itemView.findViewById(R.id.ll_item_news_xinwen_detial);
            tv_des1 = itemView.findViewById(R.id.tv_item_des1);
            tv_des2 = itemView.findViewById(R.id.tv_item_des2);
        }
    }

    /**
     * 解析角标
     */
    void setDes(TextView des1, TextView des2, String attrs) {
        // Uses the same format as the fragment's badge parser: comma-separated "text|hexcolour"
        // entries, where the first styles des1 and each later one overwrites des2. Unlike that
        // copy, a failed first colour clears color, and later entries redraw des1 only when color
        // is set. A bad first colour therefore does not stop des2 from showing.
        if (attrs != null && !attrs.equals("") && !attrs.equals(",")) {
            // The pattern is the literal characters backslash, r, backslash, n, not a real line
            // break.
            attrs = attrs.replace("\\r\\n", "");
            String[] str = attrs.split(",");
            String color = null;
            for (int i = 0; i < str.length; i++) {
                String[] des = str[i].split("\\|");
                if (i == 0) {
                    if (des.length > 0) {
                        if (des[0] != null && !des[0].equals("")) {
                            // An entry like "Hot" with no colour part splits into one element and
                            // hides both badges.
                            if (des.length > 1 && des[1] != null && !des[1].equals("")) {
                                try {
                                    des1.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                                    color = "#" + des[1];
                                    des1.setTextColor(Color.parseColor(color));
                                    des1.setText(des[0]);
                                    des1.setGravity(Gravity.CENTER);
                                    des1.setVisibility(View.VISIBLE);
                                    // mutate gives des1 its own copy of the drawable, so the
                                    // 3-pixel stroke in this colour does not change other rows
                                    // that use the same resource.
                                    GradientDrawable xbj = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                                    xbj.setStroke(3, Color.parseColor(color));
                                    des1.setBackground(xbj);
                                } catch (Exception e) {
                                    // color already holds the unparsable value here; clearing it
                                    // keeps later entries from redrawing des1 with it.
                                    color = null;
                                    des1.setVisibility(View.GONE);
                                    des2.setVisibility(View.GONE);
                                }
                            } else {
                                des1.setVisibility(View.GONE);
                                des2.setVisibility(View.GONE);
                            }
                        } else {
                            des1.setVisibility(View.GONE);
                            des2.setVisibility(View.GONE);
                        }
                    } else {
                        des1.setVisibility(View.GONE);
                        des2.setVisibility(View.GONE);
                    }
                } else {
                    // Each later entry replaces des2's text and colour. With
                    // "A|FF0000,B|00FF00,C", the third entry has no colour, so des2 ends up
                    // hidden.
                    if (des.length > 1 && des[1] != null && !des[1].equals("")) {
                        try {
                        des2.setVisibility(View.VISIBLE);
                        // des1's border is redrawn from the first entry's colour only if that
                        // colour parsed.
                        if (color != null) {
                            GradientDrawable xbj = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                            xbj.setStroke(3, Color.parseColor(color));
                            des1.setBackground(xbj);
                        }
                        des2.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                        String color2 = "#" + des[1];
                        des2.setTextColor(Color.parseColor(color2));
                        des2.setText(des[0]);
                        des2.setGravity(Gravity.CENTER);
                        des2.setVisibility(View.VISIBLE);
                        GradientDrawable xbj2 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                        xbj2.setStroke(3, Color.parseColor(color2));
                        des2.setBackground(xbj2);
                        } catch (Exception e) {
                            des2.setVisibility(View.GONE);
                        }
                    } else {
                        des2.setVisibility(View.GONE);
                    }
                }

            }
        } else {
            des1.setVisibility(View.GONE);
            des2.setVisibility(View.GONE);
        }
    }
}

/*
 * Feeds a RecyclerView of topic sections, each drawn by one of three layouts chosen from its
 * zhuanti_tpl value. getItemViewType maps "1", "2" and "3" to holder types, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder repeats the same string test to pick
 * initOneView, initTowView or initThreeView. Type 1 shows only the first child as a large card
 * with badges built by setDes, type 2 hands the children to a two-column grid, and type 3 hands
 * them to a single-column list. Each section title opens NewsZhuantiDetailActivity for that
 * section, and card taps are routed by jumpByUri or jump.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.bean.NewsZhuantiBean;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.bean.NewsZhuantiChildBean;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class NewsZhuantiDetailAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, so the owner's additions show up after it calls
     * notifyDataSetChanged.
     */
    List<NewsZhuantiBean> data;
    Context mContext;

    public NewsZhuantiDetailAdapter(Context context, List<NewsZhuantiBean> data) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_news_zhuanti_one, parent, false);
                return new OneHolder(view);
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_news_zhuanti_two, parent, false);
                return new TwoHolder(view);
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_news_zhuanti_three, parent, false);
                return new ThreeHolder(view);
        }
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and its
        // empty View keeps type-0 rows blank.
        return new RecyclerView.ViewHolder(new View(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        // The casts hold only because these tests mirror getItemViewType, so the holder at this
        // position was created for the same type. Changing one mapping without the other throws
        // ClassCastException.
        if (data.get(position).getZhuanti_tpl()!=null&&data.get(position).getZhuanti_tpl().equals("1")) {
            initOneView((OneHolder) holder, data.get(position));
        }
        if (data.get(position).getZhuanti_tpl()!=null&&data.get(position).getZhuanti_tpl().equals("2")) {
            initTowView((TwoHolder) holder, data.get(position));
        }
        if (data.get(position).getZhuanti_tpl()!=null&&data.get(position).getZhuanti_tpl().equals("3")) {
            initThreeView((ThreeHolder) holder, data.get(position));
        }
    }

    private void initThreeView(ThreeHolder holder, NewsZhuantiBean bean) {

        holder.tv_three.setText(bean.getName());
        // Type 3 passes the whole sublist to NewsZhuantiThreeAdapter in a vertical list. Unlike
        // types 1 and 2, no visibility is toggled for an empty sublist.
        NewsZhuantiThreeAdapter adapter = new NewsZhuantiThreeAdapter(mContext, bean.getSublist());
        holder.rv_three.setLayoutManager(new LinearLayoutManager(mContext));
        try {
            holder.rv_three.setAdapter(adapter);
            // The title row opens the section's own page, passing its name as title and nav_id as
            // resource_id.
            holder.ll_three_title.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, NewsZhuantiDetailActivity.class);
                intent.putExtra("title", bean.getName());
                intent.putExtra("resource_id", bean.getNav_id());
                mContext.startActivity(intent);
            });
        } catch (Exception e) {

        }
    }

    private void initOneView(OneHolder holder, NewsZhuantiBean bean) {
        // With no children, the whole card is hidden and the method returns before the title row
        // is filled in.
        if (bean.getSublist() != null && bean.getSublist().size() > 0) {
            holder.ll_big.setVisibility(View.VISIBLE);
        } else {
            holder.ll_big.setVisibility(View.GONE);
            return;
        }
        // Only the first child is shown. The rest of sublist is not drawn by this layout.
        NewsZhuantiChildBean child = bean.getSublist().get(0);
        //设置bigimage
        try {
            // Video posts use the smeta thumb, and other types use the first photo's url. A
            // missing smeta, an empty photo list or a null post_type throws here, and the
            // image is then cleared.
            if (child.getPost_type().equals("video")) {
                holder.sdv_big.setImageURI(child.getSmeta().getThumb());
            } else {
                holder.sdv_big.setImageURI(child.getSmeta().getPhoto().get(0).getUrl());
            }

        } catch (Exception e) {
            holder.sdv_big.setImageURI((String) null);
        }

        holder.sdv_big_avar.setImageURI(child.getSource_avatar());
        holder.tv_big_title.setText(child.getPost_title());
        holder.tv_big_date.setText(child.getPost_date());
        holder.tv_big_name.setText(child.getPost_source());
        //设置title
        holder.tv_one_title.setText(bean.getName());
        // Tapping the title row opens the section page with name and nav_id, the same as in the
        // other two layouts.
        holder.ll_one_title.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewsZhuantiDetailActivity.class);
            intent.putExtra("title", bean.getName());
            intent.putExtra("resource_id", bean.getNav_id());
            mContext.startActivity(intent);
        });

        //设置详情点击
        holder.ll_big.setOnClickListener(view -> {
            // A non-empty zjyJumpUrl wins over post_type. Otherwise, normal opens the article
            // screen, video opens the video screen and any other type opens a web page built from
            // the id. A null post_type makes the tap do nothing.
            if (!TextUtils.isEmpty(child.getZjyJumpUrl())) {
                jumpByUri(child.getZjyJumpUrl(), child.getId());
            } else {
                if (child.getPost_type() != null) {
                    if (child.getPost_type().equals("normal")) {
                        jump(NewsDetialActivity.class, child.getId());
                    } else if (child.getPost_type().equals("video")) {
                        jump(NewsVideoActivity.class, child.getId());
                    } else {
                        String url = "http://article.portal.example/index.php/portal/news/index/id/" + child.getId();
                        WebViewUtils.open(child.getPost_title(), url, mContext, "");
                    }
                }
            }

        });
        // The badges are updated only when attrs_full is non-empty. Otherwise tv_des1 and tv_des2
        // are hidden.
        if (!TextUtils.isEmpty(child.getAttrs_full())) {
            setDes(holder.tv_des1, holder.tv_des2, child.getAttrs_full());
        } else {
            holder.tv_des1.setVisibility(View.GONE);
            holder.tv_des2.setVisibility(View.GONE);
        }

    }

    private void jumpByUri(String url, String id) {
        Router.codeJump(url, mContext);
    }

    /**
     * Starts activityClass with the child's id as resource_id and the is_news_list_enter flag set
     * to true. Both detail screens opened from the big card use this.
     */
    void jump(Class activityClass, String id) {
        Intent intent = new Intent(mContext, activityClass);
        intent.putExtra("resource_id", id);
        intent.putExtra("is_news_list_enter", true);
        mContext.startActivity(intent);
    }


    private void initTowView(TwoHolder holder, NewsZhuantiBean bean) {
        // size() >= 1 is the same non-empty test as in initOneView. An empty or null sublist hides
        // the block and skips the title and the grid.
        if (bean.getSublist() != null && bean.getSublist().size() >= 1) {
            holder.ll_two.setVisibility(View.VISIBLE);
        } else {
            holder.ll_two.setVisibility(View.GONE);
            return;
        }
        holder.tv_two_name.setText(bean.getName());
        holder.ll_two_title.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, NewsZhuantiDetailActivity.class);
            intent.putExtra("title", bean.getName());
            intent.putExtra("resource_id", bean.getNav_id());
            mContext.startActivity(intent);
        });

        try {
            // A two-column grid. The children are handed as a list to NewsZhuantiTwoAdapter, and
            // any exception while setting it up is swallowed, leaving the grid as it was.
            holder.rv_two.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (bean.getSublist() != null) {
                NewsZhuantiTwoAdapter adapter = new NewsZhuantiTwoAdapter(mContext, bean.getSublist());
                holder.rv_two.setAdapter(adapter);
            } else {
                holder.rv_two.setAdapter(null);
            }

        } catch (Exception e) {

        }

    }

    @Override
    public int getItemViewType(int position) {
//                    1:  大图 单列其他1标题
//                    2:  无图 双列 1标题
//                    3:  单列 1列表
        if (data.get(position).getZhuanti_tpl()!=null&&data.get(position).getZhuanti_tpl().equals("1")) {
            return 1;
        } else if (data.get(position).getZhuanti_tpl()!=null&&data.get(position).getZhuanti_tpl().equals("2")) {
            return 2;
        } else if (data.get(position).getZhuanti_tpl()!=null&&data.get(position).getZhuanti_tpl().equals("3")) {
            return 3;
        } else {
            // A null or unrecognised tpl yields 0, which onCreateViewHolder turns into an empty
            // placeholder row.
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    //1 布局
    class OneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_new_top_big)
        LinearLayout ll_big;
        @BindView(R.id.sdv_news_yaowen_top)
        SimpleDraweeView sdv_big;
        @BindView(R.id.sdv_news_yaowen_top_title)
        TextView tv_big_title;
        @BindView(R.id.sdv_news_yaowen_top_avar)
        SimpleDraweeView sdv_big_avar;
        @BindView(R.id.tv_news_yaowen_top_name)
        TextView tv_big_name;
        @BindView(R.id.tv_news_yaowen_top_date)
        TextView tv_big_date;

        @BindView(R.id.ll_new_top_one_title)
        LinearLayout ll_one_title;
        @BindView(R.id.tv_new_top_one_name)
        TextView tv_one_title;

        @BindView(R.id.tv_item_des1)
        TextView tv_des1;
        @BindView(R.id.tv_item_des2)
        TextView tv_des2;

        public OneHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated item view through the matching
            // _ViewBinding class. The holder's views are usable only after this call.
            ButterKnife.bind(this, view);
        }
    }


    //2 布局
    class TwoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_new_top_two)
        LinearLayout ll_two;
        @BindView(R.id.ll_new_top_two_title)
        LinearLayout ll_two_title;
        @BindView(R.id.tv_new_top_two_name)
        TextView tv_two_name;
        @BindView(R.id.rv_news_yaowen_two)
        RecyclerView rv_two;

        public TwoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class ThreeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_new_top_three_name)
        TextView tv_three;
        @BindView(R.id.ll_new_top_three)
        LinearLayout ll_three;
        @BindView(R.id.rv_news_zhuanti_three)
        RecyclerView rv_three;
        @BindView(R.id.ll_new_top_three_title)
        LinearLayout ll_three_title;

        public ThreeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Parses src as comma-separated badges of the form text|hex, where hex is a colour without the
     * leading #. The first entry styles tv1, and each later entry overwrites tv2, so the last one
     * decides it. For "Hot|FF0000,New|00AA00", tv1 shows Hot in #FF0000 with a 3-pixel stroke of
     * that colour and tv2 shows New in #00AA00. For "A|111111,B|222222,C", tv2 ends hidden.
     */
    void setDes(TextView tv1, TextView tv2, String src) {
        // "," alone splits into an empty array, so the loop would never run and tv1 would keep its
        // old state. It is hidden here instead.
        if (src == null || src.equals("") || src.equals(",")) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            return;
        }
        // Removes the literal backslash-r-backslash-n character sequence, not real line breaks,
        // since the Java string holds escaped backslashes.
        src = src.replace("\\r\\n", "");

        String[] arr = src.split(",");
        String color1 = null;
        // tv2 starts hidden and becomes visible only when a later entry carries a colour.
        tv2.setVisibility(View.GONE);
        for (int i = 0; i < arr.length; i++) {
            String item = arr[i];
            // The pipe is escaped because split takes a regular expression, where a bare | would
            // match the empty string.
            String[] arr_items = item.split("\\|");
            if (i == 0) {
                if (arr_items.length > 1) {

                    String temp0=arr_items[0];
                    if (temp0!=null&&!temp0.equals("")){
                        String temp=arr_items[1];
                        if (temp!=null&&!temp.equals("")){
                            try {
                                tv1.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                                color1 = "#" + arr_items[1];
                                // Color.parseColor throws IllegalArgumentException for a malformed
                                // hex such as FF00, and the catch below then hides both badges and
                                // clears color1.
                                tv1.setTextColor(Color.parseColor(color1));
                                tv1.setText(arr_items[0]);
                                tv1.setGravity(Gravity.CENTER);
                                tv1.setVisibility(View.VISIBLE);
                                // mutate gives this view its own drawable state, so setting the
                                // stroke does not recolour other views that use the same resource.
                                // The cast requires the resource to be a GradientDrawable shape.
                                GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                                drawable.setStroke(3, Color.parseColor(color1));
                                tv1.setBackground(drawable);
                            }catch (Exception e){
                                color1 = null;
                                tv1.setVisibility(View.GONE);
                                tv2.setVisibility(View.GONE);
                            }

                        }else{
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                        }
                    }else{
                        tv1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                    }

                } else {
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                }

            } else {
                String temp=arr_items.length > 1 ? arr_items[1] : null;
                if (temp!=null&&!temp.equals("")){
                    tv2.setVisibility(View.VISIBLE);
                    // tv1's stroke is reapplied with the first colour. color1 is still non-null
                    // only when the first entry's whole setup succeeded.
                    if (color1 != null) {
                        GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                        drawable.setStroke(3, Color.parseColor(color1));
                        tv1.setBackground(drawable);
                    }
                    tv2.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                    try {
                    String color2 = "#" + arr_items[1];
                    // A bad color here is caught, and the catch then hides tv2.
                    tv2.setTextColor(Color.parseColor(color2));
                    tv2.setText(arr_items[0]);
                    tv2.setGravity(Gravity.CENTER);
                    tv2.setVisibility(View.VISIBLE);

                    GradientDrawable drawable2 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                    drawable2.setStroke(3, Color.parseColor(color2));
                    tv2.setBackground(drawable2);
                    } catch (Exception e) {
                        tv2.setVisibility(View.GONE);
                    }
                }else{
                    // An entry without a colour hides tv2 even if an earlier entry had shown it.
                    tv2.setVisibility(View.GONE);
                }


            }

        }
    }
}

/*
 * A RecyclerView adapter that renders NewszhuantiBean items as a cover image, a title and up to
 * two coloured tags. It keeps a reference to the caller's list, so getItemCount and each bind read
 * the list's current contents. A click opens the item's jump URL through JumpUtils, or the detail
 * screen by id when the URL is empty. setDes parses attrs_full, written as "name|rgb,name|rgb",
 * into the two tag views, giving each tag its own text colour and a matching 3-pixel border.
 */
package com.cynerex.zjy.mainapp.news.ui.yaowen;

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
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.NewszhuantiBean;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;
import com.cynerex.zjy.mainapp.utils.JumpUtils;

import java.util.List;

public class NewsYaowenTwoAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<NewszhuantiBean> data;

    public NewsYaowenTwoAdapter(Context context, List<NewszhuantiBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(mContext).inflate(R.layout.item_news_yaowen_two, viewGroup, false);
        return new ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Concatenating with "" makes the argument a String, so a null title shows as the text
        // "null".
        holder.tv_name.setText(""+data.get(i).getTitle());
        holder.sdv_pic.setImageURI(data.get(i).getCover());
        // The lambda captures the bind-time position i, and the click handler reads data at that
        // index.
        holder.ll_item.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(data.get(i).getZjyJumpUrl())) {
                JumpUtils.jump(JumpUtils.getJumpBean(data.get(i).getZjyJumpUrl()), mContext);
            } else {
                Intent intent = new Intent(mContext, NewsDetialActivity.class);
                intent.putExtra("resource_id",data.get(i).getId());
                mContext.startActivity(intent);
            }

        });
        //判断标签
        if(!TextUtils.isEmpty(data.get(i).getAttrs_full())){
            setDes(holder.tv_des1,holder.tv_des2,data.get(i).getAttrs_full());
        }else {
            holder.tv_des1.setVisibility(View.GONE);
            holder.tv_des2.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_item;
        SimpleDraweeView sdv_pic;
        TextView tv_name;
        TextView tv_des1;
        TextView tv_des2;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_news_yaowen_name);
            sdv_pic = itemView.findViewById(R.id.sdv_item_news_yaowen_two);
            ll_item = itemView.findViewById(R.id.ll_item_news_yaowen_two);
            tv_des1 = itemView.findViewById(R.id.tv_item_des1);
            tv_des2 = itemView.findViewById(R.id.tv_item_des2);
        }
    }

    /**
     * For example, "Top|FF0000,Hot|00AA00" shows "Top" in red with a red border in tv_1, and "Hot"
     * in green with a green border in tv_2. Null, empty or a lone comma hides both views.
     */
    void setDes(TextView tv_1,TextView tv_2,String attrs_full){
        if(attrs_full==null||attrs_full.equals("")||attrs_full.equals(",")){
            tv_1.setVisibility(View.GONE);
            tv_2.setVisibility(View.GONE);
            return;
        }
        // Removes the literal four-character text backslash-r-backslash-n, not real line breaks.
        String attrsStr = attrs_full.replace("\\r\\n", "");
        //参数格式 标签名|rgb,标签名|rgb
        String[] attrs = attrsStr.split(",");
        String rgbColor = null;
        // tv_2 starts hidden and is shown only if a later entry succeeds.
        tv_2.setVisibility(View.GONE);
        // Each entry after the first overwrites tv_2, so the last entry decides it. With three
        // entries, tv_2 shows the third if it is valid and is hidden if not.
        for (int i = 0; i < attrs.length; i++) {
            String[] item = attrs[i].split("\\|");
            if(i==0){
                if(item.length>1){
                    if(item[0]!=null&&!item[0].equals("")){
                        if(item[1]!=null&&!item[1].equals("")){
                            try {
                                //第一个标签
                                tv_1.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                                // Colours are stored without "#", e.g. "FF0000" becomes "#FF0000".
                                // parseColor throws on a malformed value, and the catch below
                                // handles it.
                                rgbColor ="#"+item[1];
                                tv_1.setTextColor(Color.parseColor(rgbColor));
                                tv_1.setText(item[0]);
                                tv_1.setGravity(Gravity.CENTER);
                                tv_1.setVisibility(View.VISIBLE);


                                // mutate gives this view its own drawable state, so setting the
                                // stroke does not recolour other views that share the resource.
                                // The cast requires the resource to be a shape drawable.
                                GradientDrawable drawable0 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                                drawable0.setStroke(3, Color.parseColor(rgbColor));
                                tv_1.setBackground(drawable0);
                            }catch (Exception e){
                                // Clearing the colour stops the second-tag branch from re-adding a
                                // border to the hidden first tag.
                                rgbColor = null;
                                tv_1.setVisibility(View.GONE);
                                tv_2.setVisibility(View.GONE);
                            }

                        }else {
                            tv_1.setVisibility(View.GONE);
                            tv_2.setVisibility(View.GONE);
                        }
                    }else {
                        tv_1.setVisibility(View.GONE);
                        tv_2.setVisibility(View.GONE);
                    }
                }else {
                    tv_1.setVisibility(View.GONE);
                    tv_2.setVisibility(View.GONE);
                }
            }else {
                // The second tag needs only a non-empty colour, and its name may be empty. It is
                // shown even when the first tag was hidden.
                if(item.length>1&&item[1]!=null&&!item[1].equals("")){
                    try {
                    //第2个标签
                    tv_2.setVisibility(View.VISIBLE);


                    // the first tag's border is only reapplied when it had a color
                    if (rgbColor != null) {
                        // Applies tv_1's border again using the colour saved from the first entry.
                        GradientDrawable drawable0 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                        drawable0.setStroke(3, Color.parseColor(rgbColor));
                        tv_1.setBackground(drawable0);
                    }


                    tv_2.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                    String rgbColor2 = "#"+item[1];
                    tv_2.setTextColor(Color.parseColor(rgbColor2));
                    tv_2.setText(item[0]);
                    tv_2.setGravity(Gravity.CENTER);
                    tv_2.setVisibility(View.VISIBLE);

                    GradientDrawable drawable1 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                    drawable1.setStroke(3, Color.parseColor(rgbColor2));
                    tv_2.setBackground(drawable1);
                    }catch (Exception e){
                        // Only tv_2 is hidden. tv_1 keeps the state the first entry gave it.
                        tv_2.setVisibility(View.GONE);
                    }
                }else {
                    tv_2.setVisibility(View.GONE);
                }
            }
        }

    }
}

/*
 * Lays out MutiSearchChildBean posts as cards in a StaggedAdapter grid, each with a cover image,
 * publisher avatar, title, publisher name and like count. One CornerTransform, built in the
 * constructor with a 15 dp radius, is shared by all cards, and bindView sets its corner flags
 * before each Glide load. The cover height is picked from the position so neighbouring cards
 * differ in height. A tap on a card passes its url to Router.codeJump.
 */
package com.cynerex.zjy.mainapp.view.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.atech.staggedrv.StaggedAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.CornerTransform;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;

import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class MutiSearchSqAdapter extends StaggedAdapter {
    Context mContext;
    List<MutiSearchChildBean> data;
    /**
     * Shared by every card; setExceptCorner is called on it during each bind, so a change to those
     * flags affects all later loads.
     */
    CornerTransform transformation;

    public MutiSearchSqAdapter(Context context, List<MutiSearchChildBean> data) {
        super(context);
        this.mContext = context;
        this.data = data;
        // dp2px turns 15 dp into pixels for the screen density, so the corner radius looks the
        // same size on different screens.
        transformation = new CornerTransform(mContext, DisplayUtil.dp2px(mContext, 15f));
    }

    @Override
    public RecyclerView.ViewHolder addViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_faxian, parent, false));
    }

    @Override
    public void bindView(RecyclerView.ViewHolder view, int position) {
        ViewHolder viewHolder = (ViewHolder) view;
        // This bean is captured by the click lambda at the end, so a tap uses the bean bound here.
        MutiSearchChildBean bean = data.get(position);
        // The avatar path goes straight to the SimpleDraweeView as a URI.
        viewHolder.sdv_avar.setImageURI(bean.getPublisherAvatarPath());
        viewHolder.tv_title.setText(bean.getTitle());
        viewHolder.tv_name.setText(bean.getPublisher());
        if (bean.getCustomData() != null) {
            // The like count gets two leading spaces. When getCustomData() is null, the text view
            // is cleared.
            viewHolder.tv_num.setText("  " + bean.getCustomData().getLike_num());
        } else {
            viewHolder.tv_num.setText("");
        }
        // The four flags are set to false, false, true, true on every bind; what each flag selects
        // is decided inside CornerTransform.
        transformation.setExceptCorner(false, false, true, true);
        // Alternate image heights to give the staggered layout its shape
        int height = 0;
        // Position modulo 4 selects 180, 220, 220 or 180 dp; for example position 5 gives 5 % 4 =
        // 1, so 220 dp, and position 7 gives 3, so 180 dp.
        switch (position % 4) {
            case 0:
                height = 180;
                break;
            case 1:
                height = 220;
                break;
            case 2:
                height = 220;
                break;
            case 3:
                height = 180;
                break;
        }
        // The existing params are changed in place and set back, so the new height takes effect
        // before the image is loaded into the view.
        ViewGroup.LayoutParams params = viewHolder.iv_pic.getLayoutParams();
        params.height = DisplayUtil.dp2px(mContext, height);
        viewHolder.iv_pic.setLayoutParams(params);
        try {
            // Only the first cover path is loaded, as a bitmap, with default_pic shown while
            // loading and on a failed load, and with the shared corner transform applied.
            if (bean.getCoverPath() != null && bean.getCoverPath().size() > 0) {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_pic)
                        .placeholder(R.mipmap.default_pic)
                        .transforms(transformation);
                Glide.with(mContext)
                        .asBitmap()
                        .load(bean.getCoverPath().get(0))
                        .apply(options)
                        .into(viewHolder.iv_pic);
            } else {
                // With no cover the default picture is set directly, without going through Glide.
                viewHolder.iv_pic.setImageResource(R.mipmap.default_pic);
            }
        } catch (Exception e) {
            viewHolder.iv_pic.setImageResource(R.mipmap.home_banner_default_topimg);
        }
        // The whole card container is the click target.
        viewHolder.ll_item.setOnClickListener(view1 -> {
            Router.codeJump(bean.getUrl(),mContext);
        });

    }


    /**
     * Holds the card's views, found once in item_faxian; ll_item is the view that receives taps.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        SimpleDraweeView sdv_avar;
        TextView tv_num;
        TextView tv_title;
        TextView tv_name;
        ImageView iv_zan;
        LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_item_faxian_pic);
            sdv_avar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_faxian_avar);
            tv_num = (TextView) itemView.findViewById(R.id.lv_item_faxian_num);
            tv_title = (TextView) itemView.findViewById(R.id.tv_item_faxian_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_faxian_name);
            iv_zan = (ImageView) itemView.findViewById(R.id.iv_item_faxian_zan);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item_shequn_news);
        }
    }

}

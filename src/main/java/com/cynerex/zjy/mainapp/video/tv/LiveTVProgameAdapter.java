/*
 * Binds a list of ProgramListBean items to grid cards that show a name, a description and a cover
 * image loaded through Glide with rounded corners. The list is held by reference, so
 * LiveTVFragment can append pages to it and call notifyDataSetChanged. Tapping a cover passes that
 * item to JumpUtils.jump.
 */
package com.cynerex.zjy.mainapp.video.tv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.CornerTransform;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.ProgramListBean;

import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class LiveTVProgameAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<ProgramListBean> data;
    /**
     * One transform is shared by all rows and is built with an 8 dp radius converted to pixels.
     */
    CornerTransform transformation;

    public LiveTVProgameAdapter(Context mContext, List<ProgramListBean> list) {
        this.mContext = mContext;
        this.data = list;
        transformation = new CornerTransform(mContext, DisplayUtil.dp2px(mContext, 8));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_current_lived, parent, false);
        return new LivingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LivingHolder livingHolder = (LivingHolder) holder;
        livingHolder.tv_title.setText(data.get(position).getName());
        livingHolder.tv_date.setText(data.get(position).getDescription());
        // The shared instance is reset on every bind, so every row gets the same corner flags.
        transformation.setExceptCorner(false, false, true, true);
        // Any exception thrown while building or starting the image load is caught and ignored,
        // and the card's text has already been set by then.
        try {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.home_banner_default_topimg)
                    .placeholder(R.mipmap.home_banner_default_topimg)
                    .transforms(transformation);
            // asBitmap makes the transform run on a bitmap. The same default image serves as both
            // the placeholder and the error image.
            Glide.with(mContext)
                    .asBitmap()
                    .load(data.get(position).getCover())
                    .apply(options)
                    .into(livingHolder.iv);
        } catch (Exception e) {

        }

        // The listener captures position at bind time and is replaced on each rebind, so it points
        // at the right item only while the list matches what was last drawn.
        livingHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.jump(data.get(position), mContext);
            }
        });

    }

    @Override
    public int getItemCount() {
        // data must not be null. LiveTVFragment only builds this adapter with a non-empty list.
        return data.size();
    }

    private class LivingHolder extends RecyclerView.ViewHolder {


        ImageView iv;
        TextView tv_title, tv_date;

        public LivingHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv_live_current_lived);
            tv_title = view.findViewById(R.id.tv_live_current_lived);
            tv_date = view.findViewById(R.id.tv_live_current_lived_date);

        }
    }

}

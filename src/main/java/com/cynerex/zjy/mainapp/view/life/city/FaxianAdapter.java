/*
 * Shows community posts as RecyclerView cards: avatar, title, author nickname, like count, a cover
 * image with rounded corners loaded by Glide, and a like toggle. Tapping a card starts
 * ShequnNewsDetialActivity for a result with the post id, so the context passed in must be an
 * Activity. The like button calls sendZan and, on success, changes the ShequnNewsBean held in the
 * shared data list before redrawing. isShowing keeps that redraw to a holder still bound to the
 * same bean, because holders are recycled while requests are in flight.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsDetialActivity;
import com.cynerex.zjy.mainapp.utils.CornerTransform;

import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class FaxianAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, not copied. getItemCount and isShowing read the caller's
     * list, so any change to it must be followed by a notify call.
     */
    List<ShequnNewsBean> data;
    Context mContext;

    public FaxianAdapter(Context mContext, List<ShequnNewsBean> data) {
        this.mContext = mContext;
        this.data = data;
        // A single CornerTransform with a 15dp radius is shared by every row and is reconfigured
        // on each bind before use.
        transformation = new CornerTransform(this.mContext, DisplayUtil.dp2px(this.mContext, 15));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_faxian, parent, false);
        return new ViewHolder(v);
    }

    CornerTransform transformation;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ShequnNewsBean bean = data.get(position);
        viewHolder.sdv_avar.setImageURI(bean.getAvatar());
        viewHolder.tv_title.setText(bean.getTitle());
        viewHolder.tv_name.setText(bean.getUser_nicename());
        // A zero count hides the number but keeps its space. A non-zero count is shown with two
        // leading spaces, e.g. 12 becomes "  12".
        if (bean.getLike_num() != 0) {
            viewHolder.tv_num.setVisibility(View.VISIBLE);
            viewHolder.tv_num.setText("  " + bean.getLike_num());
        } else {
            viewHolder.tv_num.setVisibility(View.INVISIBLE);
        }
        // Set on every bind because the transform is shared by all rows; the four flags are the
        // same for each row.
        transformation.setExceptCorner(false, false, true, true);
        ViewGroup.LayoutParams layoutParams = viewHolder.iv_pic.getLayoutParams();
        // Height is reset to WRAP_CONTENT on every bind, so a recycled row does not keep a height
        // set earlier.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.iv_pic.setLayoutParams(layoutParams);
        viewHolder.iv_pic.setMinimumWidth(200);
        //最大高度为宽度的5倍
        viewHolder.iv_pic.setMaxHeight(layoutParams.width * 5);
        // An empty or null file list makes get(0) or the chained call throw. The catch treats that
        // the same as a missing cover and shows the default image.
        try {
            if (bean.getFile_list().get(0).getCover() != null) {
                // The default image is used both as the placeholder while loading and as the error
                // image.
                RequestOptions mRequestOptions = new RequestOptions()
                        .error(R.mipmap.home_banner_default_topimg)
                        .placeholder(R.mipmap.home_banner_default_topimg)
                        .transforms(transformation);
                Glide.with(mContext)
                        .asBitmap()
                        .load(bean.getFile_list().get(0).getCover())
                        .apply(mRequestOptions)
                        .into(viewHolder.iv_pic);
            } else {
                viewHolder.iv_pic.setImageResource(R.mipmap.home_banner_default_topimg);
            }
        } catch (Exception e) {
            viewHolder.iv_pic.setImageResource(R.mipmap.home_banner_default_topimg);
        }
        // bean is captured per bind, so the listener refers to the post that was shown when the
        // row was last bound.
        viewHolder.ll_item.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShequnNewsDetialActivity.class);
            // Request code 1000 lets the host activity recognise the return from the detail
            // screen. The cast below fails if mContext is not an Activity.
            intent.putExtra("resource_id", bean.getId());
            ((Activity) mContext).startActivityForResult(intent, 1000);
        });
        // is_like == 1 means liked; any other value is drawn and handled as not liked.
        if (bean.getIs_like() == 1) {
            viewHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_like2);
        } else {
            viewHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_like1);
        }
        viewHolder.iv_zan.setOnClickListener(v -> {
            if (bean.getIs_like() != 1) {
                // Not yet liked, so 1 is sent to like. The bean is updated before the visibility
                // check, so a later rebind shows the new state even if this holder has been
                // recycled.
                HttpUtils.getInstance().getShequnApiServer().sendZan("post", 1, bean.getId()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean success) {
                        bean.setIs_like(1);
                        bean.setLike_num(bean.getLike_num() + 1);
                        if (!isShowing(viewHolder, bean)) {
                            return;
                        }
                        viewHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_like2);
                        viewHolder.tv_num.setVisibility(View.VISIBLE);
                        viewHolder.tv_num.setText("  " + bean.getLike_num());
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        // A failure changes neither the bean nor the view; only the server message
                        // is passed to T.show.
                        T.show(mContext, httpBean.getMsg());
                    }
                });
            } else {
                // Already liked, so 0 is sent to remove the like. The count is decremented, e.g. 1
                // becomes 0, and the number is then hidden.
                HttpUtils.getInstance().getShequnApiServer().sendZan("post", 0, bean.getId()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean success) {
                        bean.setIs_like(0);
                        bean.setLike_num(bean.getLike_num() - 1);
                        if (!isShowing(viewHolder, bean)) {
                            return;
                        }
                        viewHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_like1);
                        if (bean.getLike_num() == 0) {
                            viewHolder.tv_num.setVisibility(View.INVISIBLE);
                        } else {
                            viewHolder.tv_num.setVisibility(View.VISIBLE);
                            viewHolder.tv_num.setText("  " + bean.getLike_num());
                        }
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(mContext, httpBean.getMsg());
                    }
                });
            }

        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns true only while the holder sits at a valid adapter position whose item is the same
     * bean object (reference equality). A holder that is detached, or now shows another post,
     * returns false.
     */
    private boolean isShowing(ViewHolder holder, ShequnNewsBean bean) {
        int pos = holder.getAdapterPosition();
        return pos != RecyclerView.NO_POSITION && pos < data.size() && data.get(pos) == bean;
    }

    /**
     * Looks up the item views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;
        SimpleDraweeView sdv_avar;
        TextView tv_num, tv_title, tv_name;
        LinearLayout ll_item;
        ImageView iv_zan;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_item_faxian_pic);
            sdv_avar = itemView.findViewById(R.id.sdv_item_faxian_avar);
            tv_num = itemView.findViewById(R.id.lv_item_faxian_num);
            tv_title = itemView.findViewById(R.id.tv_item_faxian_title);
            tv_name = itemView.findViewById(R.id.tv_item_faxian_name);
            iv_zan = itemView.findViewById(R.id.iv_item_faxian_zan);
            ll_item = itemView.findViewById(R.id.ll_item_shequn_news);
        }
    }
}

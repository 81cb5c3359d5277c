/*
 * Binds a list of community posts into a staggered grid. Each cell shows an avatar, title, author,
 * like count, a cover image sized from the picture's height-to-width ratio, a like toggle and at
 * most one of three overlay images. bindView reads the post at the given position, fills the
 * holder, and attaches listeners that open the post's detail screen or send a like or unlike
 * request. Work that finishes later (the posted cover sizing and the network replies) first
 * compares the holder's boundBean with the post it started for, so a holder recycled to another
 * post in the meantime is left alone.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.atech.staggedrv.StaggedAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnPicBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsDetialActivity;

import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class FaxianPuAdapter extends StaggedAdapter {
    Context mContext;
    /**
     * Indexed directly by adapter position in bindView; the caller's list is kept by reference, so
     * later changes to it show up at the next bind.
     */
    List<ShequnNewsBean> data;

    /**
     * Shared by all cells and replaced each time a cover loads; it is only read inside the posted
     * sizing code.
     */
    MultiTransformation transformation;

    public FaxianPuAdapter(Context context, List<ShequnNewsBean> data) {
        super(context);
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder addViewHolder(ViewGroup parent, int viewtype) {
        // Inflated with attachToRoot false, as RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_faxian, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        ShequnNewsBean bean = data.get(position);
        // Marks which post this holder now shows; delayed callbacks compare against it before
        // touching the views.
        mHolder.boundBean = bean;
        mHolder.sdv_avar.setImageURI(bean.getAvatar());
        mHolder.tv_title.setText(bean.getTitle());
        mHolder.tv_name.setText(bean.getUser_nicename());
        // The count is shown after two leading spaces.
        mHolder.tv_num.setText("  " + bean.getLike_num());


        // The try only covers code that runs now: a null or empty file list makes get(0) throw and
        // falls to the default image, but the posted Runnable runs later, outside it.
        try {
            if (bean.getFile_list().get(0).getCover() != null) {
                ShequnPicBean shequnPicBean = bean.getFile_list().get(0);
                // Size the image once the view has been laid out and its width is known
                mHolder.iv_pic.post(new Runnable() {
                    @Override
                    public void run() {
                        // The holder may have been rebound to another post before this ran; sizing
                        // it for the old post would be wrong.
                        if (mHolder.boundBean != bean) {
                            return;
                        }
                        // The height-to-width ratio picks the cell height, kept between one and
                        // 1.4 times the view width.
                        double t = shequnPicBean.getH() / shequnPicBean.getW();
                        int h = 0;
                        // Example with a width of 300: ratio 2.0 caps at 420, ratio 0.5 gives a
                        // square 300, ratio 1.2 gives 360.
                        if (t > 1.4) {
                            h = (int) (mHolder.iv_pic.getWidth() * 1.4);
                        } else if (t < 1) {
                            h = mHolder.iv_pic.getWidth() * 1;
                        } else {
                            h = (int) (mHolder.iv_pic.getWidth() * t);
                        }
                        final ViewGroup.LayoutParams layoutParams = mHolder.iv_pic.getLayoutParams();
                        // When h comes out 0, the view is made square instead.
                        if (h != 0) {
                            layoutParams.width = mHolder.iv_pic.getWidth();
                            layoutParams.height = h;
                        } else {
                            layoutParams.width = mHolder.iv_pic.getWidth();
                            layoutParams.height = mHolder.iv_pic.getWidth();
                        }
                        mHolder.iv_pic.setLayoutParams(layoutParams);

                        // Center-crops, then rounds the corners by 5dp converted to pixels for
                        // this screen.
                        transformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtil.dp2px(mContext, 5)));
                       RequestOptions options = new RequestOptions()
                                .error(R.mipmap.home_banner_default_topimg)
                                .centerCrop()
                                .placeholder(R.mipmap.home_banner_default_topimg)
                                .transforms(transformation);
                        // The default banner image shows while loading and on a load error.
                        Glide.with(mContext).asBitmap().load(shequnPicBean.getCover()).apply(options).into(mHolder.iv_pic);
                    }
                });
            } else {
                // A first file with no cover gets the default image straight away.
                mHolder.iv_pic.setImageResource(R.mipmap.home_banner_default_topimg);
            }
        } catch (Exception e) {
            mHolder.iv_pic.setImageResource(R.mipmap.home_banner_default_topimg);
        }

        // Opens the detail screen for this post, passing its id as "resource_id".
        mHolder.ll_item.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShequnNewsDetialActivity.class);
            intent.putExtra("resource_id", bean.getId());
            mContext.startActivity(intent);
        });

        // An is_like value of 1 means liked; any other value shows the not-liked icon.
        if (bean.getIs_like() == 1) {
            mHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_like2);
        } else {
            mHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_like1);
        }

        mHolder.iv_zan.setOnClickListener(view -> {
            // Sends 1 to like when the post is not liked, and 0 to unlike otherwise.
            if (bean.getIs_like() != 1) {
                HttpUtils.getInstance().getShequnApiServer().sendZan("post", 1, bean.getId()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        // The post's state is updated even if the holder was rebound, so the next
                        // bind shows the new count; for example 5 likes become 6.
                        bean.setIs_like(1);
                        int zan = bean.getLike_num() + 1;
                        bean.setLike_num(zan);
                        // The views are updated only if this holder still shows the same post.
                        if (mHolder.boundBean != bean) {
                            return;
                        }

                        mHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_like2);
                        mHolder.tv_num.setVisibility(View.VISIBLE);
                        mHolder.tv_num.setText("  " + zan);
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        // On failure the post and views stay as they were, and the server's
                        // message is shown.
                        T.show(mContext, httpBean.getMsg());
                    }
                });
            } else {
                HttpUtils.getInstance().getShequnApiServer().sendZan("post", 0, bean.getId()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        bean.setIs_like(0);
                        // Unliking lowers the stored count by one, for example from 6 to 5.
                        int zan = bean.getLike_num() - 1;
                        bean.setLike_num(zan);
                        if (mHolder.boundBean != bean) {
                            return;
                        }
                        mHolder.iv_zan.setImageResource(R.mipmap.icon_video_v_like1);
                        mHolder.tv_num.setVisibility(View.VISIBLE);
                        mHolder.tv_num.setText("  " + zan);
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(mContext, httpBean.getMsg());
                    }
                });
            }
        });


        // A null watermark, a null picture, an unknown position or any exception here hides all
        // three overlays.
        if (bean.getWater() != null) {
            try {
                if (bean.getWater().getWaterpic() != null) {
                    // waterpic_pos picks which of the three overlay views shows the picture, 1 to
                    // 3.
                    switch (bean.getWater().getWaterpic_pos()) {
                        case 1:
                            // Every branch sets all three visibilities, because a recycled holder
                            // keeps whatever the previous post left showing.
                            Glide.with(mContext).load(bean.getWater().getWaterpic()).into(mHolder.iv_water1);
                            mHolder.iv_water1.setVisibility(View.VISIBLE);
                            mHolder.iv_water2.setVisibility(View.GONE);
                            mHolder.iv_water3.setVisibility(View.GONE);

                            break;
                        case 2:
                            Glide.with(mContext).load(bean.getWater().getWaterpic()).into(mHolder.iv_water2);
                            mHolder.iv_water2.setVisibility(View.VISIBLE);
                            mHolder.iv_water1.setVisibility(View.GONE);
                            mHolder.iv_water3.setVisibility(View.GONE);

                            break;
                        case 3:
                            Glide.with(mContext).load(bean.getWater().getWaterpic()).into(mHolder.iv_water3);
                            mHolder.iv_water3.setVisibility(View.VISIBLE);
                            mHolder.iv_water2.setVisibility(View.GONE);
                            mHolder.iv_water1.setVisibility(View.GONE);

                            break;
                        default:
                            mHolder.iv_water2.setVisibility(View.GONE);
                            mHolder.iv_water1.setVisibility(View.GONE);
                            mHolder.iv_water3.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    mHolder.iv_water2.setVisibility(View.GONE);
                    mHolder.iv_water1.setVisibility(View.GONE);
                    mHolder.iv_water3.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                mHolder.iv_water2.setVisibility(View.GONE);
                mHolder.iv_water1.setVisibility(View.GONE);
                mHolder.iv_water3.setVisibility(View.GONE);
            }
        } else {
            mHolder.iv_water2.setVisibility(View.GONE);
            mHolder.iv_water1.setVisibility(View.GONE);
            mHolder.iv_water3.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the cell's views, looked up once per inflated item, plus the post it currently shows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        ImageView iv_water1, iv_water2, iv_water3;
        SimpleDraweeView sdv_avar;
        TextView tv_num, tv_title, tv_name;
        ImageView iv_zan;
        LinearLayout ll_item;
        ShequnNewsBean boundBean;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_item_faxian_pic);
            sdv_avar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_faxian_avar);
            tv_num = (TextView) itemView.findViewById(R.id.lv_item_faxian_num);
            tv_title = (TextView) itemView.findViewById(R.id.tv_item_faxian_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_faxian_name);
            iv_zan = (ImageView) itemView.findViewById(R.id.iv_item_faxian_zan);
            ll_item = itemView.findViewById(R.id.ll_item_shequn_news);
            iv_water1 = itemView.findViewById(R.id.iv_item_faxian_water1);
            iv_water2 = itemView.findViewById(R.id.iv_item_faxian_water2);
            iv_water3 = itemView.findViewById(R.id.iv_item_faxian_water3);
        }
    }
}

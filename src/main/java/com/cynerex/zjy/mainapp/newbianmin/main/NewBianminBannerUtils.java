/*
 * Drives an image banner inside a given view. The constructor binds the pager and its bounce
 * indicator and attaches an empty adapter. updateDeclare fetches advertisements from the civilian
 * service and passes their image URLs to updateBanner. updateBanner installs a fresh
 * ImagePagerAdapter, refreshes both widgets and starts the pager. A tapped page reports its
 * position, and the callback built in updateDeclare maps that position to the advertisement at the
 * same index and routes to it. The type field is shared with the inner adapter and picks the page
 * layout.
 */
package com.cynerex.zjy.mainapp.newbianmin.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.CivilianAdvertiseBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.ArrayList;
import java.util.List;

public class NewBianminBannerUtils {

    @BindView(R.id.banner)
    BannerViewPager mBanner;
    @BindView(R.id.banner_indicator)
    BounceIndicator mBannerIndicator;
    private ImagePagerAdapter adapter;
    private Context context;

    public NewBianminBannerUtils(View v) {
        ButterKnife.bind(this, v);
        context = v.getContext();
        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side of the current one alive, so they are not inflated
        // again while the banner cycles.
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }




    /**
     * Read by ImagePagerAdapter when it inflates a page: 2 picks the declare item layout and any
     * other value picks the plain one. It starts at 1, and updateDeclare sets it to 2 before the
     * request is sent.
     */
    public int type = 1;
    public void updateDeclare(boolean isFirst) {
        type = 2;
        HttpUtils.getInstance().getCivilianService().newBianminBanner().http(new OnHttpListener<List<CivilianAdvertiseBean>>() {
            @Override
            public void onSuccess(HttpBean<List<CivilianAdvertiseBean>> httpBean) {
                List<CivilianAdvertiseBean> data = httpBean.getData();
                List<String> list = new ArrayList<>();
                // URLs are collected in the same order as the beans, so a tap on page n routes to
                // data.get(n).
                for (CivilianAdvertiseBean inspectorBean : data) {
                    list.add(inspectorBean.getImageUrl());
                }
                updateBanner(list, position -> {
                    // A failure in lookup or routing is printed and otherwise ignored.
                    try {
                        CivilianAdvertiseBean service = data.get(position);
                        Router.route(context, service);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                // On failure only a toast is shown, and the pages already in the banner stay as
                // they are.
                T.show(context, "获取滚动图失败");
            }
        });
    }

    public void updateBanner(List<String> data, OnImageClick mOnImageClick) {
        try {
            // A fresh adapter is installed on every call, so pages and the click handler from an
            // earlier load are dropped.
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(data);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            // The handler is set after the adapter is attached. Pages read mOnImageClick at tap
            // time, not at creation, so pages that already exist still get it.
            adapter.setOnImageClick(mOnImageClick);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    class ImagePagerAdapter extends PagerAdapter {

        private List<String> mImageUrls = new ArrayList<>();
        private int defaultImage;
        private OnImageClick mOnImageClick;

        public void setServiceBeans(List<String> data) {
            mImageUrls = data;
        }

        @Override
        public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }



        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            String imageUrl = mImageUrls.get(position);
            View view;
            if (type == 2) {
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            } else {
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }
            SimpleDraweeView bannerImage = (SimpleDraweeView) view.findViewById(R.id.img_banner);
            // The view itself is center-inside, while the drawee hierarchy stretches a loaded
            // image with FIT_XY. A null URL shows the bundled default image, center-cropped
            // instead.
            bannerImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            bannerImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            if (imageUrl != null) {
                bannerImage.setImageURI(imageUrl);
            } else {
                bannerImage.setImageResource(R.mipmap.home_banner_default_topimg);
                bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setOnClickListener(v -> {
                if (mOnImageClick != null) {
                    mOnImageClick.onClick(position);
                }
            });
            // PagerAdapter needs the page added to the container here and removed again in
            // destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
            container.removeView((View) object);
        }

        public void setOnImageClick(final OnImageClick onImageClick) {
            mOnImageClick = onImageClick;
        }
    }


    public interface OnImageClick {
        void onClick(int position);
    }
}

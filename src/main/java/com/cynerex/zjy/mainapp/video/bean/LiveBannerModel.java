/*
 * Runs an image banner. initBanner binds the pager and indicator from a view, and updateBanner
 * fills the pager with image URLs and a click callback. ButterKnife.bind sets mBanner and
 * mBannerIndicator through LiveBannerModel_ViewBinding, so initBanner must come before
 * updateBanner or restoreScroll. Each update creates a fresh ImagePagerAdapter, reattaches the
 * indicator, refreshes both widgets and calls start on the pager. The nested adapter inflates one
 * page per URL and reports clicks by position.
 */
package com.cynerex.zjy.mainapp.video.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

import java.util.ArrayList;
import java.util.List;

public class LiveBannerModel {

    /**
     * Package-private rather than private so the binding class can assign it.
     */
    @BindView(R.id.banner)
    BannerViewPager mBanner;
    @BindView(R.id.banner_indicator)
    BounceIndicator mBannerIndicator;
    private ImagePagerAdapter adapter;

    public void initBanner(View view) {
        ButterKnife.bind(this, view);
        adapter = new ImagePagerAdapter();
        //设置ViewPager与指示器
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side of the current one instantiated, so nearby images
        // stay loaded while paging.
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }

    /**
     * Replaces the adapter instead of reusing the one from initBanner, so pages from the previous
     * list are dropped. The list is kept by reference, not copied. Any exception along the way is
     * caught and printed, which can leave the banner part-way updated.
     */
    public void updateBanner(List<String> list, ImagePagerAdapter.OnImageClick onImageClick) {
        try {
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(list);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            // The callback is set after the adapter is attached, yet it still reaches every page,
            // because each page's click lambda reads mOnImageClick at click time, not when the
            // page is built.
            adapter.setOnImageClick(onImageClick);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restoreScroll() {
        mBanner.start();
    }

    public static class ImagePagerAdapter extends PagerAdapter {
        public interface OnImageClick {
            void onClick(int position);
        }

        private OnImageClick mOnImageClick;
        /**
         * Starts empty, so getCount is 0 until setServiceBeans swaps in the caller's own list. A
         * null list would make getCount throw.
         */
        private List<String> mImageUrls = new ArrayList<>();
        private int defaultImage;

        public void setServiceBeans(List<String> list) {
            this.mImageUrls = list;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(container.getContext(), R.layout.item_video_banner, null);
            String url = mImageUrls.get(position);
            SimpleDraweeView iv = view.findViewById(R.id.img_banner);
            // Shows the default picture at once. The hierarchy below also uses it as placeholder
            // and failure image, and everything is stretched with FIT_XY.
            iv.setImageResource(R.mipmap.default_rect);
            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder
                    .newInstance(view.getContext().getResources())
                    .setFailureImage(R.mipmap.default_rect)
                    .setPlaceholderImage(R.mipmap.default_rect)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            iv.setHierarchy(hierarchy);
            iv.setImageURI(url);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setAdjustViewBounds(true);
            // Each page captures its own position, so the callback receives that URL's index in
            // the list.
            view.setOnClickListener(v -> {
                if (mOnImageClick != null) {
                    mOnImageClick.onClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, so the container holds only pages
            // within the offscreen limit.
            container.removeView((View) object);
        }

        public void setOnImageClick(OnImageClick onImageClick) {
            this.mOnImageClick = onImageClick;
        }
    }
}

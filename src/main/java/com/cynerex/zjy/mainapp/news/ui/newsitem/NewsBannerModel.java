/*
 * Runs an auto-scrolling image banner inside a list row. initBanner binds the pager and its
 * indicator, then updateBanner builds an ImagePagerAdapter from parallel URL and title lists,
 * links the indicator and calls start. Each page inflates its own layout, loads its image through
 * Fresco and reports taps by page index to an OnImageClick callback.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.NewsTextUtils;

import java.util.List;

public class NewsBannerModel {
    @BindView(R.id.banner)
    BannerViewPager mBanner;
    @BindView(R.id.banner_indicator)
    BounceIndicator mBannerIndicator;

    private ImagePagerAdapter adapter;
    /**
     * Must run before updateBanner or restoreScroll. ButterKnife fills mBanner and
     * mBannerIndicator through NewsBannerModel_ViewBinding and throws if either id is missing from
     * itemView.
     */
    public void initBanner(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * titles is read at each URL's index, so it must be at least as long as mImageUrls. Any
     * exception, such as mBanner still being null before initBanner, is printed and swallowed.
     */
    public void updateBanner(List<String> mImageUrls, List<String> titles, ImagePagerAdapter.OnImageClick onImageClick) {
        try {
            adapter = new ImagePagerAdapter(mImageUrls, titles);
            mBanner.setPageMargin(0);
            // Keeps up to five pages on each side of the current one alive rather than rebuilding
            // them during scrolling.
            mBanner.setOffscreenPageLimit(5);
            mBannerIndicator.setViewPager(mBanner);

            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            // Attaching the listener after setAdapter is still in time, because each page reads
            // mOnImageClick only when it is tapped.
            adapter.setOnImageClick(onImageClick);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restoreScroll() {
        mBanner.start();
    }





    /**
     * Each page's view is returned as its own key, which is why isViewFromObject tests identity
     * and destroyItem casts the key back to a View.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        private List<String> mImageUrls;
        private List<String> titles;
        private OnImageClick mOnImageClick;
        private int defaultImage;

        public ImagePagerAdapter(List<String> mImageUrls, List<String> titles) {
            this.mImageUrls = mImageUrls;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = View.inflate(container.getContext(), R.layout.item_news_banner, null);
            String imgUrl = mImageUrls.get(position);
            TextView tv_title = view.findViewById(R.id.tv_banner_title);


            NewsTextUtils.setNewsContentFont(tv_title,container.getContext());
            SimpleDraweeView imageView = view.findViewById(R.id.img_banner);
            tv_title.setText(titles.get(position));
            // The local default image shows first. The hierarchy then uses the same image as
            // placeholder and failure image, with every image stretched FIT_XY.
            imageView.setImageResource(R.mipmap.default_rect);
            imageView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(view.getContext().getResources())
                    .setFailureImage(R.mipmap.default_rect)
                    .setPlaceholderImage(R.mipmap.default_rect)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build());
            imageView.setImageURI(imgUrl);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            // Reports this page's index into mImageUrls. Taps are ignored while no callback is
            // set.
            view.setOnClickListener(v->{
                if (mOnImageClick != null) {
                    mOnImageClick.onClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setOnImageClick(OnImageClick onImageClick) {
            this.mOnImageClick = onImageClick;
        }

        public interface OnImageClick {
            void onClick(int index);
        }
    }
}

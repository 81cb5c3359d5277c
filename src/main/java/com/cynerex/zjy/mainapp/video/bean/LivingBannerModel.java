/*
 * Follows the same banner flow as LiveBannerModel, but each page shows a HomeVideoBean's cover
 * image and title instead of a bare URL. initBanner binds mBanner and mBannerIndicator through
 * ButterKnife and attaches an empty adapter. updateBanner builds a new adapter with the given list
 * and click callback, refreshes pager and indicator, and calls start. restoreScroll checks mBanner
 * for null, so it does nothing when called before initBanner.
 */
package com.cynerex.zjy.mainapp.video.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

import java.util.ArrayList;
import java.util.List;

public class LivingBannerModel {

    @BindView(R.id.banner)
    BannerViewPager mBanner;
    @BindView(R.id.banner_indicator)
    BounceIndicator mBannerIndicator;
    private ImagePagerAdapter adapter;

    public void initBanner(View view) {
        ButterKnife.bind(this, view);
        adapter=new ImagePagerAdapter();
        //设置ViewPager与指示器
        mBanner.setPageMargin(0);
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }

    /**
     * Any exception during the update is caught and printed, so a failure leaves the banner
     * wherever it stopped. The list is kept by reference, not copied.
     */
    public void updateBanner(List<HomeVideoBean> list, ImagePagerAdapter.OnImageClick onImageClick) {
        try {
            adapter =new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setData(list);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            adapter.setOnImageClick(onImageClick);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void restoreScroll() {
        if (mBanner != null) {
            mBanner.start();
        }
    }

    public static class ImagePagerAdapter extends PagerAdapter {
        public interface OnImageClick {
            void onClick(int position);
        }

        private OnImageClick mOnImageClick;
        /**
         * Empty until setData runs, so initBanner alone shows no pages. Passing a null list to
         * setData would make getCount throw.
         */
        private List<HomeVideoBean> data =new ArrayList<>();


        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(container.getContext(), R.layout.item_live_current_living, null);
            SimpleDraweeView iv = view.findViewById(R.id.sdv_live_current_living);
            TextView title =view.findViewById(R.id.tv_live_current_living);
            // Title and cover both come from the bean at this position. The cover string is handed
            // to the drawee as an image URI.
            title.setText(data.get(position).getTitle());
            iv.setImageURI(data.get(position).getCover());
            // The callback gets the page position, which indexes the list passed to updateBanner.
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
            container.removeView((View) object);
        }

        public void setOnImageClick(OnImageClick onImageClick) {
            this.mOnImageClick = onImageClick;
        }
        public void setData(List<HomeVideoBean> data) {
            this.data = data;
        }

    }
}

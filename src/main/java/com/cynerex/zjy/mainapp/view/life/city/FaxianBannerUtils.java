/*
 * Drives an auto-scrolling image banner inside a given item view. The constructor binds the
 * BannerViewPager and its BounceIndicator, links them and installs an empty adapter. updateDeclare
 * reads cover URLs from the static LifeCityFragment.huodong_banner list. It hides the whole view
 * when that list is null or empty; otherwise it rebuilds the banner through updateBanner, with a
 * click handler that routes the tapped entry's jump URL. The inner adapter reads the public type
 * field to pick the page layout, so type must be set before pages are created.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.ScreenUtils;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.life.city.bean.ShequnBannerBean;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class FaxianBannerUtils {
    /**
     * 1 selects the default page layout and 2 the declare layout; updateDeclare switches it to 2.
     */
    public int type = 1;
    private Context context;
    private ImagePagerAdapter adapter;
    View root_view;

    @BindView(R.id.faxian_banner_indicator)
    BounceIndicator mBannerIndicator;
    @BindView(R.id.faxian_banner)
    BannerViewPager mBanner;

    public FaxianBannerUtils(View itemView) {
        // Binding must come first, because every later line uses the bound views.
        ButterKnife.bind(this, itemView);
        root_view = itemView;
        context = itemView.getContext();
        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side of the current one alive in the pager.
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }


    public void updateDeclare() {
        // Set before updateBanner so the new adapter inflates the declare layout.
        type = 2;
        if (LifeCityFragment.huodong_banner != null && LifeCityFragment.huodong_banner != null &&
                LifeCityFragment.huodong_banner.size() != 0) {
            root_view.setVisibility(View.VISIBLE);
            List<String> faxianBanner = new ArrayList<>();
            // Entries map one-to-one to pages in list order, so the page position indexes back
            // into the same list on click.
            for (ShequnBannerBean bean : LifeCityFragment.huodong_banner) {
                String finalUrl = bean.getCover();
                faxianBanner.add(finalUrl);
            }
            updateBanner(faxianBanner, position -> {
                // The list is read again at click time. If its size changed in the meantime, the
                // out-of-range exception is caught and only logged.
                try {
                    Router.codeJump(LifeCityFragment.huodong_banner.get(position).getZjyJumpUrl(), context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            root_view.setVisibility(View.GONE);

        }
    }

    public void startBanner() {
        if (mBanner != null) {
            mBanner.start();
        }
    }

    /**
     * Builds a fresh adapter on each call and re-links the indicator before setting data. Any
     * exception during the update is caught and logged.
     */
    public void updateBanner(List<String> bannerData, OnImageClick onImageClick) {
        try {
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(bannerData);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            adapter.setOnImageClick(onImageClick);
            // Auto-scrolling restarts only after the new pages and click handler are in place.
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts auto-scrolling. The views must be bound, because mBanner is used here without a
     * null check.
     */
    public void restoreScroll() {
        mBanner.start();
    }

    /**
     * Banner适配器
     */
    class ImagePagerAdapter extends PagerAdapter {

        /**
         * 数据源
         */
        private List<String> mImageUrls = new ArrayList<>();
        /**
         * 存放图片的资源Id
         */
        private int defaultImage;
        /**
         * 点击事件回调
         */
        private OnImageClick mOnImageClick;

        public ImagePagerAdapter() {
        }

        /**
         * Stores the caller's list as is; a null list would make getCount throw.
         */
        public void setServiceBeans(List<String> strings) {
            this.mImageUrls = strings;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String url = mImageUrls.get(position);
            //加载布局
            View view;
            // Reads the outer type field at page creation, so a change to type affects only pages
            // created afterwards.
            if (type == 2) {//2代表声明处的视图，否则为默认的视图
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            } else {
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }
            SimpleDraweeView iv = view.findViewById(R.id.img_banner);
            iv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // A URL is loaded at screen width by 110dp in pixels. A null entry instead shows the
            // default image, center-cropped.
            if (url != null) {
                BitmapUtils.setCompImageByPx(url, iv, ScreenUtils.getScreenWidth(context), DisplayUtil.dp2px(context, 110));
            } else {
                iv.setImageResource(R.mipmap.home_banner_default_topimg);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            //点击事件
            view.setOnClickListener(v -> {
                // position is fixed when the page is created, so it matches the entry this page
                // shows.
                if (mOnImageClick != null) {
                    mOnImageClick.onClick(position);
                }
            });
            //添加到容器
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page object is its inflated view, so removal and isViewFromObject work on that
            // same object.
            container.removeView((View) object);
        }

        public void setOnImageClick(OnImageClick onImageClick) {
            this.mOnImageClick = onImageClick;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    public interface OnImageClick {
        void onClick(int position);
    }
}

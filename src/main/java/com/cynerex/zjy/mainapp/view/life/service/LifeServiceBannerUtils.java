/*
 * Drives an image banner pager and its bounce indicator, both found inside a RelativeLayout the
 * caller passes in. The constructor binds the two views and installs an empty adapter.
 * updateDeclare fetches banner items from the gov API server and hides the whole layout when none
 * come back. Otherwise it passes their image strings to updateBanner, which builds a fresh
 * adapter, attaches a click callback and starts paging. The inner adapter reads the outer type
 * field when it builds each page, so updateDeclare sets type to 2 before requesting.
 */
package com.cynerex.zjy.mainapp.view.life.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.NewHomeBannerBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.ArrayList;
import java.util.List;

public class LifeServiceBannerUtils {

    @BindView(R.id.newhome_banner2)
    BannerViewPager mBanner;
    @BindView(R.id.newhome_banner_indicator2)
    BounceIndicator mBannerIndicator;
    private ImagePagerAdapter adapter;
    public int type = 1;
    private Context context;
    RelativeLayout rl;

    /**
     * The view must be a RelativeLayout that contains newhome_banner2 and
     * newhome_banner_indicator2, or the cast or the binding fails. ButterKnife.bind has to run
     * first so mBanner and mBannerIndicator are set before the calls below.
     */
    public LifeServiceBannerUtils(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        rl = (RelativeLayout) view;
        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);
        mBanner.setOffscreenPageLimit(5);
        // The indicator is linked and both widgets are updated while the adapter still has no
        // URLs, so the pager starts with a count of 0.
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();

    }



    /**
     * The click callback indexes datas, which is in the same order as urls, so page 2 routes
     * datas.get(2). Routing errors are caught and printed. onFailure does nothing, so the banner
     * keeps its previous pages and visibility.
     */
    public void updateDeclare() {
        type = 2;
        HttpUtils.getInstance().getGovApiServer().lifeServiceBanner().http(new OnHttpListener<List<NewHomeBannerBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeBannerBean>> model) {
                List<NewHomeBannerBean> datas = model.getData();
                // A null or empty response hides the container with GONE, so it takes no space in
                // the screen.
                if (datas == null || datas.size() == 0) {
                    rl.setVisibility(View.GONE);
                    return;
                }
                rl.setVisibility(View.VISIBLE);
                List<String> urls = new ArrayList<>();
                for (NewHomeBannerBean lifeBannerBean : datas) {
                    // A null getImg() value is kept in the list, and the adapter shows its default
                    // image for that page.
                    urls.add(lifeBannerBean.getImg());
                }
                updateBanner(urls, position -> {
                    try {
                        NewHomeBannerBean bean = datas.get(position);
                        Router.route(context, bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            @Override
            public void onFailure(HttpBean<List<NewHomeBannerBean>> model) {

            }
        });
    }

    public void startBanner() {
        // This null check guards only startBanner; restoreScroll calls mBanner.start() without
        // one.
        if(mBanner!=null){
            mBanner.start();
        }

    }

    /**
     * Each call swaps in a new adapter instead of refilling the old one, then relinks the
     * indicator and updates both widgets. Any exception is caught and printed, which can leave the
     * banner only partly refreshed.
     */
    public void updateBanner(List<String> urls, OnImageClick onImageClick) {
        try {
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(urls);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            // The callback is set after the pages are requested, which still works because pages
            // read mOnImageClick only when clicked.
            adapter.setOnImageClick(onImageClick);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void restoreScroll() {
        mBanner.start();
    }

    class ImagePagerAdapter extends PagerAdapter {


        private int defaultImage;//默认图

        public ImagePagerAdapter() {

        }

        /**
         * The list starts empty so getCount returns 0 before setServiceBeans. That setter stores
         * the caller's list reference, not a copy.
         */
        private List<String> mImageUrls = new ArrayList<>();
        private OnImageClick mOnImageClick;

        public void setServiceBeans(List<String> imageUrls) {
            mImageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String imageUrl = mImageUrls.get(position);
            View view;
            // type is read from the outer object when each page is created, so changing it affects
            // only pages built afterwards.
            if (type == 2) {
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            } else {
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }

            SimpleDraweeView imageView = view.findViewById(R.id.img_banner);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // A null URL falls back to the bundled default image with CENTER_CROP; real URLs are
            // stretched to the view with FIT_XY.
            if (imageUrl != null) {
                imageView.setImageURI(imageUrl);
            } else {
                imageView.setImageResource(R.mipmap.home_banner_default_topimg);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The lambda captures this page's position and checks mOnImageClick at click time.
            view.setOnClickListener(v -> {
                if (mOnImageClick != null) {
                    mOnImageClick.onClick(position);
                }
            });
            // Returning the same view that was added lets isViewFromObject match it by identity
            // and lets destroyItem remove it by cast.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setOnImageClick(OnImageClick onImageClick) {
            mOnImageClick = onImageClick;
        }

    }

    /**
     * Receives the index of the clicked page, counted from 0 in the order the URLs were passed to
     * updateBanner.
     */
    public interface OnImageClick {
        void onClick(int position);
    }

}

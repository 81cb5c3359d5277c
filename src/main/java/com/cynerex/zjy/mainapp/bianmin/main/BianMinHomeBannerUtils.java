/*
 * Binds a banner pager and its bounce indicator inside a given view, loads the convenience-service
 * home ads and shows each ad image as one page. updateHomeBanner fetches the ads, turns them into
 * an image URL list and passes it to updateBanner together with a click callback. updateBanner
 * swaps in a new inner ImagePagerAdapter holding those URLs. The inner adapter reads the outer
 * type field to choose each page's layout. The constructor must run first, because it performs the
 * view binding that every later call relies on.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.CivilianAdvertiseBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;

import java.util.ArrayList;
import java.util.List;

public class BianMinHomeBannerUtils {
    /**
     * Read by the adapter when it inflates a page: 2 selects the declare item layout, and any
     * other value selects the normal banner item; updateHomeBanner sets it back to 1.
     */
    public int type =1;
    @BindView(R.id.banner)
    BannerViewPager mBanner;
    @BindView(R.id.banner_indicator)
    BounceIndicator mBannerIndicator;
    private ImagePagerAdapter adapter;
    private Context context;


    /**
     * The view must contain banner and banner_indicator, since the ButterKnife binding looks both
     * up as required views; the first adapter is empty, so the pager starts with zero pages.
     */
    public BianMinHomeBannerUtils(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side of the current one attached, so swiping through a
        // short banner does not re-inflate them.
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }

    public void updateHomeBanner() {
        type = 1;
        HttpUtils.getInstance().getCivilianService().getBianMinHomeAds().http(new OnHttpListener<List<CivilianAdvertiseBean>>() {
            @Override
            public void onSuccess(HttpBean<List<CivilianAdvertiseBean>> httpBean) {
                List<CivilianAdvertiseBean> data = httpBean.getData();
                // URLs are added in the same order as data, so page index equals ad index; a tap
                // on page 2 opens the link of data.get(2).
                List<String> list = new ArrayList<String>();
                for (CivilianAdvertiseBean bean : data) {
                    list.add(bean.getImageUrl());
                }
                updateBanner(list, position -> {
                    // An exception from the lookup or from opening the page is printed and
                    // swallowed, so a bad index or link does not escape the click handler.
                    try {
                        CivilianAdvertiseBean bean = data.get(position);
                        WebViewUtils.open("便民", data.get(position).getLinkUrl(), context, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                mBannerIndicator.update();
            }

            @Override
            public void onFailure(HttpBean<List<CivilianAdvertiseBean>> httpBean) {

            }
        });
    }

    /**
     * Each call replaces the adapter instead of reusing it, so pages from the previous list are
     * discarded. The given list is stored by reference, not copied.
     */
    public void updateBanner(List<String> advertisementBean,OnImageClick click){
        // Any exception while rebinding is printed and swallowed, which can leave the banner
        // partly updated.
        try {

            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(advertisementBean);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            // The listener is set after the data change, which is still enough, because each page
            // reads mOnImageClick only when it is tapped.
            adapter.setOnImageClick(click);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls start() again on the existing pager without rebuilding the adapter or its data.
     */
    public void restoreScroll() {
        mBanner.start();
    }

    /**
     * Non-static inner class, so it can read the outer type field when it inflates pages.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private OnImageClick mOnImageClick;
        private int defaultImage;
        private List<String> mImageUrls ;

        public ImagePagerAdapter() {
            mImageUrls = new ArrayList<>();
        }

        public void setServiceBeans(List<String> url) {
            this.mImageUrls = url;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's inflated view is also its key object, because instantiateItem returns
            // that same view.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // position is expected to lie in 0..size-1 of the current URL list.
            final String imageUrl = mImageUrls.get(position);
            View inflate ;
            if (type == 2) {
                inflate = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            } else {
                inflate = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }
            SimpleDraweeView imageView = inflate.findViewById(R.id.img_banner);
            // A null URL falls back to the bundled default image, which is scaled through
            // ImageView's scale type instead of the drawee hierarchy.
            if (imageUrl != null) {
                imageView.setImageURI(imageUrl);
                imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            } else {
                imageView.setImageResource(R.mipmap.home_banner_default_topimg);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // The click lambda captures this page's position and checks the listener at click
            // time, so a page with no listener ignores taps.
            inflate.setOnClickListener(view -> {
                if (mOnImageClick!=null){
                    mOnImageClick.onClick(position);
                }
            });
            // The view is added to the container and returned, and destroyItem later removes the
            // same object.
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Banner点击事件
         */
        public void setOnImageClick(OnImageClick listener) {
            mOnImageClick = listener;
        }
    }

    public interface OnImageClick {
        void onClick(int index);
    }
}

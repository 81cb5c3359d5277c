/*
 * Drives an image banner inside a given root view. The constructor binds the pager and its
 * indicator and installs an empty adapter. `updateDeclare` fetches banner entries from the
 * endpoint matching `type` and turns them into an image URL list. It then calls `updateBanner`,
 * which swaps in a new adapter, refreshes the indicator and starts auto-scrolling. A click on page
 * N routes entry N of the same response through `Router`. `restoreScroll` restarts auto-scrolling.
 */
package com.cynerex.zjy.mainapp.view.newhome.bannerandlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.NewHomeBannerBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.home.HomeBannerUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerAndListBannerUtils {
    @BindView(R.id.banner)
    BannerViewPager mBanner;

    @BindView(R.id.banner_indicator)
    BounceIndicator mBannerIndicator;
    private Context context;
    private ImagePagerAdapter adapter;
    public static final String http_cache_key = "query_banner_http_cache";
    /**
     * 1 selects the online-payment banner endpoint; any other value selects the other one.
     */
    public int type = 1;
    /**
     * `root` must contain the `banner` and `banner_indicator` ids, otherwise `ButterKnife.bind`
     * throws. An empty adapter is attached at once, so the pager has one before any data arrives.
     */
    public BannerAndListBannerUtils(View root,int type) {
        ButterKnife.bind(this, root);
        this.type = type;
        this.context = root.getContext();
        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side of the current one alive instead of re-inflating
        // them while scrolling.
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }

    /**
     * 更新banner
     */
    public void updateDeclare() {
        (type == 1 ? HttpUtils.getInstance().getGovApiServer().getOnlinepayBanner()
                : HttpUtils.getInstance().getGovApiServer().getWTTLBanner()).http(new OnHttpListener<List<NewHomeBannerBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeBannerBean>> result) {
                // `bannerUrls` is built in the same order as `data`, so a page position indexes
                // the matching bean. Example: tapping the third image gives position 2 and routes
                // `data.get(2)`. `getData()` must be non-null here or the loop throws.
                List<NewHomeBannerBean> data = result.getData();
                List<String> bannerUrls = new ArrayList<>();
                for (NewHomeBannerBean item : data) {
                    bannerUrls.add(item.getImg());
                }
                updateBanner(bannerUrls, position -> {
                    // Any exception from lookup or routing is caught and printed, so a bad entry
                    // does not crash the click.
                    try {
                            NewHomeBannerBean bean = data.get(position);
                            Router.route(context, bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(HttpBean result) {
                T.show(context, result.getMsg());
            }
        });
    }

    /**
     * A fresh adapter is created and the indicator re-attached on every call, replacing the
     * earlier pages. Errors are only printed, which can leave the banner partly updated.
     */
    public void updateBanner(List<String> banners, HomeBannerUtils.OnImageClick onClick) {
        try {
            adapter= new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(banners);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            // Setting the listener after the notify still works, because pages read
            // `mOnImageClick` when clicked, not when created.
            adapter.setOnImageClick(onClick);
            // Starts auto-scrolling of the pager.
            mBanner.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Restarts auto-scrolling with the pages already loaded.
     */
    public void restoreScroll() {
        mBanner.start();
    }

    class ImagePagerAdapter extends PagerAdapter {
        private HomeBannerUtils.OnImageClick mOnImageClick;
        private List<String> mImageUrls = new ArrayList<>();

        public void setServiceBeans(List<String> serviceBeans) {
            // Keeps the caller's list reference rather than a copy; the caller must notify after
            // any change.
            mImageUrls = serviceBeans;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // Each page object is the inflated view itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            String imageUrl = mImageUrls.get(position);
            View view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            SimpleDraweeView mImgBanner = (SimpleDraweeView) view.findViewById(R.id.img_banner);
            mImgBanner.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // A null URL shows the bundled default banner image, center-cropped, instead of
            // loading a remote one.
            if (imageUrl != null) {
                mImgBanner.setImageURI(imageUrl);
            } else {
                mImgBanner.setImageResource(R.mipmap.home_banner_default_topimg);
                mImgBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // The page's position is captured when the page is created and passed to the current
            // click handler.
            view.setOnClickListener((v) -> {
                if (mOnImageClick != null) mOnImageClick.onClick(position);
            });

            // The same view is added and returned, which `isViewFromObject` and `destroyItem` rely
            // on.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        public void setOnImageClick(HomeBannerUtils.OnImageClick onImageClick) {
            mOnImageClick = onImageClick;
        }
    }

    public interface OnImageClick {
        void onClick(int position);
    }

}

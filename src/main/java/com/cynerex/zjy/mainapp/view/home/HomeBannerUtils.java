/*
 * Drives an auto-scrolling image banner. The constructor binds the pager and indicator from a host
 * view and attaches an empty adapter. updateHomeBanner or updateDeclare fetch a list from the
 * server, pull each item's image URL and pass the URLs with a click callback to updateBanner,
 * which installs a fresh adapter and starts scrolling. The shared type field is set at the start
 * of each request and read when pages are inflated, so the layout follows whichever update method
 * ran last. A click's page position indexes back into the fetched list to route from that item.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovAdsBean;
import com.cynerex.bean.NewHomeBannerBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.ScreenUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class HomeBannerUtils {

    public static final String http_cache_key = "query_banner_http_cache";

    @BindView(R.id.banner)
    BannerViewPager mBanner;
    @BindView(R.id.banner_indicator)
    BounceIndicator mBannerIndicator;

    private ImagePagerAdapter adapter;
    private Context context;

    /**
     * Read in instantiateItem when each page is inflated, so changing it affects only pages
     * created afterwards.
     */
    public int type = 1; //1 首页banner 2 申报banner

    public HomeBannerUtils(View view) {
        // Binding must come first, because mBanner and mBannerIndicator stay null until it fills
        // them.
        ButterKnife.bind(this, view);
        context = view.getContext();

        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side of the current one alive instead of destroying and
        // re-inflating them while scrolling.
        mBanner.setOffscreenPageLimit(5);

        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);

        mBanner.update();
        mBannerIndicator.update();
    }

    public void updateDeclare(boolean refresh) {
        type = 2;
        HttpUtils.getInstance().getGovApiServer().homeDeclareNew(refresh).http(new OnHttpListener<List<NewHomeBannerBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeBannerBean>> response) {
                List<NewHomeBannerBean> bannerBeans = response.getData();

                List<String> list = new ArrayList<>();
                for (NewHomeBannerBean banner : bannerBeans) {
                    list.add(banner.getImg());
                }
                // The lambda captures bannerBeans, so the position the adapter reports indexes the
                // same list whose images were shown.
                updateBanner(list,
                        position -> {
                            // An out-of-range position or a routing error is printed instead of
                            // crashing the click handler.
                            try {
                                NewHomeBannerBean banner = bannerBeans.get(position);
                                Router.route(context, banner);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            }

            // Failures are ignored, so the banner keeps whatever it showed before.
            @Override
            public void onFailure(HttpBean<List<NewHomeBannerBean>> response) {
            }
        });
    }

    public void startBanner() {
        // mBanner is null after the binding's unbind clears it, so this call then does nothing.
        if (mBanner != null) mBanner.start();
    }

    public void updateHomeBanner(boolean refresh) {
        type = 1;
        HttpUtils.getInstance().getGovApiServer().homeAds(refresh).http(new OnHttpListener<List<GovAdsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovAdsBean>> response) {
                List<GovAdsBean> bannerBeans = response.getData();

                List<String> list = new ArrayList<>();
                for (GovAdsBean banner : bannerBeans) {
                    list.add(banner.getImg());
                }
                updateBanner(list,
                        position -> {
                            try {
                                GovAdsBean banner = bannerBeans.get(position);
                                String pageCode = banner.pageCode;
                                // An ad with neither a url nor a pageCode is shown but does
                                // nothing when clicked.
                                if (StringUtils.isEmpty(banner.url) && StringUtils.isEmpty(pageCode)) {
                                    return;
                                }
                                Router.route(context, banner);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            }

            @Override
            public void onFailure(HttpBean<List<GovAdsBean>> response) {
            }
        });
    }

    public void updateBanner(List<String> serviceBeans, OnImageClick onImageClick) {
        try {
            // A new adapter is built and installed on every update, and the indicator is
            // re-attached before the URLs are set.
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            //根据数据修改广告条，调用pagerAdapter.notifyDataSetChanged();
            adapter.setServiceBeans(serviceBeans);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            // Setting the listener after pages may already exist still works, because each page's
            // click lambda reads mOnImageClick when clicked, not when created.
            adapter.setOnImageClick(onImageClick);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 恢复滚动
     * */
    public void restoreScroll() {
        mBanner.start();
    }

    class ImagePagerAdapter extends PagerAdapter {
        private OnImageClick mOnImageClick;
        private int defaultImage;
        /**
         * Starts empty, so getCount is 0 until the first update; setServiceBeans stores the
         * caller's list itself rather than a copy.
         */
        private List<String> mImageUrls = new ArrayList<>();

        public ImagePagerAdapter() {
        }

        public void setServiceBeans(List<String> serviceBeans) {
            this.mImageUrls = serviceBeans;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // Each page is keyed by its own view, since instantiateItem returns the same view it
            // adds to the container.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final String imageUrl = mImageUrls.get(position);
            View itemView = null;
            // A type of 2 selects the declare layout; any other value uses the home layout.
            if (type == 2) {
                itemView = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            } else {
                itemView = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }
            SimpleDraweeView imageView = itemView.findViewById(R.id.img_banner);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // A null URL entry shows the bundled default image with center crop; otherwise the
            // image is loaded sized to the screen width by 110dp converted to pixels.
            if (null != imageUrl) {
                BitmapUtils.setCompImageByPx(imageUrl, imageView,
                        ScreenUtils.getScreenWidth(context),
                        DisplayUtil.dp2px(context, 110));
            } else {
                imageView.setImageResource(R.mipmap.home_banner_default_topimg);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // position is captured per page, so each page reports its own index, which matches the
            // index in the fetched bean list.
            itemView.setOnClickListener(view -> {
                if (null != mOnImageClick) {
                    mOnImageClick.onClick(position);
                }
            });

            container.addView(itemView);


            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }

        public void setOnImageClick(OnImageClick mOnImageClick) {
            this.mOnImageClick = mOnImageClick;
        }
    }

    /**
     * Receives the page index, which callers use as an index into their fetched list.
     */
    public interface OnImageClick {
        void onClick(int pos);
    }
}

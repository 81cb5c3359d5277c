/*
 * Drives an auto-scrolling image banner with a page indicator inside a given layout, filled from
 * the server's declare banner list. The constructor binds the views and attaches an empty adapter.
 * updateDeclare switches the page layout, fetches the banner items, and hands their image URLs and
 * a click handler to updateBanner, which builds a fresh adapter and starts scrolling. A tap on a
 * page passes back its position, which indexes the fetched item list to pick the route.
 */
package com.cynerex.zjy.mainapp.view.home;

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
import com.cynerex.jyrmtlibrary.utils.ScreenUtils;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class HomeBanner2Utils {
    private Context context;
    @BindView(R.id.newhome_banner2)
    BannerViewPager mBanner;
    @BindView(R.id.newhome_banner_indicator2)
    BounceIndicator mBannerIndicator;

    RelativeLayout rl;

    /**
     * Chooses the page layout: 1 uses the plain banner item and 2 the declare item. Pages already
     * built keep the layout they were created with.
     */
    public int type = 1;

    public HomeBanner2Utils(View view) {
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        // The root view must itself be a RelativeLayout, because updateDeclare hides and shows it.
        rl = (RelativeLayout) view;
        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side of the current one alive instead of rebuilding them
        // while scrolling.
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }

    public void updateDeclare() {
        // Set before the request, so the pages built from the reply use the declare layout.
        type = 2;
        HttpUtils.getInstance().getGovApiServer().homeDeclareNew2(false).http(new OnHttpListener<List<NewHomeBannerBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeBannerBean>> response) {
                List<NewHomeBannerBean> data = response.getData();
                // With no banners the whole container is hidden instead of showing an empty pager.
                if (data == null || data.size() == 0) {
                    rl.setVisibility(View.GONE);
                    return;
                } else {
                    rl.setVisibility(View.VISIBLE);
                    ArrayList<String> result = new ArrayList<>();
                    // result keeps the order of data, so a page's position is also its item's
                    // index in data.
                    for (NewHomeBannerBean item : data) {
                        result.add(item.getImg());
                    }
                    updateBanner(result, position -> {
                        try {
                            NewHomeBannerBean newHomeBannerBean = data.get(position);
                            Router.route(context, newHomeBannerBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }

            // A failed request leaves the container's visibility and any current pages as they
            // were.
            @Override
            public void onFailure(HttpBean<List<NewHomeBannerBean>> response) {

            }
        });
    }

    public void startBanner() {
        if (mBanner != null) {
            mBanner.start();
        }
    }

    public void updateBanner(List<String> datas, final OnImageClick onImageClick) {
        try {
            // Each call makes a new adapter, which drops the pages of the previous list. The
            // adapter is attached before its data is set, so notifyDataSetChanged is needed to
            // report the new count.
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);

            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(datas);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            adapter.setOnImageClick(onImageClick);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner循环滚动
     */
    public void restoreScroll() {
        mBanner.start();
    }

    private ImagePagerAdapter adapter;

    class ImagePagerAdapter extends PagerAdapter {
        private List<String> mImageUrls = new ArrayList<>();
        private OnImageClick mOnImageClick;
        private int defaultImage;

        public ImagePagerAdapter() {

        }

        public void setServiceBeans(List<String> serviceBeans) {
            // Keeps the caller's list itself rather than a copy.
            mImageUrls = serviceBeans;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final String imageUrl = mImageUrls.get(position);
            View item = null;
            if (type == 2) {
                item = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            } else {
                item = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }
            final SimpleDraweeView imageView = item.findViewById(R.id.img_banner);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // Images load scaled to the screen width by 110 dp, while a null URL shows the bundled
            // default image cropped to fill.
            if (imageUrl != null) {
                BitmapUtils.setCompImageByPx(imageUrl, imageView, ScreenUtils.getScreenWidth(context), DisplayUtil.dp2px(context, 110));
            } else {
                imageView.setImageResource(R.mipmap.home_banner_default_topimg);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            item.setOnClickListener(v -> {
                if (mOnImageClick != null) {
                    mOnImageClick.onClick(position);
                }
            });
            // The inflated page view is both added to the container and returned as the page key,
            // and destroyItem and isViewFromObject rely on that.
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setOnImageClick(OnImageClick onImageClick) {
            mOnImageClick = onImageClick;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Comparing by identity works because instantiateItem returns the same view it added.
            return arg0 == arg1;
        }
    }

    public interface OnImageClick {
        void onClick(int position);
    }

}

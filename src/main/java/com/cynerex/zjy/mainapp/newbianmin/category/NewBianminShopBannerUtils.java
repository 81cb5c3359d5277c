/*
 * Drives an image carousel inside a given container view. The constructor binds the banner pager
 * and its indicator from the container, attaches an empty ImagePagerAdapter and refreshes both.
 * updateDeclare sets type to 2 and fetches advertisement entries, hiding the container when the
 * list is empty. It then passes their image URLs and a click handler to updateBanner, which
 * installs a fresh adapter, refreshes pager and indicator, and starts the banner. The type field
 * picks the layout each page inflates, and a page click is forwarded by position to the
 * OnImageClick set last.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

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
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.ArrayList;
import java.util.List;

public class NewBianminShopBannerUtils {

    @BindView(R.id.banner)
    BannerViewPager mBanner;
    @BindView(R.id.banner_indicator)
    BounceIndicator mBannerIndicator;
    private ImagePagerAdapter adapter;
    private Context context;
    View container;

    public NewBianminShopBannerUtils(View container) {
        // Binding must come first, because mBanner and mBannerIndicator are null until it runs.
        ButterKnife.bind(this, container);
        this.container = container;
        context = this.container.getContext();

        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);

        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }


    /**
     * Read by instantiateItem for every page, so it must be set before updateBanner builds the
     * pages.
     */
    public int type = 1;//1 banner轮播图  2 百姓声明

    /**
     * 更新百姓声明
     */
    public void updateDeclare(boolean isNotAutoVisiable) {
        type = 2;
        HttpUtils.getInstance().getCivilianService().newBianminBanner().http(new OnHttpListener<List<CivilianAdvertiseBean>>() {
            @Override
            public void onSuccess(HttpBean<List<CivilianAdvertiseBean>> response) {
                List<CivilianAdvertiseBean> data = response.getData();
                // An empty list hides the container, but updateBanner still runs with no pages.
                if (response.getData().size() == 0) {
                    container.setVisibility(View.GONE);
                }
                List<String> strings = new ArrayList<>();
                for (CivilianAdvertiseBean civilianAdvertiseBean : data) {
                    strings.add(civilianAdvertiseBean.getImageUrl());
                }
                // The page position indexes the same data list the URLs came from, so page 2
                // routes data.get(2); a failing route is printed and ignored.
                updateBanner(strings, position -> {
                    try {
                        CivilianAdvertiseBean civilianAdvertiseBean = data.get(position);
                        Router.route(context, civilianAdvertiseBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(HttpBean response) {
                T.show(context, "获取滚动图失败");
            }
        });
    }

    /**
     * 更新banner
     */
    public void updateBanner(List<String> strings, OnImageClick click) {
        try {
            // A new adapter on each call makes the pager drop old pages. The URLs are set after
            // setAdapter, so notifyDataSetChanged is what brings the new count in.
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(strings);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            // Pages read mOnImageClick only when clicked, so setting it after the pages exist
            // still reaches them.
            adapter.setOnImageClick(click);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ImagePagerAdapter extends PagerAdapter {

        private List<String> mImageUrls = new ArrayList<>();

        public void setServiceBeans(List<String> serviceBeans) {
            // Keeps the caller's list itself, so later changes to that list show up in getCount.
            this.mImageUrls = serviceBeans;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key, so an identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String imageUrl = mImageUrls.get(position);
            View view;
            // type 2 uses the declare item layout; any other value uses the plain banner layout.
            if (type == 2) {
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            } else {
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }
            SimpleDraweeView imageView = view.findViewById(R.id.img_banner);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // A null URL shows the bundled default banner image, center-cropped, instead of a
            // network image.
            if (imageUrl != null) {
                imageView.setImageURI(imageUrl);
            } else {
                imageView.setImageResource(R.mipmap.home_banner_default_topimg);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setOnClickListener((clickedView -> {
                if (mOnImageClick != null) {
                    mOnImageClick.onClick(position);
                }
            }));
            // The view must be added to the pager here, because destroyItem removes this same
            // object later.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private OnImageClick mOnImageClick;

        public void setOnImageClick(OnImageClick onImageClick) {
            mOnImageClick = onImageClick;
        }

        private int defaultImage;
    }

    /**
     * index is the position of the clicked page, which matches the position of its URL in the list
     * given to updateBanner.
     */
    public interface OnImageClick {
        void onClick(int index);
    }

}

/*
 * Drives a banner carousel inside a RelativeLayout root. The constructor binds the pager and
 * indicator with ButterKnife and wires them to an empty adapter. updateDeclare sets type to 2 and
 * fetches the banner list. It hides the root when the list is empty; otherwise it passes the image
 * URLs to updateBanner with a click handler that routes the tapped bean. The type field is shared
 * with the inner adapter and selects each page's layout, so it must be set before pages are
 * created.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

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

public class ZhengwuBannerUtils {
    @BindView(R.id.newhome_banner2)
    BannerViewPager mBanner;
    @BindView(R.id.newhome_banner_indicator2)
    BounceIndicator mBannerIndicator;
    private Context context;
    private ImagePagerAdapter adapter;
    RelativeLayout rootLayout;
    /**
     * Read by ImagePagerAdapter.instantiateItem: 2 selects the declare item layout, and any other
     * value uses the default layout.
     */
    public int type = 1;

    public ZhengwuBannerUtils(View view) {
        // Must run first, because the lines below use mBanner and mBannerIndicator.
        ButterKnife.bind(this, view);
        context = view.getContext();
        // The cast requires the passed view to be a RelativeLayout; any other type throws
        // ClassCastException.
        rootLayout = (RelativeLayout) view;
        adapter = new ImagePagerAdapter();

        // 构建轮播控件及指示器
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side of the current one alive instead of destroying them.
        mBanner.setOffscreenPageLimit(5);
        // Links the indicator to the pager, then sets the adapter, then updates both so they
        // reflect the adapter's empty count.
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }

    /**
     * 声明公告
     */
    public void updateDeclare() {
        // Set before the request so pages created from its result use the declare layout.
        type = 2;
        HttpUtils.getInstance().getGovApiServer().zhengwuBanner()
                .http(new OnHttpListener<List<NewHomeBannerBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<NewHomeBannerBean>> data) {
                        List<NewHomeBannerBean> data_banner = data.getData();
                        // A null or empty list hides the whole banner area instead of showing an
                        // empty pager.
                        if (data_banner == null || data_banner.size() == 0) {
                            rootLayout.setVisibility(View.GONE);
                        } else {
                            rootLayout.setVisibility(View.VISIBLE);
                            List<String> banImgList_declare = new ArrayList<>();
                            // URLs are added in list order, so page position N matches
                            // data_banner.get(N), which the click handler relies on.
                            for (NewHomeBannerBean it : data_banner) {
                                banImgList_declare.add(it.getImg());
                            }
                            updateBanner(banImgList_declare, position -> {
                                // Exceptions from the lookup or from routing are caught and
                                // printed, so a tap cannot crash the screen.
                                try {
                                    NewHomeBannerBean serviceBean = data_banner.get(position);
                                    Router.route(context, serviceBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            startBanner();
                        }
                    }

                    // On failure nothing changes, and the banner keeps its previous content and
                    // visibility.
                    @Override
                    public void onFailure(HttpBean<List<NewHomeBannerBean>> data) {
                    }
                });
    }

    /**
     * 开始/恢复滚动
     */
    public void startBanner() {
        if (mBanner != null) {
            mBanner.start();
        }
    }

    /**
     * 更新banner 显示，并设置点击回调
     */
    public void updateBanner(List<String> urls, OnImageClick onImageClick) {
        try {
            // Builds a fresh adapter on every call, re-links the indicator, sets the adapter,
            // fills in the data, then updates the pager and indicator so both match the new page
            // count.
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(urls);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();

            // The click callback is read only when a page is tapped, so setting it after the pages
            // are created still applies to them.
            adapter.setOnImageClick(onImageClick);
            mBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复滚动
     */
    public void restoreScroll() {
        // Unlike startBanner this has no null check, so it needs mBanner to be bound.
        mBanner.start();
    }

    class ImagePagerAdapter extends PagerAdapter {

        private OnImageClick mOnImageClick;
        /**
         * Starts as an empty list, so getCount returns 0 until setServiceBeans is called.
         */
        private List<String> mImageUrls = new ArrayList<>();
        private int defaultImage;

        public ImagePagerAdapter() {
        }

        public void setServiceBeans(List<String> serviceBeans) {
            // Stores the caller's list itself, so the page count follows later changes to that
            // list.
            mImageUrls = serviceBeans;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String imageUrl = mImageUrls.get(position);
            View inflate;
            // Checks the outer instance's type when each page is created, not when the adapter is
            // built.
            if(type == 2){
                inflate = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            }else {
                inflate = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }
            SimpleDraweeView draweeView = inflate.findViewById(R.id.img_banner);
            draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);// 让banner不变形。
            // A null URL shows the bundled default image with CENTER_CROP; otherwise the URL is
            // loaded and drawn with FIT_XY.
            if (imageUrl != null) {
                draweeView.setImageURI(imageUrl);
            } else {
                draweeView.setImageResource(R.mipmap.home_banner_default_topimg);
                draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The page's position is captured here and passed to the callback, which indexes the
            // caller's data with it.
            inflate.setOnClickListener(v -> {
                if (mOnImageClick != null) {
                    mOnImageClick.onClick(position);
                }
            });
            // The same view is added and returned, because isViewFromObject matches pages by
            // identity.
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void setOnImageClick(OnImageClick onImageClick) {
            mOnImageClick = onImageClick;
        }
    }

    /**
     * Receives the zero-based page index into the list last passed to updateBanner.
     */
    public interface OnImageClick {
        void onClick(int position);
    }
}

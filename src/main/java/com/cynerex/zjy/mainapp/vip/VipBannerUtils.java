/*
 * Drives an image banner inside a given layout. The constructor binds the pager and its indicator
 * from that view and attaches an empty adapter. updateDeclare then turns service beans into icon
 * URLs and click targets. updateBanner builds a fresh ImagePagerAdapter each time, fills it,
 * refreshes pager and indicator, and starts auto-scroll. Each page inflates an image item and
 * reports its position to the click callback, which looks the bean up in the same list to route to
 * its URL.
 */
package com.cynerex.zjy.mainapp.vip;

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
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.vip.bean.VipServiceBean;

import java.util.ArrayList;
import java.util.List;

public class VipBannerUtils {
    public VipBannerUtils(View v) {
        ButterKnife.bind(this, v);
        context = v.getContext();
        // The cast requires the passed view to be a RelativeLayout; any other view type throws
        // ClassCastException here.
        rl = (RelativeLayout) v ;
        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);//设置页面之间的间距
        mBanner.setOffscreenPageLimit(5);//至少要设置要滑动的页面
        // The indicator is hooked to the pager before the adapter is set; updateBanner repeats the
        // same order.
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();

    }

    @BindView(R.id.vip_banner)
    BannerViewPager mBanner;
    @BindView(R.id.vip_banner_indicator)
    BounceIndicator mBannerIndicator;
    RelativeLayout rl;
    private ImagePagerAdapter adapter;
    private Context context;

    /**
     * Banner positions map one to one to entries of data, so index 2 in the callback opens
     * data.get(2).getUrl(). A null icon becomes a null URL, which the adapter shows as the default
     * image. Routing exceptions are printed and dropped.
     */
    public void updateDeclare(List<VipServiceBean> data) {

        List<String> imageUrls=new ArrayList<>();
        for(VipServiceBean bean:data){
            imageUrls.add(bean.getIcon());
        }
        this.updateBanner(imageUrls,  index->{
            try {
                Router.codeJump(data.get(index).getUrl(),context);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    class ImagePagerAdapter extends PagerAdapter {

        /**
         * Starts empty, so getCount returns 0 until setServiceBeans runs; after that it is the
         * caller's list reference itself.
         */
        private List<String> mImageUrls = new ArrayList<>();
        private int defaultImage;

        public void setServiceBeans(List<String> beans) {
            mImageUrls = beans;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the inflated view that instantiateItem returns, so
            // identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String url =mImageUrls.get(position);
            View imageLayout = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            SimpleDraweeView imageView = imageLayout.findViewById(R.id.img_banner);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            if (url != null) {
                imageView.setImageURI(url);
            } else {
                imageView.setImageResource(R.mipmap.home_banner_default_topimg);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // position is captured per page. mOnImageClick is read at click time, so a click
            // before setOnImageClick does nothing.
            imageLayout.setOnClickListener(v -> {
                if (mOnImageClick != null) {
                    mOnImageClick.onClick(position);
                }
            });
            container.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * 自定义图片点击接口
         */
        private OnImageClick mOnImageClick;

        public void setOnImageClick(OnImageClick mOnImageClick) {
            this.mOnImageClick = mOnImageClick;
        }
    }

    //自定义图片点击接口
    public interface OnImageClick {
        void onClick(int index);
    }

    public void startBanner() {
        if (mBanner != null) {
            mBanner.start();
        }
    }

    /**
     * Replacing the adapter drops the old pages and callback. The list is set before
     * notifyDataSetChanged so the pager sees the new count. Any exception is printed and
     * swallowed, leaving the banner in whatever state it reached.
     */
    public void updateBanner(List<String> beans, OnImageClick onImageClick) {
        try {
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(beans);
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
     * 恢复自动轮播
     */
    public void restoreScroll() {
        mBanner.start();
    }
}

/*
 * Drives the auto-scrolling image banner at the top of the points mall. The constructor binds the
 * pager and indicator inside the given RelativeLayout and gives them an empty adapter.
 * updateDeclare fetches the banner list, shows or hides the banner and the ll_huodong block, then
 * passes the image addresses to updateBanner. A tap on a page is routed through Router.codeJump
 * using the link at the same index.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.ArrayList;
import java.util.List;

public class ScoreMainBannerUtils {
    /**
     * mBanner and mBannerIndicator are bound from the view passed to the constructor, so that view
     * must contain both ids.
     */
    @BindView(R.id.score_main_banner)
    BannerViewPager mBanner;
    @BindView(R.id.score_main_banner_indicator)
    BounceIndicator mBannerIndicator;
    public interface OnImageClick {
        void onClick(int position);
    }
    /**
     * Picks the page layout: 2 uses the declare item layout, and any other value uses the default
     * banner item; it is read each time a page is created.
     */
    public int type = 1;
    /**
     * 轮播头布
     */
    private ImagePagerAdapter adapter;
    private Context context;

    /**
     * The view is cast to RelativeLayout, so passing any other kind of view throws here.
     */
    public ScoreMainBannerUtils(View view, LinearLayout ll_huodong) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        rl = (RelativeLayout) view;
        adapter = new ImagePagerAdapter();
        this.ll_huodong = ll_huodong;
        mBanner.setPageMargin(0);
        // Keeps up to five pages on each side alive, so nearby banners are not rebuilt while the
        // user swipes.
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }

    RelativeLayout rl;

    LinearLayout ll_huodong;

    public void updateDeclare() {
        HttpUtils.getInstance().getSiteappApiServer().getScoreMainBanner()
                .http(new OnHttpListener<List<ScoreMainBannerBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<ScoreMainBannerBean>> listHttpBean) {
                        List<ScoreMainBannerBean> data = listHttpBean.getData();
                        // A null or empty list hides both the banner and ll_huodong, so no empty
                        // pager is shown.
                        if (data == null || data.size() == 0) {
                            rl.setVisibility(View.GONE);
                            ll_huodong.setVisibility(View.GONE);
                            return;
                        }
                        ll_huodong.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.VISIBLE);
                        List<String> urls = new ArrayList<>();
                        // Addresses are added in server order, so page index pos is also the index
                        // into data used by the click handler.
                        for (ScoreMainBannerBean d : data) {
                            urls.add(d.getImgUrl());
                        }
                        updateBanner(urls, (pos) -> {
                            // Errors from the jump, such as a bad link, are caught and printed so
                            // that a tap cannot crash the screen.
                            try {
                                Router.codeJump(data.get(pos).getLinkUrl(), context);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        startBanner();
                    }

                    @Override
                    public void onFailure(HttpBean listHttpBean) {

                    }
                });

    }

    /**
     * 启动轮播自动滚动
     */
    public void startBanner() {
        // Guards against a banner that is not bound; restoreScroll below has no such check.
        if (mBanner != null) {
            mBanner.start();
        }
    }

    /**
     * Each call builds a new adapter and reattaches the indicator, so the new list fully replaces
     * the old pages; any exception is printed and swallowed.
     */
    public void updateBanner(List<String> data, OnImageClick onImageClick) {
        try {
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            // The list is stored by reference, not copied, so changing it afterwards changes what
            // the pager reads.
            adapter.setServiceBeans(data);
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
        mBanner.start();
    }

    /**
     * Makes one page per image address, all in the same list, with click callbacks reporting the
     * page position.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private List<String> mImageUrls;// 图片地址
        private OnImageClick mOnImageClick;
        private int defaultImage;

        public ImagePagerAdapter() {
            mImageUrls = new ArrayList<>();
        }

        public void setServiceBeans(List<String> serviceBeans) {
            this.mImageUrls = serviceBeans;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String serviceBean = mImageUrls.get(position);
            View view;
            // type is read from the outer helper at creation time, so changing it only affects
            // pages built afterwards.
            if (type == 2)
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            else
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);

            SimpleDraweeView img = view.findViewById(R.id.img_banner);
            img.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // A null address shows the bundled default image, cropped to fill, instead of loading
            // from the network.
            if (serviceBean != null) {
                img.setImageURI(serviceBean);
            } else {
                img.setImageResource(R.mipmap.home_banner_default_topimg);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The position is captured when the page is built, so a tap reports the index this
            // page had when created.
            view.setOnClickListener(v -> {
                if (null != mOnImageClick)
                    mOnImageClick.onClick(position);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by their own View, which instantiateItem returns as the key.
            return view == object;
        }

        public void setOnImageClick(OnImageClick onImageClick) {
            mOnImageClick = onImageClick;
        }
    }

}

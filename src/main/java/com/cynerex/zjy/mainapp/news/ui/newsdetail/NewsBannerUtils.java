/*
 * Drives an auto-scrolling image banner inside a RelativeLayout area of the news detail screen.
 * The constructor binds the pager and its indicator through ButterKnife and installs an empty
 * adapter. updateDeclare sets type to 2 so pages use the declare layout, then fetches banner
 * entries for the stored id. When nothing comes back it hides the area; otherwise it passes the
 * image URLs to updateBanner, with a click handler that routes the tapped entry. updateBanner
 * rebuilds the adapter, re-attaches the indicator and starts scrolling; startBanner and
 * restoreScroll start it again. ImagePagerAdapter reads type from this outer object each time it
 * creates a page.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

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

// 新闻专区 轮播图
public class NewsBannerUtils {
    @BindView(R.id.news_detail_banner)
    BannerViewPager mBanner;
    @BindView(R.id.news_detail_banner_indicator)
    BounceIndicator mBannerIndicator;
    RelativeLayout rl;

    private ImagePagerAdapter adapter;

    /**
     * Read by ImagePagerAdapter when it creates a page: 2 selects the declare item layout, and any
     * other value selects the home banner item layout.
     */
    public int type = 1;

    public NewsBannerUtils(View v, String id) {
        ButterKnife.bind(this, v);
        this.id = id;
        context = v.getContext();
        // The passed view must itself be a RelativeLayout, since it is cast here and later shown
        // or hidden as the whole banner area.
        rl = (RelativeLayout) v;
        adapter = new ImagePagerAdapter();
        //指定广告页面之间的间隔
        mBanner.setPageMargin(0);
        //预加载多少个ViewPager
        mBanner.setOffscreenPageLimit(5);
        //这里才注册了Banner与Indicator
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }


    String id;

    // 宣传的 banner
    public void updateDeclare() {
        // Set before the request is made, so every page created from now on uses the declare
        // layout, whatever the response.
        type = 2;
        HttpUtils.getInstance().getGovApiServer().newsDetailBanner(id).http(new OnHttpListener<List<NewHomeBannerBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeBannerBean>> resultBean) {
                List<NewHomeBannerBean> data = resultBean.getData();
                // A null or empty list hides the whole banner area. Otherwise the URLs are
                // collected in the same order as data, so pager position n maps back to
                // data.get(n) in the click handler.
                if (data != null && data.size() != 0) {
                    rl.setVisibility(View.VISIBLE);
                    List<String> imgs = new ArrayList<>();
                    for (NewHomeBannerBean adBean : data) {
                        imgs.add(adBean.getImg());
                    }
                    updateBanner(imgs, (position) -> {
                        try {
                            NewHomeBannerBean bean = data.get(position);
                            // Any exception from the lookup or from routing is printed, and the
                            // tap has no further effect.
                            Router.route(context, bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    startBanner();
                } else {
                    rl.setVisibility(View.GONE);
                }
            }

            // A failed request leaves the banner area's visibility and pages as they were.
            @Override
            public void onFailure(HttpBean<List<NewHomeBannerBean>> resultBean) {
            }
        });
    }

    private Context context;

    public void startBanner() {
        if (null != mBanner) {
            mBanner.start();
        }
    }


    public void updateBanner(List<String> list, OnImageClick onImageClick) {
        try {
            // A new adapter is made on each call, and the indicator is attached to the pager again
            // before the adapter is set.
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            // The list is stored by reference, not copied.
            adapter.setServiceBeans(list);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            // Setting the listener after the pages may already exist still works, because each
            // page's handler reads mOnImageClick only when it is tapped.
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
        private List<String> mImageUrls;

        public ImagePagerAdapter() {
            mImageUrls = new ArrayList<>();
        }

        private int defaultImage;

        public void setServiceBeans(List<String> imageUrls) {
            this.mImageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view as the page key, so a view belongs to a
            // page only if it is that same object.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String imageUrl = mImageUrls.get(position);
            View inflate;
            if (type == 2) {
                inflate = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            } else {
                inflate = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }
            SimpleDraweeView imageView = inflate.findViewById(R.id.img_banner);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // A null URL falls back to the bundled default banner image, center-cropped.
            if (imageUrl != null) {
                imageView.setImageURI(imageUrl);
            } else {
                imageView.setImageResource(R.mipmap.home_banner_default_topimg);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            //添加条目点击事件
            inflate.setOnClickListener(v -> {
                if (null != mOnImageClick) {
                    mOnImageClick.onClick(position);
                }
            });
            //显示该条目
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the view added in instantiateItem, so removing it undoes that add.
            container.removeView((View) object);
        }

        private OnImageClick mOnImageClick;

        public void setOnImageClick(OnImageClick onImageClick) {
            mOnImageClick = onImageClick;
        }

    }

    /**
     * Receives the zero-based pager position of the tapped page.
     */
    public interface OnImageClick {
        void onClick(int pos);
    }


}

package com.cynerex.zjy.mainapp.view.search;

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

public class MutiSearchBannerUtils {
    @BindView(R.id.muti_search_banner)
    BannerViewPager mBanner;
    @BindView(R.id.muti_search_banner_indicator)
    BounceIndicator mBannerIndicator;
    private ImagePagerAdapter adapter;
    private Context context;//上下文
    /**
     * Only updateDeclare changes this from 1. The adapter reads it when each page is inflated, so
     * pages that already exist keep the layout they were built with.
     */
    public int type = 1;//1顶部的轮播图 2是声明部分
    LinearLayout parent_view;//父容器
    RelativeLayout rl;//轮播图容器
    /**
     * The view must be a RelativeLayout, or the cast below throws, and it must contain both banner
     * IDs, or bind throws.
     */
    public MutiSearchBannerUtils(View view, LinearLayout parent_view) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        this.parent_view = parent_view;
        rl = (RelativeLayout) view;
        adapter = new ImagePagerAdapter();
        mBanner.setPageMargin(0);
        // ViewPager keeps up to five pages on each side of the current one alive instead of
        // destroying them.
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();
    }
    public void updateDeclare(){
        type = 2;
        // The response arrives asynchronously. On failure nothing is changed, so visibility stays
        // as it was.
        HttpUtils.getInstance().getGovApiServer().mutiSearchBanner().http(new OnHttpListener<List<NewHomeBannerBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeBannerBean>> data) {
                List<NewHomeBannerBean> datas = data.getData();
                // Both a null list and an empty list go to the else branch.
                if(datas != null && datas.size() != 0){
                    parent_view.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.VISIBLE);
                    List<String> url_str = new ArrayList<>();
                    for(NewHomeBannerBean de:datas){
                        // URL i comes from entry i, so a clicked position indexes the same entry
                        // in datas. A null image gives a null URL, which the adapter shows as the
                        // default picture.
                        url_str.add(de.getImg());
                    }
                    updateBanner(url_str,(position)->{
                        // An exception from the index lookup or from routing is printed instead of
                        // propagating out of the click.
                        try{
                            NewHomeBannerBean bannerBean = datas.get(position);
                            Router.route(context,bannerBean);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    });
                    startBanner();
                }else{//列表中没有数据
                    // With no entries the banner is hidden. The parent stays visible only when the
                    // static flag MutiSearchActivity.isGetTjData is true.
                    rl.setVisibility(View.GONE);
                    if(!MutiSearchActivity.isGetTjData){
                        parent_view.setVisibility(View.GONE);
                    }else{
                        parent_view.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(HttpBean<List<NewHomeBannerBean>> data) {

            }
        });
    }

    /**
     * 启动BannerViewPager
     */
    public void startBanner() {
        if (mBanner != null) {
            mBanner.start();
        }
    }
    /**
     * A new adapter is built instead of reusing the old one, so the pager rebuilds every page and
     * the current type applies to all of them. The list is set before notifyDataSetChanged so
     * getCount reports the new size. The click listener is read at click time, so setting it after
     * the adapter is attached still takes effect. Exceptions are printed, not thrown.
     */
    public void updateBanner(List<String> datas, OnImageClick onImageClick){
        try{
            adapter = new ImagePagerAdapter();
            mBannerIndicator.setViewPager(mBanner);
            mBanner.setAdapter(adapter);
            adapter.setServiceBeans(datas);
            adapter.notifyDataSetChanged();
            mBanner.update();
            mBannerIndicator.update();
            adapter.setOnImageClick(onImageClick);
            mBanner.start();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 恢复自动滚动
     */
    public void restoreScroll() {
        mBanner.start();
    }

    class ImagePagerAdapter extends PagerAdapter {

        /**
         * The list starts empty so getCount returns 0 before data arrives. Passing null to
         * setServiceBeans would make getCount throw.
         */
        private List<String> mImageUrls = new ArrayList<>();
        private int defaultImage;
        private OnImageClick mOnImageClick;

        public void setServiceBeans(List<String> serviceBeans) {
            // Keeps the caller's list reference, so later changes to that list appear here.
            this.mImageUrls = serviceBeans;
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the inflated view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // position is captured by the click lambda below and passed unchanged to OnImageClick.
            String imageUrl = mImageUrls.get(position);
            View view;
            // Both layouts must contain img_banner, or the lookup below returns null and the next
            // call throws.
            if(type == 2){//声明部分轮播图条目布局
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
            }else{//普通单纯图片
                view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            }
            SimpleDraweeView image = view.findViewById(R.id.img_banner);
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // A null URL shows the bundled default image with CENTER_CROP instead of loading
            // anything.
            if (imageUrl != null) {
                image.setImageURI(imageUrl);
            } else {
                image.setImageResource(R.mipmap.home_banner_default_topimg);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setOnClickListener(v -> {
                if(mOnImageClick!=null)
                    mOnImageClick.onClick(position);
            });
            // The same view is added to the container and returned as the key, so destroyItem can
            // remove it by casting the key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setOnImageClick(OnImageClick mOnImageClick) {
            this.mOnImageClick = mOnImageClick;
        }
    }

    public interface OnImageClick {
        void onClick(int position);
    }
}

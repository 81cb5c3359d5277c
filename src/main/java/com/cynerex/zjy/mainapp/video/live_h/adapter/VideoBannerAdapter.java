/*
 * Pages a list of banner adverts, one inflated image view per page, with a tap handler bound to
 * that page's banner. Each tap sends a click report for the banner id and, when the banner has a
 * link, opens it in the web screen. Pages are their own keys, added to the container in
 * instantiateItem and removed in destroyItem.
 */
package com.cynerex.zjy.mainapp.video.live_h.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adverts under a live player. A tap reports the click (video/stat_banner) and opens the
 * advert's link in the web screen; an advert without a link only reports.
 */
public class VideoBannerAdapter extends PagerAdapter {
    private BaseActivity activity;
    private List<HomeVideoBean.BannerBean> banners;

    public VideoBannerAdapter(BaseActivity activity, List<HomeVideoBean.BannerBean> banners) {
        this.activity = activity;
        // A null list becomes an empty one, so getCount returns 0 and no page is built.
        this.banners = banners == null ? new ArrayList<>() : banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view is attached by the addView call below.
        View view = View.inflate(container.getContext(), R.layout.item_video_banner, null);
        HomeVideoBean.BannerBean banner = banners.get(position);
        SimpleDraweeView iv = view.findViewById(R.id.img_banner);
        iv.setImageURI(banner.getImage());
        // Each page's lambda captures its own banner, so recycled positions never mix up ids or
        // links.
        view.setOnClickListener(v -> {
            // Both outcomes are ignored; the link opens whether or not the report succeeds.
            HttpUtils.getInstance().getVideoApiServer().sendClick(banner.getId()).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean bean) {
                }

                @Override
                public void onFailure(HttpBean bean) {
                }
            });
            // A null or empty link ends the tap after the report.
            if (!TextUtils.isEmpty(banner.getLink())) {
                // A missing title becomes an empty string for the web screen.
                WebViewUtils.open(banner.getTitle() == null ? "" : banner.getTitle(), banner.getLink(), activity, "");
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key from instantiateItem is the view, so it is removed directly.
        container.removeView((View) object);
    }
}

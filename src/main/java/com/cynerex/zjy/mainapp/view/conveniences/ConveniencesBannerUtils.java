/*
 * Loads the convenience adverts and shows their images in the inherited banner. Each request's
 * callback builds the image URL list in server order and passes a click handler to updateBanner.
 * That handler maps the tapped index back to the same response list and routes that advert.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.view.View;

import com.cynerex.bean.CivilianAdvertiseBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.zjy.mainapp.bianmin.main.BianMinHomeBannerUtils;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of the v1 convenience home (adsense/list). A tap routes the ad (Router.route).
 */
public class ConveniencesBannerUtils extends BianMinHomeBannerUtils {
    /**
     * Kept so the click handler can get a Context for routing when the banner is tapped.
     */
    private final View view;

    public ConveniencesBannerUtils(View view) {
        super(view);
        this.view = view;
    }

    public void updateBanner(boolean isCache) {
        // isCache is passed straight to the advert list call. Each call starts a new request and
        // installs a new click handler when it succeeds.
        HttpUtils.getInstance().getCivilianService().advertiseList(isCache).http(new OnHttpListener<List<CivilianAdvertiseBean>>() {
            @Override
            public void onSuccess(HttpBean<List<CivilianAdvertiseBean>> bean) {
                List<CivilianAdvertiseBean> data = bean.getData();
                // A null payload leaves the banner showing whatever it had before.
                if (data == null) return;
                List<String> urls = new ArrayList<>();
                for (CivilianAdvertiseBean ad : data) {
                    urls.add(ad.getImageUrl());
                }
                updateBanner(urls, position -> {
                    // Ignores an index outside the response list, so a stray position never
                    // throws.
                    if (position < 0 || position >= data.size()) return;
                    CivilianAdvertiseBean ad = data.get(position);
                    Router.route(view.getContext(), ad);
                });
            }

            @Override
            public void onFailure(HttpBean<List<CivilianAdvertiseBean>> bean) {
                // A failed request is only logged; the banner keeps its previous images.
                L.i("便民广告接口数据错误:" + bean.getMsg());
            }
        });
    }
}

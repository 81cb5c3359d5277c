/*
 * Lazily created shared instance that fetches an advert for a stored type and id and shows it in
 * an AdvertisePopWindow. The popup appears only when the response has data with gid 0 and the
 * activity is not finishing. setParameter has to run first; while any of its three values is null,
 * showAdvertise returns without a request. Failed requests do nothing.
 */
package com.cynerex.jyrmtwebview.advertise;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;

public class AdvertiseUtils {
    Context context;
    String type;
    String id;
    /**
     * Static, so the last context passed to setParameter stays referenced until it is replaced.
     */
    static AdvertiseUtils advertiseUtils;

    private AdvertiseUtils() {
    }

    public static AdvertiseUtils getInstance() {
        if (advertiseUtils == null) {
            advertiseUtils = new AdvertiseUtils();
        }
        return advertiseUtils;
    }

    public void setParameter(Context context, String type, String id) {
        this.context = context;
        this.type = type;
        this.id = id;
    }

    public void showAdvertise(final View v) {
        if (context == null || type == null || id == null) {
            return;
        }
        HttpUtils.getInstance().getShequnApiServer().showAdtervise(type, id).http(new OnHttpListener<AdvertiseBean>() {
            @Override
            public void onSuccess(HttpBean<AdvertiseBean> httpBean) {
                if (httpBean != null) {
                    AdvertiseBean data = httpBean.getData();
                    // Only a gid of 0 leads to a popup; any other value, or missing data, shows
                    // nothing.
                    if (data != null && data.getGid() == 0) {
                        // context is cast to Activity, so it must be one; no popup is attached to
                        // an activity that is already finishing.
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        showPop(v, data);
                    }
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });
    }

    private void showPop(View view, AdvertiseBean data) {
        new AdvertisePopWindow(context, data).showAtCenter(view);
    }
}

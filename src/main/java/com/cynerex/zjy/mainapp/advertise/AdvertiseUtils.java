/*
 * Keeps one shared helper that stores a context, a type and an id. It then asks the server to show
 * an advertisement for that type and id, and shows the server's message as a toast on success or
 * failure. setParameter must run before showAdvertise, which does nothing while any of the three
 * values is null.
 */
package com.cynerex.zjy.mainapp.advertise;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;

public class AdvertiseUtils {
    static AdvertiseUtils advertiseUtils;

    private AdvertiseUtils() {

    }

    public static AdvertiseUtils getInstance() {
        // The instance is created on the first call and reused by every later call, so values set
        // by one caller are seen by the next.
        if (advertiseUtils == null)
            advertiseUtils = new AdvertiseUtils();
        return advertiseUtils;
    }

    Context context;
    String type;
    String id;

    /**
     * The values stay on the shared instance, so the application context of this context is held
     * until the next call replaces it.
     */
    public void setParameter(Context context, String type, String id) {
        this.context = context == null ? null : context.getApplicationContext();
        this.type = type;
        this.id = id;
    }

    public void showAdvertise() {
        if (context == null || type == null || id == null)
            return;
        HttpUtils.getInstance().getShequnApiServer().showAdtervise(type, id).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean o) {
                String msg = o.getMsg();
                T.show(context, msg);
            }

            @Override
            public void onFailure(HttpBean o) {
                T.show(context, o.getMsg());
            }
        });
    }
}

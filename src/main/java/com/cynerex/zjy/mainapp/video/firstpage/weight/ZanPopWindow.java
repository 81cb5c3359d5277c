/*
 * A popup with two actions for one video id: like and collect. Each tap sends a request through
 * HttpUtils' video API. On success it shows a string-resource toast; on failure it shows the
 * message from the response. The popup is dismissed in both cases. showAtBottom anchors the window
 * below a given view and slides the content up into place over 200 ms.
 */
package com.cynerex.zjy.mainapp.video.firstpage.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;

public class ZanPopWindow extends PopupWindow {
    private Context context;
    private View popupView;
    private TranslateAnimation animation;
    String videoid;

    /**
     * videoid is sent unchanged with both the like and the collect request.
     */
    public ZanPopWindow(Context mContext,String videoid) {
        super(mContext);
        this.context = mContext;
        this.videoid = videoid;
        initalize();
    }

    private void initalize() {
        // The view is inflated with no parent, so its root layout params are not resolved against
        // any container.
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_zan, null);
        TextView zan =popupView.findViewById(R.id.tv_pop_zan);
        TextView collect =popupView.findViewById(R.id.tv_pop_collect);
        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup stays open until the request finishes. Both success and failure end by
                // dismissing it.
                HttpUtils.getInstance().getVideoApiServer().doZan(videoid).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        T.show(context,context.getString(R.string.send_zan_success));
                        dismiss();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(context,httpBean.getMsg());
                        dismiss();
                    }
                });
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the like action, but it calls collectVideo and shows the collect
                // success string.
                HttpUtils.getInstance().getVideoApiServer().collectVideo(videoid).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        T.show(context,context.getString(R.string.send_collect_success));
                        dismiss();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(context,httpBean.getMsg());
                        dismiss();
                    }
                });
            }
        });
        setContentView(popupView);
        initWindow();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside touchable means touches outside the popup dismiss it. The
        // background drawable set below is fully transparent (0x0).
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x0));
    }
    /**
     * 底部弹出
     *
     * @param parent
     */
    public void showAtBottom(View parent) {
        // 设置动画
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        // The animation starts one parent-height below and ends at rest. The accelerate
        // interpolator makes the motion speed up toward the end.
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        // showAsDropDown places the window below parent. The slide animates only the content view
        // inside the window, not the window itself.
        showAsDropDown(parent);
        popupView.startAnimation(animation);
    }
}

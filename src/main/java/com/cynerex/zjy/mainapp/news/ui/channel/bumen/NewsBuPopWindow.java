/*
 * Shows a full-width popup pinned to the bottom of the screen, holding a three-column grid of
 * entries built once in the constructor. A tap on an entry forwards its index to the caller's
 * listener and then dismisses the popup. Construction dims the host window straight away, and the
 * dismiss listener restores full opacity, so each popup's lifetime brackets one dim and one
 * restore. The context is cast to Activity in several places, so it must be an Activity.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.bumen;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;

import java.util.List;

public class NewsBuPopWindow extends PopupWindow {

    private Context context;
    private View popupView;
    private TranslateAnimation animation;
    RecyclerView rv;
     NewsBuItemAdapter adapter;
    List<NewsBuBean> data;
    ClickListener listener;

    public interface ClickListener {

        void getItem(int index);
    }

    public NewsBuPopWindow(@NonNull Context context, List<NewsBuBean> data, ClickListener listener) {
        super(context);
        this.context = context;
        this.data = data;
        this.listener=listener;
        // The grid, the content view and the window settings are all in place before the
        // constructor returns, so showAtTop can be called right after construction.
        initalize();
    }

    private void initalize() {

        popupView = LayoutInflater.from(context).inflate(R.layout.pop_news_bu, null);
        rv = popupView.findViewById(R.id.rv_pop_news_bu);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new NewsBuItemAdapter(context, data, new NewsBuItemAdapter.ClickListener() {
            @Override
            public void getItem(int index) {
                // The caller's listener runs before dismiss, so its header and list updates happen
                // while the popup is still showing; dismiss then fires the listener that restores
                // the window alpha.
                listener.getItem(index);
                dismiss();
            }
        });
        rv.setAdapter(adapter);
        setContentView(popupView);
        backgroundAlpha((Activity) context, 0.8f);
        initWindow();
    }


    /**
     * Sets the alpha of the whole activity window, from 0.0 for transparent to 1.0 for opaque, and
     * adds the dim-behind flag. It is called with 0.8 when the popup is built and with 1 when it
     * is dismissed.
     */
    public void backgroundAlpha(Activity context, float bgAlpha)
    {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        // The width is the full screen width in pixels, and the height wraps the grid, so the
        // popup spans the screen edge to edge.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置界面大小
        setWidth(width);
        setHeight(height);

        //设置可获取焦点
        setFocusable(true);
        //给窗口设置背景
        setBackgroundDrawable(new ColorDrawable(0));
        //点击外部区域消失
        setOutsideTouchable(true);

        //消失时恢复成透明色
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity)context,1f);

            }
        });
        update();
    }


    //Windows控件作为参考
    public void showAtTop(View view) {
        // The Y offset goes from 1 to 0 relative to the parent, so the content starts one
        // parent-height below its place and slides up into it over 300 ms, speeding up as it goes.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(300);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
        // view; view only supplies that window, so its own position does not move the popup.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);
    }

    //设置添加屏幕的背景透明度
    private void darkenBackground(Float bgcolor) {
        Activity mContext=(Activity)context;
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        //设置背景色的透明度
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

}

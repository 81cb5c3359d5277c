/*
 * Shows a full-width popup list of days at the bottom of a given view and reports the tapped day
 * back to the caller. The constructor inflates the list layout, binds the supplied day beans
 * through NewsDateAdapter and configures the window. showAtTop is the call that actually displays
 * it, with a slide-up animation. A tap passes the bean's day string to the SelectListener and
 * dismisses the popup, and dismissal resets the host activity window's alpha to 1.0.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cynerex.zjy.R;

import java.util.List;

public class NewsDatePopWindow extends PopupWindow {

    private Context context;

    NewsDateAdapter adapter;

    private TranslateAnimation animation;

    private View popupView;

    ListView rv;

    SelectListener listener;

    List<NewsXinwenDateBean> data;

    /**
     * The context must be an Activity, because the dismiss listener casts it to one to reset the
     * window alpha.
     */
    public NewsDatePopWindow(Context context, SelectListener listener, List<NewsXinwenDateBean> data) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.data=data;
        initalize();
    }

    private void initalize() {
        this.popupView = LayoutInflater.from(context).inflate(R.layout.pop_news_date, null);
        rv = (ListView) popupView.findViewById(R.id.rv_pop_news_date);

        adapter = new NewsDateAdapter(context, data);
        rv.setAdapter(adapter);

        // The position indexes the same list given to the adapter, so the reported day is the
        // tapped row. The callback runs before dismiss, so the caller has updated by the time the
        // window closes.
        rv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.getSelect(data.get(position).getDaystr());
                dismiss();
            }
        });
        setContentView(popupView);
        initWindow();
    }

    /**
     * Sets the activity window's alpha (0.0 to 1.0) and adds FLAG_DIM_BEHIND; the dismiss listener
     * calls it with 1.0.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    private void initWindow() {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 设置宽度
        int width = dm.widthPixels * 1;
        // The popup spans the whole screen width, so on a 1080-pixel-wide screen it is 1080 pixels
        // wide.
        setWidth(width);
        // 设置高度
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // 设置可以获取焦点
        setFocusable(true);
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(0x10000000));
        // 设置弹窗外可点击
        setOutsideTouchable(true);
        // 监听弹窗消失事件
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1.0f);
            }
        });
        update();
    }

    /**
     * The content starts one parent height below its final place and slides up to zero offset over
     * 300 ms, accelerating. The window is placed at the bottom of the parent's window with no
     * offset.
     */
    public void showAtTop(View parent) {
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(300);
        int[] arr = new int[2];
        parent.getLocationOnScreen(arr);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);
    }

    public interface SelectListener {
        void getSelect(String daystr);
    }

}

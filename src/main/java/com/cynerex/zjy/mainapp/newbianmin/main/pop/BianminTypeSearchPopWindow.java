/*
 * Shows a drop-down under an anchor view with three options and reports the tapped one as 1, 2 or
 * 3 through SelectListener. The constructor stores select and the listener and then builds the
 * content at once. The option whose number equals select is highlighted; any other value
 * highlights none. Each option calls the listener and then dismisses the window. showAtBottom
 * anchors the window below the view and slides the content down into place.
 */
package com.cynerex.zjy.mainapp.newbianmin.main.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.zjy.R;

public class BianminTypeSearchPopWindow extends PopupWindow {
    private Context context;
    private TranslateAnimation animation;
    private View popupView;
    SelectListener listener;
    /**
     * Read only while the content is built, so changing it afterwards has no visible effect.
     */
    int select;


    public BianminTypeSearchPopWindow(Context context, int select, SelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.select = select;

        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_bianmin_search_type, null);

        TextView tv_zan = popupView.findViewById(R.id.tv_pop_zan);
        TextView tv_collect = popupView.findViewById(R.id.tv_pop_collect);
        TextView tv_3 = popupView.findViewById(R.id.tv_pop_3);

        // Only the first two labels are set in code; tv_3 keeps whatever text its layout gives it.
        tv_zan.setText("销量最高");
        tv_collect.setText("距离最近");

        if (select == 1) {
            tv_zan.setTextColor(Color.parseColor("#F36C57"));
        } else if (select == 2) {
            tv_collect.setTextColor(Color.parseColor("#F36C57"));
        } else if (select == 3) {
            tv_3.setTextColor(Color.parseColor("#F36C57"));
        }

        tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null. It is told the choice before the window is dismissed.
                listener.getSelect(1);
                dismiss();
            }
        });

        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getSelect(2);
                dismiss();
            }
        });

        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getSelect(3);
                dismiss();
            }
        });


        setContentView(popupView);
        initWindow();
    }

    private void initWindow() {
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Focusable and outside-touchable together let a tap outside the window close it.
        this.setOutsideTouchable(true);
        this.update();
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
    }


    public void showAtBottom(View view) {
        // Starts one full height of the content above its resting place on the Y axis and moves to
        // 0, with X fixed, so the content slides down.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // Runs for 200 ms, speeding up towards the end.
        animation.setDuration(200);
        showAsDropDown(view);
        // Started after showAsDropDown, so the content view is already attached when it animates.
        popupView.startAnimation(animation);
    }


    /**
     * 选择框监听
     */
    public interface SelectListener {
        /**
         * Receives 1, 2 or 3 for the option tapped.
         */
        void getSelect(int i);
    }
}

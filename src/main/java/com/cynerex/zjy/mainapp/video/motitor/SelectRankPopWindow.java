/*
 * Shows a popup with two sort choices for LiveMonitorFragment. The current choice is highlighted
 * in red and relabelled. Tapping the first option calls fragment.reFresh(true), tapping the second
 * calls fragment.reFresh(false), and either tap dismisses the popup. showAtBottom drops the popup
 * below an anchor view and slides its content up into place.
 */
package com.cynerex.zjy.mainapp.video.motitor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerex.zjy.R;

public class SelectRankPopWindow extends PopupWindow {
    private Context context;
    private TranslateAnimation animation;
    private View popupView;
    LiveMonitorFragment fragment;
    /**
     * True marks the first option (comment order) as the current choice; false marks the second
     * (popularity).
     */
    boolean isnum;

    public SelectRankPopWindow(LiveMonitorFragment fragment,boolean isnum) {
        super(fragment.getContext());
        this.context= fragment.getActivity();
        this.fragment=fragment;
        this.isnum=isnum;
        initalize();
    }

    private void initalize() {
        // With a null parent, the root layout params are not applied; the window size comes from
        // initWindow's WRAP_CONTENT.
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_select_rank, null);
        TextView tv1=(TextView)popupView.findViewById(R.id.tv_pop_select_rank1);
        TextView tv2=(TextView)popupView.findViewById(R.id.tv_pop_select_rank2);
        // Only the current option is recoloured and relabelled, and the other keeps its text from
        // the layout.
        if (isnum) {
            tv1.setTextColor(Color.parseColor("#FF0000"));
            tv1.setText("·按评论排序 ");
        }else{
            tv2.setTextColor(Color.parseColor("#FF0000"));
            tv2.setText("·按热度排序 ");
        }
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment reloads from page 1 before the popup closes.
                fragment.reFresh(true);
                dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.reFresh(false);
                dismiss();
            }
        });
        setContentView(popupView);
        initWindow();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus plus outside touch lets a tap outside the popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A transparent drawable (color 0) gives the window a background with no visible fill.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showAtBottom(View anchor) {
        // X stays fixed, while Y starts one parent height below and moves to 0, so the content
        // slides up into place.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f
        );
        animation.setInterpolator(new AccelerateInterpolator());
        // The slide lasts 200 ms and speeds up as it goes.
        animation.setDuration(200);
        showAsDropDown(anchor);
        // The animation starts after showAsDropDown, once the content view is attached to the
        // window.
        popupView.startAnimation(animation);
    }

}

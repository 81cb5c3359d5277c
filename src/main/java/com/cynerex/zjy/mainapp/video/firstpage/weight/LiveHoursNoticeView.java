/*
 * Shows HomeVideoBean titles one at a time, sliding each new title up into place. It uses its own
 * LiveHoursFlipperAdapter and flips every 6 seconds. Text size and color can come from NoticeView
 * XML attributes and are passed to the adapter when it is created. setData stops flipping, swaps
 * the data, and restarts flipping only when there is more than one item.
 */
package com.cynerex.zjy.mainapp.video.firstpage.weight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.AdapterViewFlipper;

import com.cynerex.jyrmtlibrary.utils.DensityUtils;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class LiveHoursNoticeView extends AdapterViewFlipper {

    /**
     * Time between flips is 6000 ms, and each slide animation lasts 500 ms.
     */
    private static final int FLIP_INTERVAL = 6000;
    private static final int DEFAULT_ANIM_DURATION = 500;
    private LiveHoursFlipperAdapter mAdapter;
    private int textSize = -1;
    private int textColor = -1;

    public LiveHoursNoticeView(Context context) {
        super(context);
        initView();
    }

    public LiveHoursNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NoticeView);
        // Styleable index 1 is the size in px, and index 0 is the color. An absent attribute keeps
        // -1. Both constructors run initView, so setData always has an adapter.
        textSize = array.getDimensionPixelSize(1, textSize);
        textColor = array.getColor(0, textColor);

        array.recycle();
        initView();
    }

    private void initView() {
        setFlipInterval(FLIP_INTERVAL);
        // The animations move each view by 40 dp, converted to pixels: in from below and out
        // above.
        int offset = DensityUtils.dpToPixel(getContext(), 40);
        //设置进入动画
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(null, "translationY", offset, 0);
        inAnim.setDuration(DEFAULT_ANIM_DURATION);
        setInAnimation(inAnim);
        //设置离开动画
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(null, "translationY", 0, -offset);
        outAnim.setDuration(DEFAULT_ANIM_DURATION);
        setOutAnimation(outAnim);

        // textSize and textColor have already been read from the attributes at this point, so
        // non-default values reach the adapter.
        mAdapter = new LiveHoursFlipperAdapter();
        if(textSize != -1) {
            mAdapter.setTextSize(textSize);
        }
        if(textColor != -1) {
            mAdapter.setTextColor(textColor);
        }

        setAdapter(mAdapter);

    }


    public void setData(List<HomeVideoBean> list) {
        // Flipping stops first so it cannot keep running over the old or an empty list. A single
        // item stays still, and an empty list leaves the flipper stopped.
        stopFlipping();
        mAdapter.setData(list);
        if (!ListUtils.isEmpty(list)) {
            if (list.size() == 1) {
                stopFlipping();
            } else {
                startFlipping();
            }
        }

    }


}

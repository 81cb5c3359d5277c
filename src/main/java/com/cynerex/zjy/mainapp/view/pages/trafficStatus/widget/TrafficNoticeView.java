/*
 * A vertical flipper that cycles through notice strings every few seconds, sliding each new row up
 * from below while the old row leaves upward. Styled text size and color are read from the XML
 * attributes in the constructor before initView builds the adapter, so they can be passed on to
 * it. setData swaps in the list and only flips when there is more than one item.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.AdapterViewFlipper;

import com.cynerex.jyrmtlibrary.utils.DensityUtils;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.zjy.R;

import java.util.List;

public class TrafficNoticeView extends AdapterViewFlipper {

    /**
     * 默认动画时间
     */
    private static final int DEFAULT_ANIM_DURATION = 500;
    /**
     * Time in milliseconds each item stays shown.
     */
    private static final int FLIP_INTERVAL = 6000;

    private TrafficFlipperAdapter mAdapter;

    private int textSize = -1;
    private int textColor = -1;

    /**
     * This constructor reads no attributes, so both overrides stay -1 and the adapter keeps the
     * layout defaults.
     */
    public TrafficNoticeView(Context context) {
        super(context);
        initView();
    }

    public TrafficNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticeView);
        // Index 1 of the NoticeView styleable holds the text size and index 0 the text color, and
        // each falls back to -1 when it is missing.
        textSize = typedArray.getDimensionPixelSize(1, textSize);
        textColor = typedArray.getColor(0, textColor);
        typedArray.recycle();

        initView();
    }


    private void initView() {
        //初始化相关属性
        setFlipInterval(FLIP_INTERVAL);
        int offset = DensityUtils.dpToPixel(getContext(), 40);


        // The target is null here because the flipper sets each animator's target to the child it
        // shows. The new child moves from offset pixels below up to its place.
        ObjectAnimator animIn = ObjectAnimator.ofFloat(null, "translationY", offset, 0.0f);
        animIn.setDuration(DEFAULT_ANIM_DURATION);
        setInAnimation(animIn);

        // The outgoing child moves from its place to offset pixels above, matching the incoming
        // motion.
        ObjectAnimator animOut = ObjectAnimator.ofFloat(null, "translationY", 0.0f, -offset);
        animOut.setDuration(DEFAULT_ANIM_DURATION);
        setOutAnimation(animOut);


        //适配器
        mAdapter = new TrafficFlipperAdapter();
        if (textSize != -1) {
            mAdapter.setTextSize(textSize);
        }
        if (textColor != -1) {
            mAdapter.setTextColor(textColor);
        }
        setAdapter(mAdapter);
    }

    /**
     * 设置滚动数据
     */
    public void setData(List<String> list) {
        // Flipping stops before the data is replaced, so no flip runs over the old rows during the
        // swap.
        stopFlipping();
        mAdapter.setData(list);
        // An empty or null list still reaches the adapter, but flipping stays stopped.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        if (list.size() == 1) {
            // With one item there is nothing to flip to, so the view stays still.
            stopFlipping();
        } else {
            startFlipping();
        }
    }





}

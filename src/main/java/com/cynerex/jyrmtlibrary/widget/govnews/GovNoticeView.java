/*
 * A vertical notice ticker: an adapter flipper that shows one GovNotice at a time and slides the
 * next one up from below every FLIP_INTERVAL milliseconds. Text size and color come from
 * NoticeView XML attributes and are passed to its own adapter once, during construction. setData
 * swaps the list and decides whether flipping runs.
 */
package com.cynerex.jyrmtlibrary.widget.govnews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.AdapterViewFlipper;

import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.utils.DensityUtils;
import com.cynerex.jyrmtlibrary.utils.ListUtils;

import java.util.List;

public class GovNoticeView extends AdapterViewFlipper {
    private static final int FLIP_INTERVAL = 6000;
    private static final int DEFAULT_ANIM_DURATION = 500;

    private GovFlipperAdapter mAdapter;
    private int textSize = -1;
    private int textColor = -1;

    public GovNoticeView(Context context) {
        super(context);
        initView();
    }

    public GovNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticeView);
        // The size is read as whole pixels. When the attribute is absent -1 stays, and initView
        // treats that as unset.
        textSize = typedArray.getDimensionPixelSize(R.styleable.NoticeView_textSize, textSize);
        textColor = typedArray.getColor(R.styleable.NoticeView_textColor, textColor);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        setFlipInterval(FLIP_INTERVAL);

        // This is 40 dp in pixels. The incoming item starts this far below its place, and the
        // outgoing item ends this far above.
        final int offset = DensityUtils.dpToPixel(getContext(), 40);
        // 设置进入动画
        ObjectAnimator mInAnimation = ObjectAnimator.ofFloat(null, "translationY", offset, 0);
        mInAnimation.setDuration(DEFAULT_ANIM_DURATION);
        // The animator's target is left null because the flipper sets it to each child it
        // animates.
        setInAnimation(mInAnimation);

        // 设置出去动画
        ObjectAnimator mOutAnimation = ObjectAnimator.ofFloat(null, "translationY", 0, -offset);
        mOutAnimation.setDuration(DEFAULT_ANIM_DURATION);

        setOutAnimation(mOutAnimation);

        mAdapter = new GovFlipperAdapter();
        if (textSize != -1) {
            mAdapter.setTextSize(textSize);
        }
        if (textColor != -1) {
            mAdapter.setTextColor(textColor);
        }
        setAdapter(mAdapter);
    }

    public void setOnItemClickListener(GovFlipperAdapter.OnClickListener listener) {
        mAdapter.setOnClickListener(listener);
    }

    public void setData(List<GovNotice> data) {
        // Flipping is stopped before the swap. A null or empty list therefore leaves the view
        // stopped, and a one-item list never keeps flipping.
        this.stopFlipping();
        mAdapter.setData(data);
        if (!ListUtils.isEmpty(data)) {
            if (data.size() == 1) {
                this.stopFlipping();
            } else {
                this.startFlipping();
            }
        }
    }
}

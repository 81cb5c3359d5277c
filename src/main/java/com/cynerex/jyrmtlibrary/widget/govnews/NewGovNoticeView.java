/*
 * A vertical notice ticker built on NewGovFlipperAdapter: it shows one GovNotice at a time and
 * slides the next one up from below every FLIP_INTERVAL milliseconds. The NoticeView XML
 * attributes for size and color are read in the constructor and handed to the adapter once, in
 * initView. setData replaces the list and starts flipping only for two or more items.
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

public class NewGovNoticeView extends AdapterViewFlipper {
    private static final int FLIP_INTERVAL = 6000;

    private static final int DEFAULT_ANIM_DURATION = 500;

    private NewGovFlipperAdapter mAdapter;

    private int textSize = -1;

    private int textColor = -1;

    public NewGovNoticeView(Context context) {
        super(context);
        initView();
    }

    public NewGovNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticeView);
        // The size is read in pixels. If the attribute is missing, the -1 default remains, and
        // initView treats that as not set.
        textSize = typedArray.getDimensionPixelSize(R.styleable.NoticeView_textSize, textSize);
        textColor = typedArray.getColor(R.styleable.NoticeView_textColor, textColor);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        setFlipInterval(FLIP_INTERVAL);

        // This is 40 dp converted to pixels. New items rise from this distance below, and old
        // items leave to this distance above.
        final int offset = DensityUtils.dpToPixel(getContext(), 40);
        // 设置进入动画
        ObjectAnimator mInAnimation = ObjectAnimator.ofFloat(null, "translationY", offset, 0);
        mInAnimation.setDuration(DEFAULT_ANIM_DURATION);
        // The null target is filled in by the flipper with the child being animated each time.
        setInAnimation(mInAnimation);

        // 设置出去动画
        ObjectAnimator mOutAnimation = ObjectAnimator.ofFloat(null, "translationY", 0, -offset);
        mOutAnimation.setDuration(DEFAULT_ANIM_DURATION);

        setOutAnimation(mOutAnimation);

        mAdapter = new NewGovFlipperAdapter();
        if (textSize != -1) {
            mAdapter.setTextSize(textSize);
        }
        if (textColor != -1) {
            mAdapter.setTextColor(textColor);
        }
        setAdapter(mAdapter);
    }

    public void setOnItemClickListener(NewGovFlipperAdapter.OnClickListener listener) {
        mAdapter.setOnClickListener(listener);
    }

    public void setData(List<GovNotice> data) {
        // Flipping stops before the swap, so empty or null data leaves it stopped and a single
        // item stays still.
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

package com.cynerex.jyrmtlibrary.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for tab pages that remembers the offscreen page limit it was asked for. ViewPager
 * itself keeps at least one page on each side, but getOffscreenPageLimit() here answers the
 * requested value, so a limit of 0 reads back as 0 (TabPagerAdapter starts at 0 and raises the
 * limit once the first page change comes in).
 */
public class CustomViewPager extends ViewPager {
    private int requestedOffscreenPageLimit = -1;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        requestedOffscreenPageLimit = limit;
        super.setOffscreenPageLimit(limit);
    }

    @Override
    public int getOffscreenPageLimit() {
        return requestedOffscreenPageLimit >= 0 ? requestedOffscreenPageLimit : super.getOffscreenPageLimit();
    }
}

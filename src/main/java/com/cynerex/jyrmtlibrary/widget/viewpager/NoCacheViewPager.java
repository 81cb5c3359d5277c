package com.cynerex.jyrmtlibrary.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that keeps the smallest page cache ViewPager allows: the page on screen and its
 * immediate neighbours; every other page is destroyed as soon as it leaves that window, whatever
 * offscreen limit is asked for.
 */
public class NoCacheViewPager extends ViewPager {

    public NoCacheViewPager(Context context) {
        super(context);
    }

    public NoCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        super.setOffscreenPageLimit(1);
    }
}

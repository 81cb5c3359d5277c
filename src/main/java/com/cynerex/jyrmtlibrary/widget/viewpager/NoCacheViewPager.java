package com.cynerex.jyrmtlibrary.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that builds only the page on screen: neighbouring pages are not created ahead of
 * time (ViewPager's public setter never goes below one page on each side), so a page such as a
 * video list starts only when it is shown. The neighbour is created when a swipe ends on it.
 */
public class NoCacheViewPager extends ViewPager {
    private static final String TAG = "NoCacheViewPager";

    public NoCacheViewPager(Context context) {
        this(context, null);
    }

    public NoCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Set before any adapter is attached, so the first populate already uses it. On
            // failure ViewPager's default of one page each side stays.
            Field limit = ViewPager.class.getDeclaredField("mOffscreenPageLimit");
            limit.setAccessible(true);
            limit.setInt(this, 0);
        } catch (Exception e) {
            Log.e(TAG, "offscreen limit: " + e.getMessage());
        }
    }
}

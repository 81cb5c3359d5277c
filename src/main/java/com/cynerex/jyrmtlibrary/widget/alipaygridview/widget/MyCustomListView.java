package com.cynerex.jyrmtlibrary.widget.alipaygridview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that takes part in nested scrolling, so that scrolling it inside a CoordinatorLayout
 * also moves the AppBarLayout above it.
 */
public class MyCustomListView extends ListView {

    public MyCustomListView(Context context) {
        this(context, null);
    }

    public MyCustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}

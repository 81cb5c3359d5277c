package com.cynerex.zjy.mainapp.view.search.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers for the search-history flow layout.
 */
public class Utils {

    /**
     * Detaches the view from its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * The view's own (wrap-content) width, measuring it first if it has not been measured.
     */
    public static int getViewWidth(View view) {
        if (view == null) return 0;
        if (view.getMeasuredWidth() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
        }
        return view.getMeasuredWidth();
    }
}

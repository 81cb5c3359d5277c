/*
 * Returns a drawable by resource id through ContextCompat, which picks the right call for the
 * device's API level.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 取资源图片
 */
public class DrawableUtils {

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}

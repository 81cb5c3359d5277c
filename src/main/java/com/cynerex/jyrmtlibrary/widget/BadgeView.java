package com.cynerex.jyrmtlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small red round badge with a white count, e.g. unread messages. Counts above 99 show "99+".
 * Callers hide it themselves for a count of 0.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F0250F"));
        bg.setCornerRadius(9 * density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setIncludeFontPadding(false);
        int padH = (int) (4 * density);
        setPadding(padH, 0, padH, 0);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
    }

    /**
     * Shows num; a negative value shows 0.
     */
    public void setNumber(int num) {
        if (num < 0) {
            num = 0;
        }
        setText(num > 99 ? "99+" : String.valueOf(num));
    }
}

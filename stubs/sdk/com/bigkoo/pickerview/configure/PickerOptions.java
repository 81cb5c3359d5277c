/*
 * Stand-in for the settings holder of the com.bigkoo picker library (UI library, not served),
 * filled by the builders and read by the picker views.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String titleText = "";
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK;
    /** In sp; 0 keeps the default. */
    public int contentTextSize;
    /** Year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public boolean isDialog;
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;

    public PickerOptions(Context context) {
        this.context = context;
    }
}

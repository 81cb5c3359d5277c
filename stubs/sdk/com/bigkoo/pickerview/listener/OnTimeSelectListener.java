/*
 * Stand-in for a listener of the com.bigkoo picker library (UI library, not served): the chosen
 * date and time, on confirm.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

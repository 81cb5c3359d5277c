/*
 * Stand-in for a listener of the com.bigkoo picker library (UI library, not served): the chosen
 * index in each of the three option columns, on confirm.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

/*
 * Decides whether a touch falls outside a text field and hides the soft keyboard for the
 * Activity's focused view.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class SoftKeyboardUtils {

    /**
     * 焦点在输入框且点击位置在输入框外时返回 true
     */
    public static boolean isShouldHideInput(View view, MotionEvent event) {
        // Only an EditText can give true; any other view, or null, gives false.
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            // Compares the event coordinates with the field's window position using strict bounds,
            // so a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

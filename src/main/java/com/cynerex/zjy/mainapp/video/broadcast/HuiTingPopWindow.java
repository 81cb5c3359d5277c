/*
 * Declares an empty PopupWindow subclass that adds no behavior.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.widget.PopupWindow;

public class HuiTingPopWindow extends PopupWindow {
}

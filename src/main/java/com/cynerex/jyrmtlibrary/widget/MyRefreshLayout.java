/*
 * Judges each gesture in onInterceptTouchEvent. ACTION_DOWN records the start point. Once a move
 * goes past the touch slop more sideways than vertically, the rest of the gesture is left to the
 * children. UP or CANCEL resets the flag. Every other event falls through to SwipeRefreshLayout's
 * own interception.
 */
package com.cynerex.jyrmtlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout that leaves sideways drags to its children (banners, pagers): a
 * gesture that moves more horizontally than vertically is never taken for a refresh pull.
 */
public class MyRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform distance a finger may move before the motion counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // DOWN still reaches super below, so the refresh layout starts its own tracking.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal it stays that way, even if it later turns
                // vertical.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: with a slop of 16, a move of dx 30, dy 10 is horizontal; dx 30, dy 40
                // goes to super and may start a refresh.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

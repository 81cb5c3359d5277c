/*
 * A DOWN on a non-fixed item posts captureRunnable for the long-press timeout; moving past the
 * touch slop, UP or CANCEL removes it. When it runs, startDrag sets dragging, so
 * onInterceptTouchEvent and onTouchEvent both route later events to handleDrag, which moves the
 * captured child by translation. endDrag clears the drag state, puts the child back and, on UP,
 * asks the adapter to move the item if the target is valid, different and not fixed. downX, downY
 * and downPosition are shared by the long-press watch and the drag.
 */
package com.cynerex.jyrmtlibrary.widget.alipaygridview.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.huxq17.handygridview.listener.OnItemCapturedListener;
import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

/**
 * Grid whose items can be reordered by dragging: a long press captures the item under the finger
 * (OnItemCapturedListener.onItemCaptured), the item follows the finger, and on release it is
 * dropped on the item below the finger. The drop is handed to the adapter when the adapter is an
 * OnItemMovedListener (onItemMoved(from, to); items it reports as fixed are neither picked up nor
 * replaced). Like MyGridView it measures to its full content height.
 */
public class MyHandyGridView extends GridView {
    private final int touchSlop;
    /**
     * Elevation of 8dp, in px, that lifts the captured item above its neighbours.
     */
    private final float liftZ;
    private OnItemCapturedListener onItemCapturedListener;

    private float downX;
    private float downY;
    /**
     * Adapter position under the last DOWN, or INVALID_POSITION over empty space.
     */
    private int downPosition = INVALID_POSITION;
    private boolean dragging;
    private View capturedView;
    /**
     * Position the drag started from, passed as "from" to onItemMoved; reset to INVALID_POSITION
     * when the drag ends.
     */
    private int capturedPosition = INVALID_POSITION;

    private final Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public MyHandyGridView(Context context) {
        this(context, null);
    }

    public MyHandyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        liftZ = 8 * getResources().getDisplayMetrics().density;
    }

    public void setOnItemCapturedListener(OnItemCapturedListener onItemCapturedListener) {
        this.onItemCapturedListener = onItemCapturedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets the grid measure all its rows; the shift keeps the
        // value within MeasureSpec's size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragging) {
            // The first event after the capture takes the gesture from the child under the finger.
            handleDrag(ev);
            return true;
        }
        // While not dragging, the event is also watched here, because after a child consumes DOWN
        // the later events reach this grid through interception.
        watchForLongPress(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging) {
            handleDrag(ev);
            return true;
        }
        watchForLongPress(ev);
        return super.onTouchEvent(ev);
    }

    private void watchForLongPress(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Clears any timer left from an earlier gesture before arming a new one.
                removeCallbacks(captureRunnable);
                downPosition = pointToPosition((int) downX, (int) downY);
                // Empty space and fixed items never arm the capture.
                if (downPosition != INVALID_POSITION && !isFixed(downPosition)) {
                    postDelayed(captureRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Either axis past the slop cancels the capture; for example, with a slop of 16,
                // scrolling 20px before the timeout means no capture.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    removeCallbacks(captureRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(captureRunnable);
                break;
            default:
                break;
        }
    }

    private void startDrag() {
        // The child index is the adapter position minus the first visible position; if the item
        // has scrolled out of view since DOWN, nothing is captured.
        View child = getChildAt(downPosition - getFirstVisiblePosition());
        if (child == null) {
            return;
        }
        dragging = true;
        capturedView = child;
        capturedPosition = downPosition;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Ends the grid's own pending tap, long press or scroll for this gesture.
        long now = SystemClock.uptimeMillis();
        // The cancel goes straight to GridView's onTouchEvent through super, so the dragging
        // branch in this class never sees it.
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, downX, downY, 0);
        super.onTouchEvent(cancel);
        cancel.recycle();
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        child.setTranslationZ(liftZ);
        if (onItemCapturedListener != null) {
            onItemCapturedListener.onItemCaptured(child, capturedPosition);
        }
    }

    private void handleDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the DOWN point, so the item keeps the same spot under
                // the finger.
                capturedView.setTranslationX(ev.getX() - downX);
                capturedView.setTranslationY(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
                endDrag(ev.getX(), ev.getY(), true);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag puts the item back without a drop.
                endDrag(ev.getX(), ev.getY(), false);
                break;
            default:
                break;
        }
    }

    private void endDrag(float x, float y, boolean drop) {
        View view = capturedView;
        int from = capturedPosition;
        // Cleared first, so the next gesture goes through watchForLongPress again.
        dragging = false;
        capturedView = null;
        capturedPosition = INVALID_POSITION;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Back in place first, so that the drop target below is found among the other items.
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setTranslationZ(0);
        // Example: dragging item 2 and releasing over item 5 gives to = 5; releasing over empty
        // space gives INVALID_POSITION, and nothing moves.
        int to = drop ? pointToPosition((int) x, (int) y) : INVALID_POSITION;
        if (onItemCapturedListener != null) {
            // onItemReleased runs at the end of every drag, dropped or cancelled, before any move.
            onItemCapturedListener.onItemReleased(view, from);
        }
        ListAdapter adapter = getAdapter();
        // The adapter changes the data; this view only reports the positions, so nothing moves
        // unless the adapter is an OnItemMovedListener.
        if (to != INVALID_POSITION && to != from && !isFixed(to) && adapter instanceof OnItemMovedListener) {
            ((OnItemMovedListener) adapter).onItemMoved(from, to);
        }
    }

    private boolean isFixed(int position) {
        ListAdapter adapter = getAdapter();
        // Without an OnItemMovedListener adapter, no position is fixed.
        return adapter instanceof OnItemMovedListener && ((OnItemMovedListener) adapter).isFixed(position);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending capture from firing after the view has left the window.
        removeCallbacks(captureRunnable);
        super.onDetachedFromWindow();
    }
}

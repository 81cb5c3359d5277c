/*
 * Stand-in for RefreshRelativeLayout of the com.mbg.library pull-to-refresh library (UI library,
 * not served). A RelativeLayout whose content follows the finger when it is pulled down at the top
 * ("positive" refresh) or up at the bottom ("negative" refresh, load more); released past a
 * threshold it holds the offset and calls the listeners until the caller reports the refresh
 * complete.
 */
package com.mbg.library;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RefreshRelativeLayout extends RelativeLayout {

    private static final int IDLE = 0, DRAG_DOWN = 1, DRAG_UP = 2, REFRESH_DOWN = 3, REFRESH_UP = 4;

    private final List<IPositiveRefreshListener> positiveListeners = new ArrayList<>();
    private final List<INegativeRefreshListener> negativeListeners = new ArrayList<>();
    private final List<IRefreshListener> refreshListeners = new ArrayList<>();

    private boolean positiveEnable = true;
    private boolean negativeEnable = true;
    private boolean positiveDragEnable = true;
    private boolean negativeDragEnable = true;
    private boolean negativeOverlayUsed = true;

    private final int touchSlop;
    private final int threshold;
    private int state = IDLE;
    private float downY;
    private View target;

    public RefreshRelativeLayout(Context context) {
        this(context, null);
    }

    public RefreshRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void addPositiveRefreshListener(IPositiveRefreshListener listener) {
        positiveListeners.add(listener);
    }

    public void addNegativeRefreshListener(INegativeRefreshListener listener) {
        negativeListeners.add(listener);
    }

    public void addRefreshListener(IRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void positiveRefreshComplete() {
        if (state == REFRESH_DOWN) {
            settle();
        }
    }

    public void negativeRefreshComplete() {
        if (state == REFRESH_UP) {
            settle();
        }
    }

    public void setPositiveEnable(boolean enable) {
        positiveEnable = enable;
    }

    public void setNegativeEnable(boolean enable) {
        negativeEnable = enable;
    }

    public void setPositiveDragEnable(boolean enable) {
        positiveDragEnable = enable;
    }

    public void setNegativeDragEnable(boolean enable) {
        negativeDragEnable = enable;
    }

    /** With the overlay off, pulling up at the bottom no longer loads more. */
    public void setNegativeOverlayUsed(boolean used) {
        negativeOverlayUsed = used;
    }

    private boolean canPullDown() {
        return positiveEnable && positiveDragEnable && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return negativeEnable && negativeDragEnable && negativeOverlayUsed
                && (target == null || !target.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                target = findScrollTarget(this, (int) ev.getRawX(), (int) ev.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != IDLE) {
                    return state == DRAG_DOWN || state == DRAG_UP;
                }
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    state = DRAG_DOWN;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    state = DRAG_UP;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && canPullDown()) {
                        state = DRAG_DOWN;
                    } else if (dy < -touchSlop && canPullUp()) {
                        state = DRAG_UP;
                    } else {
                        return true;
                    }
                    downY = ev.getY();
                }
                if (state == DRAG_DOWN) {
                    offsetContent(Math.max(0f, (ev.getY() - downY) / 2));
                } else if (state == DRAG_UP) {
                    offsetContent(Math.min(0f, (ev.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release((ev.getY() - downY) / 2);
                return true;
            default:
                return true;
        }
    }

    private void release(float offset) {
        if (state == DRAG_DOWN && offset >= threshold) {
            state = REFRESH_DOWN;
            offsetContent(threshold);
            for (IPositiveRefreshListener l : new ArrayList<>(positiveListeners)) {
                l.onPositiveRefresh();
            }
            for (IRefreshListener l : new ArrayList<>(refreshListeners)) {
                l.onPositiveRefresh();
            }
        } else if (state == DRAG_UP && -offset >= threshold) {
            state = REFRESH_UP;
            offsetContent(-threshold);
            for (INegativeRefreshListener l : new ArrayList<>(negativeListeners)) {
                l.onNegativeRefresh();
            }
            for (IRefreshListener l : new ArrayList<>(refreshListeners)) {
                l.onNegativeRefresh();
            }
        } else if (state == DRAG_DOWN || state == DRAG_UP) {
            settle();
        }
    }

    private void settle() {
        state = IDLE;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0).setDuration(200).start();
        }
    }

    private void offsetContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** The innermost view under the touch point that scrolls vertically, or null. */
    private static View findScrollTarget(ViewGroup group, int rawX, int rawY) {
        Rect r = new Rect();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE || !child.getGlobalVisibleRect(r) || !r.contains(rawX, rawY)) {
                continue;
            }
            if (child instanceof ViewGroup) {
                View inner = findScrollTarget((ViewGroup) child, rawX, rawY);
                if (inner != null) {
                    return inner;
                }
            }
            if (child.canScrollVertically(1) || child.canScrollVertically(-1)) {
                return child;
            }
        }
        return null;
    }
}

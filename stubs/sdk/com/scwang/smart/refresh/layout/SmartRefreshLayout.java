/*
 * Stand-in for SmartRefreshLayout of the com.scwang.smart refresh library (the served build
 * targets the old support library, so this small replacement is compiled with the app). A
 * FrameLayout whose content follows the finger when pulled down at the top or up at the bottom;
 * released past a threshold it holds the offset, calls OnRefreshListener / OnLoadMoreListener, and
 * springs back when finishRefresh / finishLoadMore says so.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, no header or footer is drawn: each child is only shifted by translationY, at
 * half the finger's travel after the touch slop. A pull starts only when the matching listener is
 * set and the scrollable view under the first touch cannot scroll further that way. The hold
 * distance is 60 dp, so at density 3 the threshold is 180 px and the finger must travel 360 px
 * past the slop point. Shorter releases animate back over 200 ms. finishRefresh and finishLoadMore
 * treat a negative delay as 0 and do nothing once the state has changed.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, DRAG_DOWN = 1, DRAG_UP = 2, REFRESHING = 3, LOADING = 4;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private final int threshold;
    private int state = IDLE;
    private float downY;
    private View target;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state == REFRESHING) {
                settle();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state == LOADING) {
                settle();
            }
        }, Math.max(0, delayed));
        return this;
    }

    private boolean canPullDown() {
        return refreshListener != null && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return loadMoreListener != null && (target == null || !target.canScrollVertically(1));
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
                float offset = (ev.getY() - downY) / 2;
                if (state == DRAG_DOWN && offset >= threshold) {
                    state = REFRESHING;
                    offsetContent(threshold);
                    refreshListener.onRefresh(this);
                } else if (state == DRAG_UP && -offset >= threshold) {
                    state = LOADING;
                    offsetContent(-threshold);
                    loadMoreListener.onLoadMore(this);
                } else if (state == DRAG_DOWN || state == DRAG_UP) {
                    settle();
                }
                return true;
            default:
                return true;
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

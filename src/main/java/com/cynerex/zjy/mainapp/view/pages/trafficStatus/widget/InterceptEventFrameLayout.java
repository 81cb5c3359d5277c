/*
 * Keeps a touch that lands away from this frame's edges from being taken over by scrolling
 * containers. For such events it asks the parent not to intercept, and it disables the view set
 * through setScrollView until the gesture ends. Touches near the edges pass through unchanged, so
 * outer scrolling still works there.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.cynerex.jyrmtlibrary.utils.DensityUtils;

/**
 * 在内部区域阻止父布局拦截触摸事件
 */
public class InterceptEventFrameLayout extends FrameLayout {

    private ViewGroup scrollView;
    /**
     * The width of the edge band that is excluded, 24 converted through DensityUtils.dpToPixel.
     */
    private final int padding = DensityUtils.dpToPixel(getContext(), 24);


    public InterceptEventFrameLayout(Context context) {
        super(context);
    }

    public InterceptEventFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptEventFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public void setScrollView(ViewGroup scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float eventX = ev.getX();
        float eventY = ev.getY();

        int w = getWidth();
        int h = getHeight();

        // The touch must be strictly inside the inset rectangle. Example: with a padding of 72 px
        // and a width of 1080, x must be between 72 and 1008 exclusive.
        boolean intercept = eventX > padding
                && eventX < w - padding
                && eventY > padding
                && eventY < h - padding;

        if (intercept) {
            ViewParent parent = getParent();
            if (parent != null) {
                // Asking once per inner event is enough, because the parent keeps this flag until
                // the gesture ends.
                parent.requestDisallowInterceptTouchEvent(true);
            }

            // The scroll view stays disabled for each inner event of a gesture and is re-enabled
            // on ACTION_UP or ACTION_CANCEL.
            if (scrollView != null) {
                if (ev.getAction() == MotionEvent.ACTION_UP
                        || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    scrollView.setEnabled(true);
                } else {
                    scrollView.setEnabled(false);
                }
            }
        } else if (scrollView != null && (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            // A gesture that starts inside and ends in the edge band still re-enables the scroll
            // view here, so it never stays disabled.
            scrollView.setEnabled(true);
        }

        // The event is always passed on to the children, so the content still receives every
        // touch.
        return super.dispatchTouchEvent(ev);
    }
}

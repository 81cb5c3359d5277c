package com.cynerex.zjy.mainapp.video.firstpage.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages vertically: the transformer moves pages along Y, and touch coordinates are
 * swapped so vertical drags drive the horizontal paging logic.
 */
public class VeritalViewpager extends ViewPager {

    public VeritalViewpager(Context context) {
        super(context);
        init();
    }

    public VeritalViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        // No edge glow is drawn when dragging past the first or last page.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements PageTransformer {
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                // For example, at position 0.5 with a 1920px-tall page, the page sits 960px lower.
                view.setTranslationY(yPosition);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // The mapping is proportional: on a 1080x1920 view, a touch at y=480 (a quarter of the
        // height) becomes x=270 (a quarter of the width).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The swap is its own inverse, so applying it twice gives back the original x and y.
        swapXY(ev); // return touch coordinates to original reference frame for any child views
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Coordinates are left swapped after this handler.
        return super.onTouchEvent(swapXY(ev));
    }

}

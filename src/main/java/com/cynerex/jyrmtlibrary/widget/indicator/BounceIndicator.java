package com.cynerex.jyrmtlibrary.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a pager, one per page, with the current page's dot in full white. While a
 * page is dragged the white dot stretches towards the next dot and then pulls its tail after it.
 * Bound with setViewPager; update() re-reads the page count and current page after the pager's
 * data changed. For a BannerViewPager it counts the real pages (not the wrap-around copies).
 */
public class BounceIndicator extends View {
    private static final int COLOR_NORMAL = Color.parseColor("#80FFFFFF");
    private static final int COLOR_SELECTED = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float gap;

    private ViewPager viewPager;
    private int count;
    private int current;
    private float offset;

    public BounceIndicator(Context context) {
        this(context, null);
    }

    public BounceIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Binding the same pager again only refreshes; each pager gets one listener.
     */
    public void setViewPager(ViewPager pager) {
        if (pager != null && pager != viewPager) {
            viewPager = pager;
            pager.addOnPageChangeListener(new PageListener(pager));
        }
        update();
    }

    public void update() {
        count = pageCount();
        current = count > 0 && viewPager != null ? Math.max(0, Math.min(count - 1, viewPager.getCurrentItem())) : 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        if (viewPager == null) {
            return 0;
        }
        if (viewPager instanceof BannerViewPager) {
            return Math.max(0, ((BannerViewPager) viewPager).getCount());
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(rowWidth());
        int h = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(radius * 2);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float rowWidth() {
        return count > 0 ? count * radius * 2 + (count - 1) * gap : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page needs no indicator.
        if (count < 2) {
            return;
        }
        float step = radius * 2 + gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float firstX = getPaddingLeft() + (contentWidth - rowWidth()) / 2 + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        paint.setColor(COLOR_NORMAL);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX + i * step, cy, radius, paint);
        }

        paint.setColor(COLOR_SELECTED);
        int from = Math.max(0, Math.min(count - 1, current));
        float curX = firstX + from * step;
        if (offset <= 0 || from == count - 1) {
            // Resting, or moving from the last page round to the first: no stretch, the dot
            // jumps once the swipe is past half way.
            int shown = offset >= 0.5f && from == count - 1 ? 0 : from;
            canvas.drawCircle(firstX + shown * step, cy, radius, paint);
            return;
        }
        // First half of the swipe: the head runs to the next dot; second half: the tail follows.
        float head = curX + step * Math.min(1f, offset * 2);
        float tail = curX + step * Math.max(0f, offset * 2 - 1);
        rect.set(tail - radius, cy - radius, head + radius, cy + radius);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        private final ViewPager pager;

        PageListener(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pager != viewPager) {
                return;
            }
            current = position;
            offset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            if (pager != viewPager) {
                return;
            }
            if (offset == 0) {
                current = position;
                invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pager != viewPager) {
                return;
            }
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                int count = pageCount();
                if (count > 0) {
                    current = Math.max(0, Math.min(count - 1, pager.getCurrentItem()));
                }
                offset = 0;
                invalidate();
            }
        }
    }
}

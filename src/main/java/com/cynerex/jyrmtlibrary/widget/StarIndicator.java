/*
 * Draws five stars as filled paths, using the on colour for indices below choseNumber. Star size
 * comes from the laid-out area, with a fallback, and the same size and gap map a touch x back to a
 * star count. setChoseNumber changes the count without notifying anyone. Touches change it and
 * call the listener only when the count differs. While touch is enabled, the view keeps the
 * gesture from its parent from DOWN until UP or CANCEL.
 */
package com.cynerex.jyrmtlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars for giving (or showing) a whole-star score. Touching or dragging across the
 * row picks 0..5 stars and reports each change to the StarChoseListener; isTouchAble(false) makes
 * it display-only.
 */
public class StarIndicator extends View {
    /**
     * Used by the sizing, drawing and hit-test maths below; changing it also changes the measured
     * width.
     */
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Star edge in px, used when measuring and when the laid-out area leaves no room.
     */
    private final int defaultStarSize;
    private final int gap;
    /**
     * Always kept within 0..STAR_COUNT.
     */
    private int choseNumber;
    private boolean touchAble = true;
    private StarChoseListener starChoseListener;

    public StarIndicator(Context context) {
        this(context, null);
    }

    public StarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultStarSize = (int) (20 * density);
        gap = (int) (6 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setStarChoseListener(StarChoseListener starChoseListener) {
        this.starChoseListener = starChoseListener;
    }

    /**
     * false: the stars only show the number set by setChoseNumber.
     */
    public void isTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    /**
     * Shows number stars (clamped to 0..5) without telling the listener.
     */
    public void setChoseNumber(int number) {
        // Example: 7 becomes 5 and -2 becomes 0.
        choseNumber = Math.max(0, Math.min(STAR_COUNT, number));
        invalidate();
    }

    private int starSize() {
        // Each star gets the width left after four gaps, divided by five; for example, content
        // 160px with gap 6 gives (160-24)/5 = 27. Taking the smaller of that and the height keeps
        // the stars square.
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int w = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (STAR_COUNT - 1)) / STAR_COUNT;
        int size = Math.min(h, w);
        // Zero or negative space, as before layout or with large padding, falls back to the
        // default size.
        return size > 0 ? size : defaultStarSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is five default stars with four gaps, plus padding; resolveSize then
        // applies the parent's limits.
        int w = getPaddingLeft() + getPaddingRight() + defaultStarSize * STAR_COUNT + gap * (STAR_COUNT - 1);
        int h = getPaddingTop() + getPaddingBottom() + defaultStarSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = starSize();
        // Centres the row vertically in the padded height; horizontally the row starts at the left
        // padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(starPath, left + size / 2f, top + size / 2f, size / 2f);
            paint.setColor(i < choseNumber ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(starPath, paint);
        }
    }

    /**
     * Five-pointed star centred on (cx, cy), first point straight up.
     */
    private static void buildStar(Path path, float cx, float cy, float outer) {
        path.reset();
        // Putting the inner vertices at 0.45 of the outer radius sets how pointed the star is.
        float inner = outer * 0.45f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart, starting at -90° (straight up); even ones sit on the outer
            // radius and odd ones on the inner.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = (i % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passing the event to super keeps normal view handling when the view is display-only or
        // disabled.
        if (!touchAble || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture while the finger slides along
                // the stars.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int number = numberAt(event.getX());
                // The listener fires only on a change, so dragging within one star reports once.
                if (number != choseNumber) {
                    choseNumber = number;
                    invalidate();
                    if (starChoseListener != null) {
                        starChoseListener.choseNumber(number);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    /**
     * Stars up to and including the one under x; left of the first star is 0.
     */
    private int numberAt(float x) {
        float offset = x - getPaddingLeft();
        if (offset <= 0) {
            return 0;
        }
        // Each slot is starSize()+gap wide, with the gap counted after its star. For example, size
        // 27, gap 6 and x 70 with no padding give 70/33 = 2, plus 1 = 3 stars. Anywhere past the
        // fifth slot gives 5.
        int number = (int) (offset / (starSize() + gap)) + 1;
        return Math.min(STAR_COUNT, number);
    }

    public interface StarChoseListener {
        void choseNumber(int number);
    }
}

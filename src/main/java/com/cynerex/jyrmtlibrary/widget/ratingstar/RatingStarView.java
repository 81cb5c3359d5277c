/*
 * Measures a row of five squares of the default star size with fixed gaps, then in onDraw fits the
 * largest square star that both the height and the per-star width allow. Each star is built as a
 * ring of ten VertexF corners and turned into the shared path. It is painted grey in full, then
 * painted again in the on colour, clipped to the filled share of its width.
 */
package com.cynerex.jyrmtlibrary.widget.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars showing a rating from 0 to 5, with fractions drawn as a partly
 * filled star (e.g. 3.5 fills three and a half stars).
 */
public class RatingStarView extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star; toPath resets it before each outline is added.
     */
    private final Path path = new Path();
    private final int defaultStarSize;
    private final int gap;
    /**
     * Kept in 0..5 by setRating; the default 0 draws all five stars grey.
     */
    private float rating;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultStarSize = (int) (12 * density);
        gap = (int) (3 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Clamped to 0..5; NaN counts as 0.
     */
    public void setRating(float rating) {
        if (Float.isNaN(rating)) {
            rating = 0;
        }
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2 the star is 24 px and the gap 6 px, so the wanted content width is 5 * 24
        // + 4 * 6 = 144 px and the height 24 px.
        int w = getPaddingLeft() + getPaddingRight() + defaultStarSize * STAR_COUNT + gap * (STAR_COUNT - 1);
        int h = getPaddingTop() + getPaddingBottom() + defaultStarSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Width left after the four gaps, split five ways; e.g. 200 px wide with a 6 px gap gives
        // (200 - 24) / 5 = 35, and with 24 px of height the star size is min(24, 35) = 24.
        int w = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (STAR_COUNT - 1)) / STAR_COUNT;
        int size = Math.min(h, w);
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (h - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            toPath(starVertices(left + size / 2f, top + size / 2f, size / 2f), path);
            paint.setColor(COLOR_OFF);
            canvas.drawPath(path, paint);
            // Share of star i to fill: for rating 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and
            // star 4 gets 0, so it is skipped.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                paint.setColor(COLOR_ON);
                // save and restore keep the clip to this star, so the next grey outline is drawn
                // unclipped.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    /**
     * The ten corners of a five-pointed star centred on (cx, cy), first point straight up, as a
     * ring of VertexF linked through next (the last one points back to the first).
     */
    private static VertexF starVertices(float cx, float cy, float outer) {
        float inner = outer * 0.45f;
        VertexF first = null;
        VertexF last = null;
        for (int i = 0; i < 10; i++) {
            // Corners are 36 degrees apart starting at minus 90 degrees, which is straight up
            // since screen y grows downward; even corners are tips at the outer radius, odd ones
            // the notches at 0.45 of it.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = (i % 2 == 0) ? outer : inner;
            VertexF v = new VertexF(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)));
            if (first == null) {
                first = v;
            } else {
                last.next = v;
            }
            last = v;
        }
        last.next = first;
        return first;
    }

    private static void toPath(VertexF first, Path path) {
        path.reset();
        path.moveTo(first.x, first.y);
        // Walks the ring from the second corner and stops on coming back to first, which the link
        // closing the ring in starVertices guarantees.
        for (VertexF v = first.next; v != first; v = v.next) {
            path.lineTo(v.x, v.y);
        }
        path.close();
    }
}

/*
 * Stand-in for PatternLockView of the com.andrognito pattern lock library (UI library, not
 * served). Draws a 3 x 3 grid of dots; a touch that enters dots joins them into a pattern,
 * reporting onStarted / onProgress while drawing and onComplete on release. The pattern stays
 * until clearPattern(); setViewMode colours it as correct or wrong.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        public static final int WRONG = 2;

        private PatternViewMode() {
        }
    }

    public static class Dot {
        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    private static final int DOT_COUNT = 3;
    private static final int COLOR_NORMAL = Color.LTGRAY;
    private static final int COLOR_CORRECT = Color.rgb(0x3d, 0x8b, 0xf2);
    private static final int COLOR_WRONG = Color.rgb(0xe9, 0x60, 0x5a);

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final boolean[][] used = new boolean[DOT_COUNT][DOT_COUNT];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = PatternViewMode.CORRECT;
    private boolean drawing;
    private float touchX, touchY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : used) {
            java.util.Arrays.fill(row, false);
        }
        drawing = false;
        viewMode = PatternViewMode.CORRECT;
        invalidate();
        for (PatternLockViewListener l : new ArrayList<>(listeners)) {
            l.onCleared();
        }
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? Math.min(w, h) : w;
        if (side == 0) {
            side = (int) (280 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? w : side,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? h : side);
    }

    private float cellW() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellH() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellW() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellH() * (row + 0.5f);
    }

    /** The dot whose hit circle (a third of its cell) contains the point, or null. */
    private Dot hit(float x, float y) {
        float radius = Math.min(cellW(), cellH()) / 3f;
        for (int r = 0; r < DOT_COUNT; r++) {
            for (int c = 0; c < DOT_COUNT; c++) {
                float dx = x - centerX(c), dy = y - centerY(r);
                if (dx * dx + dy * dy <= radius * radius) {
                    return new Dot(r, c);
                }
            }
        }
        return null;
    }

    private boolean addDot(Dot dot) {
        if (dot == null || used[dot.getRow()][dot.getColumn()]) {
            return false;
        }
        used[dot.getRow()][dot.getColumn()] = true;
        pattern.add(dot);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!pattern.isEmpty()) {
                    clearPattern();
                }
                drawing = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                for (PatternLockViewListener l : new ArrayList<>(listeners)) {
                    l.onStarted();
                }
                if (addDot(hit(touchX, touchY))) {
                    notifyProgress();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing && addDot(hit(touchX, touchY))) {
                    notifyProgress();
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener l : new ArrayList<>(listeners)) {
                        l.onComplete(new ArrayList<>(pattern));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void notifyProgress() {
        for (PatternLockViewListener l : new ArrayList<>(listeners)) {
            l.onProgress(new ArrayList<>(pattern));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int active = viewMode == PatternViewMode.WRONG ? COLOR_WRONG : COLOR_CORRECT;
        float radius = Math.min(cellW(), cellH()) / 8f;
        pathPaint.setColor(active);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), pathPaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), touchX, touchY, pathPaint);
        }
        for (int r = 0; r < DOT_COUNT; r++) {
            for (int c = 0; c < DOT_COUNT; c++) {
                dotPaint.setColor(used[r][c] ? active : COLOR_NORMAL);
                canvas.drawCircle(centerX(c), centerY(r), used[r][c] ? radius * 1.5f : radius, dotPaint);
            }
        }
    }
}

package com.cynerex.jyrmtlibrary.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Wheel picker: a vertical list of strings with the selected one in the middle band between two
 * lines. It is turned by dragging or flinging and always comes to rest on an item; tapping an
 * item above or below the band turns the wheel to it. By default the list wraps round (the item
 * after the last is the first again); setNotLoop() stops it at both ends.
 *
 * Scroll state, read by MyTimerTask: totalScrollY is the distance in pixels the wheel has turned
 * since it last rested on item initPosition, one item is l * h pixels tall (h the text height, l
 * the line spacing), and handler redraws on message 1000 and settles on message 2000.
 */
public class LoopView extends View {
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLED = 2000;
    private static final int ITEMS_VISIBLE = 7;
    private static final int COLOR_CENTER = Color.parseColor("#333333");
    private static final int COLOR_OUTER = Color.parseColor("#AFAFAF");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    /** Line spacing: an item is l times the text height. */
    float l = 2.0f;
    /** Text height in pixels. */
    int h;
    /** Pixels turned since the wheel last rested on initPosition; positive moves to later items. */
    int totalScrollY;
    final Handler handler;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final int textPadding;
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private int initPosition;
    private LoopListener listener;
    private Timer timer;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                totalScrollY = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                handler.sendEmptyMessage(MSG_SETTLED);
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        h = (int) Math.ceil(fm.descent - fm.ascent);
        if (h <= 0) {
            // No font metrics (e.g. a renderer without fonts): fall back to the text size.
            h = (int) Math.ceil(textPaint.getTextSize());
        }
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        textPadding = (int) (16 * getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_INVALIDATE) {
                    invalidate();
                } else if (msg.what == MSG_SETTLED) {
                    settle();
                }
            }
        };
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopMotion();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY = clampScroll(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling((int) -velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tapAt(e.getY());
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    static int getSelectItem(LoopView loopView) {
        return loopView.selectedIndex();
    }

    public void setArrayList(List list) {
        stopMotion();
        items = new ArrayList<>();
        if (list != null) {
            for (Object o : list) {
                items.add(o == null ? "" : o.toString());
            }
        }
        initPosition = clampIndex(initPosition);
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Puts item index in the band at once, without telling the listener. An index outside the
     * list is clamped to it.
     */
    public void setCurrentItem(int index) {
        stopMotion();
        initPosition = clampIndex(index);
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedIndex();
    }

    /**
     * The string in the band, or "" when the list is empty.
     */
    public String getCurrentItemValue() {
        if (items.isEmpty()) {
            return "";
        }
        return items.get(selectedIndex());
    }

    public void setNotLoop() {
        loop = false;
        totalScrollY = clampScroll(totalScrollY);
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return l * h;
    }

    private int clampIndex(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    /** Unwrapped index of the item nearest the band. */
    private int rawIndex() {
        return initPosition + Math.round(totalScrollY / itemHeight());
    }

    private int selectedIndex() {
        if (items.isEmpty()) {
            return 0;
        }
        return wrap(rawIndex());
    }

    private int wrap(int raw) {
        int size = items.size();
        return ((raw % size) + size) % size;
    }

    private int minScroll() {
        return (int) (-initPosition * itemHeight());
    }

    private int maxScroll() {
        return (int) ((Math.max(0, items.size() - 1) - initPosition) * itemHeight());
    }

    private int clampScroll(int y) {
        if (loop && !items.isEmpty()) {
            return y;
        }
        return Math.max(minScroll(), Math.min(maxScroll(), y));
    }

    /** Scroll position of the item nearest to y. */
    private int alignedScroll(int y) {
        return clampScroll(Math.round(Math.round(y / itemHeight()) * itemHeight()));
    }

    private void stopMotion() {
        removeCallbacks(scrollStep);
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(MSG_INVALIDATE);
        handler.removeMessages(MSG_SETTLED);
    }

    private void fling(int velocity) {
        int min = loop ? Integer.MIN_VALUE / 2 : minScroll();
        int max = loop ? Integer.MAX_VALUE / 2 : maxScroll();
        scroller.fling(0, totalScrollY, 0, velocity, 0, 0, min, max);
        scroller.setFinalY(alignedScroll(scroller.getFinalY()));
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    private void smoothScrollTo(int target) {
        int dy = target - totalScrollY;
        if (dy == 0) {
            handler.sendEmptyMessage(MSG_SETTLED);
            return;
        }
        scroller.startScroll(0, totalScrollY, 0, dy, 200);
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /** Turns the wheel to the tapped row with MyTimerTask. */
    private void tapAt(float y) {
        int offsetRows = Math.round((y - getHeight() / 2f) / itemHeight());
        if (items.isEmpty() || offsetRows == 0 || totalScrollY != 0) {
            return;
        }
        int target = selectedIndex() + offsetRows;
        if (!loop) {
            target = clampIndex(target);
            if (target == selectedIndex()) {
                return;
            }
        }
        timer = new Timer();
        timer.schedule(new MyTimerTask(this, target, timer), 0, 10);
    }

    /**
     * The wheel is at rest: fold the turned distance into initPosition and tell the listener.
     */
    private void settle() {
        timer = null;
        if (items.isEmpty()) {
            totalScrollY = 0;
            invalidate();
            return;
        }
        initPosition = selectedIndex();
        totalScrollY = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelect(initPosition);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            // A release without a fling or a tap rests on the nearest item.
            if (scroller.isFinished() && timer == null) {
                smoothScrollTo(alignedScroll(totalScrollY));
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String item : items) {
            maxText = Math.max(maxText, textPaint.measureText(item));
        }
        int w = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(maxText) + textPadding * 2;
        int hgt = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(itemHeight() * ITEMS_VISIBLE);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(hgt, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemH = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, linePaint);
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, linePaint);
        if (items.isEmpty()) {
            return;
        }
        float pos = totalScrollY / itemH;
        int base = (int) Math.floor(pos);
        float frac = pos - base;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int raw = initPosition + base + k;
            if (!loop && (raw < 0 || raw >= items.size())) {
                continue;
            }
            float y = centerY + (k - frac) * itemH;
            float distance = Math.abs(y - centerY) / itemH;
            if (distance > ITEMS_VISIBLE / 2f) {
                continue;
            }
            textPaint.setColor(distance < 0.5f ? COLOR_CENTER : COLOR_OUTER);
            textPaint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance / (ITEMS_VISIBLE / 2f + 0.5f))));
            canvas.drawText(items.get(wrap(raw)), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMotion();
        super.onDetachedFromWindow();
    }
}

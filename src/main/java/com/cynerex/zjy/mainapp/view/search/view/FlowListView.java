/*
 * Builds its children from a FlowAdapter and places them in rows, with 10dp gaps, wrapping when
 * the next child would pass the padded width. Folding acts in two steps. First, onMeasure and
 * onLayout stop at FOLD_LINES rows and park later children at zero size. Then applyFold, posted
 * once the width is known, removes those children and reports where the last row ends. foldPending
 * links updateView, onLayout and applyFold so the fold runs once per rebuild.
 */
package com.cynerex.zjy.mainapp.view.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its items out left to right, wrapping into new lines. While folded (mFold, the default)
 * only the first FOLD_LINES lines are shown; when items are left out, the fold listener is told
 * the index of the last shown item and the width left free on the last line, so a subclass can
 * add an "expand" view there.
 */
public class FlowListView extends ViewGroup {

    public interface OnFoldChangedListener {
        /**
         * @param folded     whether the list is folded
         * @param hasMore    whether items were left out
         * @param childCount index of the last item shown
         * @param maxWidth   width left free on the last shown line
         */
        void onFoldChange(boolean folded, boolean hasMore, int childCount, int maxWidth);
    }

    private static final int FOLD_LINES = 2;

    protected FlowAdapter flowAdapter;
    protected boolean mFold = true;
    private OnFoldChangedListener onFoldChangedListener;
    /**
     * Converted from 10dp with truncation, e.g. 27px at density 2.75.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;
    /**
     * Set by updateView when folded and cleared by applyFold, so the posts from updateView and
     * onLayout perform the fold only once.
     */
    private boolean foldPending;

    public FlowListView(Context context) {
        this(context, null);
    }

    public FlowListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (10 * density);
        verticalSpacing = (int) (10 * density);
    }

    public void setOnFoldChangedListener(OnFoldChangedListener listener) {
        this.onFoldChangedListener = listener;
    }

    public void setAdapter(FlowAdapter adapter) {
        this.flowAdapter = adapter;
        if (adapter != null) {
            // From here on the adapter's notifyDataChanged rebuilds every child through
            // updateView.
            adapter.setOnDataChangedListener(this::updateView);
        }
        updateView();
    }

    public boolean getFold() {
        return mFold;
    }

    public void setFold(boolean fold) {
        // mFold is read by the next measure, layout and updateView; children already removed by
        // applyFold come back only when updateView rebuilds them.
        this.mFold = fold;
    }

    @SuppressWarnings("unchecked")
    private void updateView() {
        removeAllViews();
        if (flowAdapter == null) return;
        for (int i = 0; i < flowAdapter.getCount(); i++) {
            Object item = flowAdapter.getItem(i);
            View view = flowAdapter.getView(this, item, i);
            flowAdapter.initView(view, item, i);
            addView(view);
        }
        foldPending = mFold;
        if (mFold && getWidth() > 0) {
            post(this::applyFold);
        }
        requestLayout();
    }

    /**
     * Drops the items past the fold lines and tells the listener where the last line ends.
     */
    private void applyFold() {
        if (!foldPending) return;
        foldPending = false;
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) return;
        // With 300px free, 10px spacing and widths 120, 150, 100, 200: row one reaches 280, and
        // 100 opens row two. Adding 200 would make 310 and a third row, so the loop stops with
        // lastShown 2, removes one view and reports 300 - 100 = 200 free.
        int lines = 1;
        int lineWidth = 0;
        int lastShown = -1;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int w = measuredWidthOf(getChildAt(i));
            int needed = lineWidth == 0 ? w : lineWidth + horizontalSpacing + w;
            // lineWidth > 0 keeps a child wider than the row on the current row instead of opening
            // an empty one.
            if (needed > available && lineWidth > 0) {
                lines++;
                if (lines > FOLD_LINES) break;
                lineWidth = w;
            } else {
                lineWidth = needed;
            }
            lastShown = i;
        }
        boolean hasMore = lastShown < count - 1;
        if (hasMore) {
            removeViews(lastShown + 1, count - lastShown - 1);
        }
        if (onFoldChangedListener != null) {
            // The third argument is the index of the last shown child, not a count; the fourth is
            // the width left after the last row's children.
            onFoldChangedListener.onFoldChange(true, hasMore, lastShown, available - lineWidth);
        }
        requestLayout();
    }

    private int measuredWidthOf(View child) {
        if (child.getMeasuredWidth() <= 0) {
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(spec, spec);
        }
        return child.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(childSpec, childSpec);
            // A child wider than the row is clipped to it, here and in onLayout, so both passes
            // agree on where rows break.
            int w = Math.min(child.getMeasuredWidth(), Math.max(available, 0));
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > available) {
                // When folded, the pass stops at the first child that would open a row past
                // FOLD_LINES, so the height counts only those rows; later children keep their
                // previous measurement.
                if (mFold && lines >= FOLD_LINES) break;
                height += lineHeight + verticalSpacing;
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth = lineWidth == 0 ? w : lineWidth + horizontalSpacing + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthSize, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = Math.min(child.getMeasuredWidth(), Math.max(available, 0));
            int h = child.getMeasuredHeight();
            // x already includes the gap after the previous child, so this matches onMeasure's
            // lineWidth + spacing + w test.
            if (x > getPaddingLeft() && x - getPaddingLeft() + w > available) {
                lines++;
                // Once set, hidden stays true, so every later child is parked as well.
                if (mFold && lines > FOLD_LINES) hidden = true;
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            if (hidden) {
                // past the fold lines: not shown
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
        // Catches a rebuild done before the view had a width.
        if (foldPending && getWidth() > 0) {
            post(this::applyFold);
        }
    }
}

/*
 * Arranges children in a fixed-column grid, filled row by row in child order, with configurable
 * spacing, padding and an optional per-cell height ratio, and can draw divider lines over the
 * result. onMeasure gives every child the same width, stores the row count in numRows and sizes
 * the grid from the first child's height. onLayout and dispatchDraw then read numRows and the
 * children's measured sizes, so they depend on a measure pass having run first. Attributes are
 * read at construction, and the public setters change the same fields afterwards.
 */
package com.cynerex.zjy.mainapp.view.user.feedback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cynerex.jyrmtlibrary.utils.DensityUtils;
import com.cynerex.zjy.R;

public class BoxGridLayout extends ViewGroup {

    private static final String TAG = BoxGridLayout.class.getSimpleName();
    private static final boolean DEBUG = false;
    protected int verticalSpacing;
    protected int horizontalSpacing;
    protected int numColumns;
    private static final int DEFAULT_COLUMNS = 1;

    protected int dividerColor;
    protected boolean isShowDivider;

    /**
     * Display width captured at construction, used as the grid width when the measure spec gives
     * no size.
     */
    protected int screenWidth;

    /**
     * Row count written by onMeasure and read by dispatchDraw for the horizontal dividers.
     */
    protected int numRows;

    private Paint mGridPaint = new Paint();
    /**
     * Child height as a multiple of child width; any negative value, including the default -1,
     * leaves children at their own layout height.
     */
    private float ratio;

    public BoxGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        // Attributes are read by position in R.styleable.BoxGridLayout, so each index must match
        // that array's order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoxGridLayout, defStyleAttr, 0);

        numColumns = a.getInt(0, DEFAULT_COLUMNS);
        verticalSpacing = a.getDimensionPixelSize(5, 0);
        horizontalSpacing = a.getDimensionPixelSize(2, 0);

        isShowDivider = a.getBoolean(4, false);
        dividerColor = a.getColor(1, -1);
        ratio = a.getFloat(3, -1);

        a.recycle();
        mGridPaint.setAntiAlias(true);
        mGridPaint.setColor(dividerColor);
        // Dividers are drawn 1dp wide in dividerColor.
        mGridPaint.setStrokeWidth(DensityUtils.dpToPixel(context, 1f));
    }

    public BoxGridLayout(Context context) {
        this(context, null);
    }

    public BoxGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the system figure out what the desired measures should be.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The system determined width, falling back to the screen width when unspecified.
        int width = getDefaultSize(0, widthMeasureSpec) == 0 ? screenWidth : getDefaultSize(0, widthMeasureSpec);
        // Height is computed from the children below.
        int height = 0;

        // Determine how much extra height is needed to acommodate padding.
        int extraHeight = getPaddingTop() + getPaddingBottom();
        int extraWidth = getPaddingLeft() + getPaddingRight();

        // Determine how many children
        int childCount = getChildCount();

        // Ceiling division: 7 children in 3 columns gives 7/3 = 2 plus 1 for the remainder, so 3
        // rows, while 6 children give exactly 2.
        numRows = childCount % numColumns > 0 ? childCount / numColumns + 1 : childCount / numColumns;

        // Determine how wide each particle child needs to be.
        int childWidth = (width - extraWidth - ((numColumns - 1) * horizontalSpacing)) / numColumns;
        // Determine how high each particle child needs to be.
        int childHeight = (int) (childWidth * ratio);

        // Ask each child to measure itself; a negative ratio keeps the child's own height.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Every child gets the same width: with width 1080, padding 40, horizontal spacing 20
            // and 4 columns, childWidth is (1080 - 40 - 3*20) / 4 = 245, and ratio 1 makes it 245
            // high; getChildMeasureSpec combines that size with the parent's spec mode.
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, childWidth), getChildMeasureSpec(heightMeasureSpec, 0, ratio < 0 ?
                    child.getLayoutParams().height : childHeight));
            if (isDebug()) {
                Log.d(TAG, "child width =" + child.getMeasuredWidth()
                        + ",height =" + child.getMeasuredHeight() + ",ratio=" + ratio + ",numColumns=" + numColumns);
            }
        }

        // Every row is taken to be as tall as the first child: 3 rows of 245 with vertical spacing
        // 20 give 3*245 + 2*20 = 775 plus top and bottom padding. With no children the height is
        // 0, and getChildAt(0) is never reached.
        height = numRows > 0 ? numRows * getChildAt(0).getMeasuredHeight() + (numRows - 1) * verticalSpacing + extraHeight : 0;

        if (isDebug()) {
            Log.d(TAG, "BoxGridLayout width =" + width + ",BoxGridLayout height =" + height);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();

        for (int i = 0; i < getChildCount(); i++) {
            // Children fill rows left to right in index order: with 3 columns, child 5 lands in
            // row 1, column 2.
            int row = i / numColumns;
            int column = i % numColumns;
            View child = getChildAt(i);
            // Offsets use each child's own measured size plus spacing, which lines up as a grid
            // when all children share one size.
            int childLeft = paddingLeft + column * (child.getMeasuredWidth() + horizontalSpacing);

            int childTop = paddingTop + row * (child.getMeasuredHeight() + verticalSpacing);

            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
        }

        if (isDebug()) {
            Log.d(TAG, "BoxGridLayout onLayout");
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the dividers end up on top of them.
        super.dispatchDraw(canvas);

        if (isShowDivider) {
            // Vertical dividers sit at each column boundary: width 900 with 3 columns draws lines
            // at x = 300 and 600, none at the edges.
            for (int i = getWidth() / numColumns; i < getWidth(); i += getWidth() / numColumns) {
                canvas.drawLine(i, 0, i, getHeight(), mGridPaint);
            }

            // With numRows at 0 the start value is the full height, so neither the loop body nor
            // its step, which divides by numRows, runs.
            for (int i = numRows > 0 ? getHeight() / numRows : getHeight(); i < getHeight(); i += getHeight() / numRows) {
                canvas.drawLine(0, i, getWidth(), i, mGridPaint);
            }
        }
        if (isDebug()) {
            Log.d(TAG, "BoxGridLayout dispatchDraw");
        }

    }

    /**
     * Stores the count and requests a redraw; measure and layout read the new value when they next
     * run.
     */
    public void setColumns(int column) {
        this.numColumns = column;
        invalidate();
    }

    /**
     * Takes dp and converts it to pixels, whereas setData stores its spacings as given.
     */
    public void setVerticalSpacing(int verticalSpacingDp) {
        this.verticalSpacing = DensityUtils.dpToPixel(getContext(), verticalSpacingDp);
        invalidate();
    }

    public void setHorizontalSpacing(int horizontalSpacingDp) {
        this.horizontalSpacing = DensityUtils.dpToPixel(getContext(), horizontalSpacingDp);
        invalidate();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    public void setData(int column, int verticalSpacing, int horizontalSpacing, float ratio) {
        this.numColumns = column;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.ratio = ratio;
        invalidate();
    }

    private boolean isDebug() {
        return DEBUG;
    }
}

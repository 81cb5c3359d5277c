/*
 * Stand-in for ImgTabLayout of the com.zgq.imgtablibrary tab library (UI library, not served). A
 * horizontally scrolling strip with one TextView per page title of the ViewPager it is bound to:
 * a tap moves the pager, and every page change marks its tab and tells the item-select listener.
 */
package com.zgq.imgtablibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ImgTabLayout extends HorizontalScrollView {

    public interface OnTabLayoutItemSelectListener {
        void onTabLayoutItemSelect(int position);
    }

    private static final int COLOR_SELECTED = Color.BLACK;
    private static final int COLOR_NORMAL = Color.GRAY;

    private final LinearLayout strip;
    private OnTabLayoutItemSelectListener listener;
    private int textGravity = Gravity.CENTER;
    private int innerLeftMargin;
    private int selected = -1;

    public ImgTabLayout(Context context) {
        this(context, null);
    }

    public ImgTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextGravity(int gravity) {
        textGravity = gravity;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setGravity(gravity);
        }
    }

    /** Space in px left of each tab after the first. */
    public void setInnerLeftMargin(int margin) {
        innerLeftMargin = margin;
        for (int i = 1; i < strip.getChildCount(); i++) {
            ((LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams()).leftMargin = margin;
        }
        strip.requestLayout();
    }

    public TextView getTextView(int position) {
        return (TextView) strip.getChildAt(position);
    }

    public void setOnTabLayoutItemSelectListener(OnTabLayoutItemSelectListener listener) {
        this.listener = listener;
    }

    public void setViewPager(final ViewPager pager) {
        strip.removeAllViews();
        selected = -1;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tv.setText(title == null ? "" : title);
            tv.setGravity(textGravity);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(v -> pager.setCurrentItem(position));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (i > 0) {
                lp.leftMargin = innerLeftMargin;
            }
            strip.addView(tv, lp);
        }
        mark(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
                if (listener != null) {
                    listener.onTabLayoutItemSelect(position);
                }
            }
        });
    }

    private void mark(int position) {
        if (position < 0 || position >= strip.getChildCount()) {
            return;
        }
        if (selected >= 0 && selected < strip.getChildCount()) {
            style((TextView) strip.getChildAt(selected), false);
        }
        selected = position;
        final TextView tv = (TextView) strip.getChildAt(position);
        style(tv, true);
        post(() -> smoothScrollTo(Math.max(0, tv.getLeft() - (getWidth() - tv.getWidth()) / 2), 0));
    }

    private static void style(TextView tv, boolean selected) {
        tv.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        tv.getPaint().setFakeBoldText(selected);
        tv.invalidate();
    }
}

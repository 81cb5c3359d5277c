/*
 * Combines a LinearLayoutManager with a PagerSnapHelper and turns its scroll and layout events
 * into three page callbacks. Attaching to a RecyclerView installs the snap helper and a child
 * attach listener. Each scroll records the last delta in drift, and that sign tells onPageRelease
 * which way the feed moved. onLayoutCompleted reports the first page once. After that,
 * onScrollStateChanged reports a newly snapped page each time scrolling goes idle. initNotified
 * and lastSelected are the state that stops repeated reports.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page-by-page list for the vertical video feed: each page fills the list and snaps into place.
 * The listener hears when the first page is laid out, when a page is scrolled away and when a
 * page settles as the current one.
 */
public class RecyViewLayoutManager extends LinearLayoutManager {

    public interface OnViewPagerListener {
        void onInitComplete(View rootView);

        void onPageRelease(boolean isNext, int position, View rootView);

        void onPageSelected(int position, boolean isBottom, View rootView);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * Last scroll delta on either axis; positive means moving toward later items. It keeps its
     * value after scrolling stops.
     */
    private int drift;
    /**
     * Set once the initial page is reported and never cleared, so onInitComplete fires at most
     * once per manager.
     */
    private boolean initNotified;
    /**
     * Position last reported as current, so settling again on the same page raises no
     * onPageSelected.
     */
    private int lastSelected = RecyclerView.NO_POSITION;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (listener != null) {
                        // isNext comes from the last scroll's sign, and zero counts as next. After
                        // dy = +40 the page leaving is reported with isNext true; after dy = -40,
                        // with false.
                        listener.onPageRelease(drift >= 0, getPosition(view), view);
                    }
                }
            };

    public RecyViewLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // SnapHelper.attachToRecyclerView throws if another fling listener is already set. The
        // snap helper is never detached in onDetachedFromWindow, so on a later re-attach this
        // check skips the second install.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        // Added on each attach and removed on each detach, so repeated attach cycles never
        // register it twice.
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * The first layout that shows a page reports it as the initial page.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (initNotified || listener == null || getChildCount() == 0) {
            return;
        }
        // Takes the child nearest the snap point as the initial page, falling back to the first
        // laid-out child.
        View first = snapHelper.findSnapView(this);
        if (first == null) {
            first = getChildAt(0);
        }
        initNotified = true;
        // Recording the initial page here means the first idle scroll that ends on the same page
        // reports no selection.
        lastSelected = getPosition(first);
        // Reported after the layout pass, since starting a player adds views.
        final View page = first;
        page.post(() -> {
            if (listener != null) listener.onInitComplete(page);
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a settled scroll counts. Dragging and settling states are ignored, so one swipe
        // gives at most one selection.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        if (position != lastSelected) {
            lastSelected = position;
            // isBottom is true only for the last adapter item. With 10 items, landing on position
            // 9 reports true.
            listener.onPageSelected(position, position == getItemCount() - 1, snapView);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the delta before delegating, so any detach callbacks raised during this scroll
        // already see the new direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}

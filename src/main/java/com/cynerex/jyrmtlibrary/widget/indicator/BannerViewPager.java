/*
 * A looping, auto-advancing pager. When the given adapter has more than one page, a wrapper puts a
 * copy of the last page in front and a copy of the first page at the end, so n real pages become n
 * + 2 raw pages. Raw positions are mapped back to real indexes for the adapter and for listeners.
 * getCurrentItem and setCurrentItem use real indexes, while the auto-play task and the loop jumps
 * use raw ones through super. Touches pause auto-play, and a reflected scroller sets how long page
 * changes take.
 */
package com.cynerex.jyrmtlibrary.widget.indicator;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 可自动轮播，点击时停止轮播的viewpager
 */
public class BannerViewPager extends ViewPager {
    private static final String TAG = "BannerViewPager";
    private BannerAdapterWrapper mAdapterWrapper;
    private boolean mIsAutoPlay = false;
    /**
     * The auto-play period in milliseconds, which is also the wait before play resumes after a
     * touch.
     */
    private long mDelayTime = 5000L;
    private BannerScroller mScroller;
    private Runnable mTask;
    /**
     * Set while the pager silently jumps from a copy page to its real twin, so that selection
     * isn't reported twice.
     */
    private boolean mFlag = false;
    /**
     * The real index of the current page, or -1 until an adapter with pages is set.
     */
    private int mCurPosition = -1;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    private void init() {
        this.mTask = new Runnable() {
            @Override
            public void run() {
                // The pager advances only with more than one real page, auto-play on and a parent
                // present. Otherwise the task ends without reposting itself.
                if (BannerViewPager.this.getCount() > 1 && BannerViewPager.this.mIsAutoPlay && BannerViewPager.this.getParent() != null) {
                    // This works on raw positions. With 3 real pages (5 raw), raw 1 goes to 2, 2
                    // to 3, and 3 to 4, which is the copy of page 0. The idle-state jump in the
                    // page listener then moves raw 4 to raw 1.
                    int next = BannerViewPager.super.getCurrentItem() % (BannerViewPager.this.getWrappedAdapterCount() - 1) + 1;
                    BannerViewPager.super.setCurrentItem(next);
                    // The task is removed before it is reposted, so at most one run is pending.
                    BannerViewPager.this.removeCallbacks(this);
                    BannerViewPager.this.postDelayed(this, BannerViewPager.this.mDelayTime);
                }

            }
        };

        // 替换ViewPager内部的Scroller以控制滑动时长
        try {
            // Swaps ViewPager's private scroller for a BannerScroller that reuses the private
            // interpolator. If the fields can't be reached, the error is logged and the stock
            // scroller stays.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            scrollerField.setAccessible(true);
            interpolatorField.setAccessible(true);
            this.mScroller = new BannerScroller(this.getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, this.mScroller);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Saving state also clears the auto-play flag. Play resumes only after start, update, or
        // reattachment with more than one page.
        this.stop();
        return super.onSaveInstanceState();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.mAdapterWrapper = adapter != null ? this.new BannerAdapterWrapper(adapter) : null;
        super.setAdapter(this.mAdapterWrapper);
        if (adapter != null && adapter.getCount() > 0) {
            // A position kept from an earlier adapter is reused; it starts at 0 only the first
            // time.
            if (this.mCurPosition == -1) {
                this.mCurPosition = 0;
            }

            this.setCurrentItem(this.mCurPosition);
        }

    }

    public int getCount() {
        // This is the real page count: the wrapper count minus the two copies. A single page gets
        // no copies, so the result is -1, and every greater-than-one check fails.
        return this.mAdapterWrapper != null ? this.mAdapterWrapper.getCount() - 2 : 0;
    }

    public int getWrappedAdapterCount() {
        return this.mAdapterWrapper != null ? this.mAdapterWrapper.getCount() : 0;
    }

    /**
     * Maps a raw position to a real index, but only when copies exist (more than three raw pages).
     * Raw 0 becomes the last real page, the last raw position becomes 0, and the others shift down
     * by one. With 3 real pages, raw 0 gives 2, raw 4 gives 0 and raw 2 gives 1.
     */
    private int getWrappedAdapterPositionMapToThisPosition(int position) {
        int wrappedCount = this.getWrappedAdapterCount();
        if (wrappedCount > 3) {
            if (position == 0) {
                return wrappedCount - 3;
            }

            if (position == wrappedCount - 1) {
                return 0;
            }

            position -= 1;
        }

        return position;
    }

    @Override
    public int getCurrentItem() {
        return mCurPosition;
    }

    @Override
    public void setCurrentItem(int item) {
        this.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The stored index is clamped to the real range, but the pager receives item + 1 to skip
        // the leading copy. Without a wrapper the item is passed through unchanged.
        this.mCurPosition = Math.max(0, Math.min(item, this.getCount() - 1));
        if (this.mAdapterWrapper != null) {
            super.setCurrentItem(item + 1, smoothScroll);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener != null) {
            // Each listener is wrapped so it sees real indexes. The loop jumps live in this
            // wrapper too, so they run only after some listener has been added.
            super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    listener.onPageScrolled(BannerViewPager.this.getWrappedAdapterPositionMapToThisPosition(position), positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    listener.onPageScrollStateChanged(state);
                    int wrappedCount = BannerViewPager.this.getWrappedAdapterCount();
                    // States 0 and 1 are idle and dragging. Settling on a copy page, or starting a
                    // drag from one, jumps without animation to its real twin; with 5 raw pages,
                    // raw 0 goes to 3 and raw 4 goes to 1.
                    if (state == 0 || state == 1) {
                        int current = BannerViewPager.super.getCurrentItem();
                        if (current == 0) {
                            BannerViewPager.this.mFlag = true;
                            BannerViewPager.super.setCurrentItem(wrappedCount - 2, false);
                            BannerViewPager.this.mFlag = false;
                        } else if (current == wrappedCount - 1) {
                            BannerViewPager.this.mFlag = true;
                            BannerViewPager.super.setCurrentItem(1, false);
                            BannerViewPager.this.mFlag = false;
                        }
                    }

                }

                @Override
                public void onPageSelected(int position) {
                    // Skips the duplicate selection caused by a silent jump. mFlag is set only
                    // while such a jump runs.
                    if (!BannerViewPager.this.mFlag) {
                        BannerViewPager.this.mCurPosition = BannerViewPager.this.getWrappedAdapterPositionMapToThisPosition(position);
                        listener.onPageSelected(BannerViewPager.this.getWrappedAdapterPositionMapToThisPosition(position));
                        BannerViewPager.this.mFlag = false;
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.mIsAutoPlay) {
            int action = event.getAction();
            // Action 0 (down) pauses auto-play. Actions 1, 3 and 4 (up, cancel and outside)
            // restart the full delay.
            if (action == 1 || action == 3 || action == 4) {
                this.startAutoPlay();
            } else if (action == 0) {
                this.stopAutoPlay();
            }
        }

        return super.dispatchTouchEvent(event);
    }

    private void stopAutoPlay() {
        this.removeCallbacks(this.mTask);
    }

    private void startAutoPlay() {
        this.removeCallbacks(this.mTask);
        if (this.mIsAutoPlay) {
            this.postDelayed(this.mTask, this.mDelayTime);
        }

    }

    public void start() {
        if (!this.mIsAutoPlay) {
            this.mIsAutoPlay = true;
        }
        this.startAutoPlay();

    }

    public void stop() {
        this.mIsAutoPlay = false;
        this.stopAutoPlay();
    }

    public boolean getAutoPlay() {
        return this.mIsAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.mIsAutoPlay = autoPlay;
    }

    /**
     * Call this after the wrapped adapter's data changes. It refreshes the wrapper and restores
     * the current page, then starts auto-play if more than one page remains, or stops it
     * otherwise.
     */
    public void update() {
        if (this.mAdapterWrapper != null) {
            this.mAdapterWrapper.notifyDataSetChanged();
            if (this.getCount() > 1) {
                if (this.mCurPosition == -1) {
                    this.mCurPosition = 0;
                }
                this.setCurrentItem(this.mCurPosition);
                this.start();
                return;
            }

            this.stop();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts auto-play even after stop, provided there are several pages.
        if (this.getCount() > 1) {
            this.start();
        }

    }

    private class BannerScroller extends Scroller {
        private int mDuration = 1000;

        public BannerScroller(Context context) {
            super(context);
        }

        public BannerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public BannerScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A scroll that starts on an exact page boundary uses mDuration; for example, with
            // width 1080 and startX 2160 it takes 1000 ms. A scroll that starts mid-page, such as
            // settling after a drag, keeps the pager's own duration.
            if (startX % BannerViewPager.this.getWidth() == 0) {
                super.startScroll(startX, startY, dx, dy, this.mDuration);
            } else {
                super.startScroll(startX, startY, dx, dy, duration);
            }

        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.mDuration);
        }

        public void setDuration(int duration) {
            this.mDuration = duration;
        }
    }

    /**
     * Adds the two copy pages and forwards page creation and removal with raw positions mapped to
     * real ones. As a result, the real adapter builds each copied page twice.
     */
    private class BannerAdapterWrapper extends PagerAdapter {
        private final PagerAdapter mAdapter;

        BannerAdapterWrapper(PagerAdapter adapter) {
            this.mAdapter = adapter;
        }

        PagerAdapter getAdapter() {
            return this.mAdapter;
        }

        @Override
        public int getCount() {
            int count = this.mAdapter.getCount();
            // With one page or none, no copies are added and no looping happens.
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return this.mAdapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return this.mAdapter.instantiateItem(container, BannerViewPager.this.getWrappedAdapterPositionMapToThisPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            this.mAdapter.destroyItem(container, BannerViewPager.this.getWrappedAdapterPositionMapToThisPosition(position), object);
        }

        @Override
        public int getItemPosition(Object object) {
            return this.mAdapter.getItemPosition(object);
        }
    }
}

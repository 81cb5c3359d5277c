/*
 * Blocks touch input on a RecyclerView while a refresh runs, because the listener consumes every
 * event while mIsRefreshing is true. stopTouch sets the flag at once. startTouch clears it 200 ms
 * later on the xUtils task handler, and calling startTouch again restarts that delay. A null
 * RecyclerView installs nothing.
 */
package com.cynerex.zjy.mainapp.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.utils.L;

import org.xutils.x;

public class RecOnTouchListenerUtils {
    private RecyclerView recyclerView;

    public RecOnTouchListenerUtils(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (this.recyclerView == null)
            return;

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                L.i("mIsRefreshing:"+mIsRefreshing);
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private boolean mIsRefreshing = false;

    public void stopTouch() {
        mIsRefreshing = true;
        // Cancelling here stops an earlier startTouch from re-enabling touch during the new
        // refresh.
        x.task().removeCallbacks(startRunnable);
    }
    public void startTouch() {
        x.task().removeCallbacks(startRunnable);
        x.task().postDelayed(startRunnable, 200);
    }
    Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            mIsRefreshing = false;
        }
    };
}

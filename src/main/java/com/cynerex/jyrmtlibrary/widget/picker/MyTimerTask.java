/*
 * Scrolls a LoopView step by step toward a target item, one step per timer tick. The first run
 * works out the remaining offset and the direction. Each later run moves totalScrollY by up to 10
 * units and posts MSG_INVALIDATE. Once less than 1 unit remains, it cancels the timer and posts
 * MSG_SETTLED.
 */
package com.cynerex.jyrmtlibrary.widget.picker;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task
 */
final class MyTimerTask extends TimerTask {
    final LoopView loopView;
    final Timer timer;
    final int targetItem;

    float offset;
    float speed;

    MyTimerTask(LoopView loopView, int targetItem, Timer timer) {
        this.loopView = loopView;
        this.targetItem = targetItem;
        this.timer = timer;
        // Sentinel checked in run(), so the offset is computed from the selection at the first
        // tick rather than at construction.
        offset = 2.147484E09F;
        speed = 0.0f;
    }

    @Override
    public final void run() {
        if (offset == 2.147484E09F) {
            offset = (targetItem - LoopView.getSelectItem(loopView)) * loopView.l * loopView.h;
            speed = targetItem > LoopView.getSelectItem(loopView) ? -1000.0F : 1000.0F;
        }
        if (Math.abs(offset) < 1.0F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(LoopView.MSG_SETTLED);
            return;
        }
        // speed is ±1000, so the step is ±10; a smaller remainder is taken whole, e.g. offset 4.5
        // gives a step of -4, then 0.5 ends it.
        int i = (int) ((float) 10 * speed / 1000.0F);
        if (Math.abs(offset) < Math.abs(i)) {
            i = (int) -offset;
        }
        loopView.totalScrollY -= i;
        offset += i;
        loopView.handler.sendEmptyMessage(LoopView.MSG_INVALIDATE);
    }


}

/*
 * Counts down by one each second on the x.task() handler, calling onTick with the remaining count
 * and then onFinish. start() delivers the first tick at once and posts myRunnable. myRunnable then
 * decrements the shared seconds field and posts itself again until the count drops below zero.
 */
package com.cynerex.zjy.mainapp.utils;

import org.xutils.x;

/**
 * 实现简单倒计时的工具类（使用x.task()）
 */

public abstract class CountTimerUtils {
    private int seconds;

    public CountTimerUtils(int seconds) {
        this.seconds = seconds;
    }

    protected void onStart(){

    }

    protected void onFinish(){

    }

    public abstract void onTick(long millisUntilFinished );

    private Runnable myRunnable = new Runnable() {

        @Override
        public void run() {
            try{
                seconds--;
                // Starting from 3, the ticks are 3 (from start), 2, 1 and 0, and onFinish runs one
                // second after the 0 tick.
                if(seconds<0){
                    CountTimerUtils.this.onFinish();
                }else{
                    CountTimerUtils.this.onTick(seconds);
                    // Removing any pending post before reposting keeps only one chain of callbacks
                    // running.
                    CountTimerUtils.this.cancel();
                    x.task().postDelayed(myRunnable, 1000);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns without ticking when seconds is 0 or less. A finished run leaves seconds at -1, so
     * setSeconds must be called before the timer can be started again.
     */
    public void start() {
        cancel();
        if (seconds <= 0) {
            return;
        }

        try {
            CountTimerUtils.this.onStart();
            CountTimerUtils.this.onTick(seconds);
            CountTimerUtils.this.cancel();
            x.task().postDelayed(myRunnable, 1000);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void cancel() {
        if(myRunnable!=null){
             x.task().removeCallbacks(myRunnable);
        }
    }
}

/*
 * Two stateless helpers that run one-shot animations on a view: a full turn about the vertical
 * axis over a given duration, and a short shake.
 */
package com.cynerex.zjy.mainapp.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

    /**
     * 绕y轴旋转360度
     */
    public static void FlipAnimatorXViewShow(View animatedView, long duration) {

        // The property animated is rotationY, whatever the variable name says; going from 0 to 360
        // degrees ends on the starting look.
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(animatedView, "rotationY", 0.0f, 360f);
        rotationX.setDuration(duration);
        rotationX.start();

    }

    /**
     * 晃动
     */
    public static void shake(View view) {
        // Targets a 10 px offset right and down; CycleInterpolator(2) swings it through two sine
        // cycles around the start over the 1000 ms duration.
        Animation shake = new TranslateAnimation(0, 10, 0, 10);//为动画设置一个采用循环次数Interpolator
        shake.setInterpolator(new CycleInterpolator(2));
        shake.setDuration(1000);
        view.startAnimation(shake);
    }
}

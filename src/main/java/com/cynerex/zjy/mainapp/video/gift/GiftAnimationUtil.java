package com.cynerex.zjy.mainapp.video.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.widget.TextView;

/**
 * Animators of the gift banner and the pinned message panels. The create methods only build an
 * animator; startAnimation chains the given animators one after another and starts them.
 */
public class GiftAnimationUtil {

    private GiftAnimationUtil() {
    }

    /**
     * Slides target horizontally from translationX start to end.
     */
    public static ObjectAnimator createFlyFromLtoR(View target, float start, float end, int duration,
                                                   TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", start, end);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Pulses the count: it grows, shrinks and settles, once more for every repeat. Callers count
     * up in their repeat listener.
     */
    public static ObjectAnimator scaleGiftNum(TextView target, int repeatCount) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY, alpha);
        animator.setRepeatCount(repeatCount);
        animator.setDuration(480);
        return animator;
    }

    /**
     * Moves target vertically from translationY star to end while it fades out, after delay ms.
     */
    public static ObjectAnimator createFadeAnimator(View target, float star, float end, int duration, int delay) {
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", star, end);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, translationY, alpha);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Plays the animators in the given order and returns the running set.
     */
    public static AnimatorSet startAnimation(ObjectAnimator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animators);
        set.start();
        return set;
    }
}

// Stand-in for com.rd.animation.type.BaseAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): an animation that owns
// one Animator, made by createAnimator when it is constructed, and reports to a listener.
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.rd.animation.controller.ValueController;

public abstract class BaseAnimation<T extends Animator> {
    public static final int DEFAULT_ANIMATION_TIME = 350;

    public long duration = DEFAULT_ANIMATION_TIME;
    public ValueController.UpdateListener listener;
    public T animator;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
        this.animator = createAnimator();
    }

    public abstract T createAnimator();

    /** Moves the animation to progress (0 start, 1 end) instead of playing it. */
    public abstract BaseAnimation setProgress(float progress);

    public BaseAnimation setDuration(long duration) {
        this.duration = duration;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
        return this;
    }

    public void start() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    /** Seeks a value animator that has values; one without values is left alone. */
    protected static void seek(ValueAnimator valueAnimator, long playTime) {
        if (valueAnimator != null && valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
            valueAnimator.setCurrentPlayTime(playTime);
        }
    }
}

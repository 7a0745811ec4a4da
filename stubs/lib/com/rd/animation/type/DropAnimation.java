// Stand-in for com.rd.animation.type.DropAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): the indicator moves while
// its width and radius shrink and grow back.
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;

public class DropAnimation extends BaseAnimation<AnimatorSet> {
    public int coordinateStart;
    public int coordinateEnd;
    public int widthStart;
    public int widthEnd;
    public int radius;

    public DropAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /** type says what the values are: 1 coordinate, 2 width, 3 radius. */
    public ValueAnimator createValueAnimator(int from, int to, long duration, int type) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    /** Each child is seeked by the total time minus its start delay, within its duration. */
    @Override
    public DropAnimation setProgress(float progress) {
        if (animator != null) {
            long playTime = (long) (progress * duration);
            for (Animator child : animator.getChildAnimations()) {
                ValueAnimator valueAnimator = (ValueAnimator) child;
                long time = Math.max(0, Math.min(playTime - valueAnimator.getStartDelay(), valueAnimator.getDuration()));
                valueAnimator.setCurrentPlayTime(time);
            }
        }
        return this;
    }
}

// Stand-in for com.rd.animation.type.WormAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): the indicator's two edges
// move one after the other from the start coordinate to the end coordinate.
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;
import com.rd.animation.data.type.WormAnimationValue;

public class WormAnimation extends BaseAnimation<AnimatorSet> {
    public int coordinateStart;
    public int coordinateEnd;
    public int radius;
    /** True when moving towards larger coordinates. */
    public boolean reversed;
    public WormAnimationValue bounds = new WormAnimationValue();

    public WormAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    public boolean hasChanges(int coordinateStart, int coordinateEnd, int radius, boolean reversed) {
        return this.coordinateStart != coordinateStart || this.coordinateEnd != coordinateEnd
                || this.radius != radius || this.reversed != reversed;
    }

    /** The leading edge moves first: the right edge when reversed, else the left edge. */
    public Steps createSteps(boolean reversed) {
        Steps steps = new Steps();
        int leftFrom = coordinateStart - radius;
        int leftTo = coordinateEnd - radius;
        int rightFrom = coordinateStart + radius;
        int rightTo = coordinateEnd + radius;
        if (reversed) {
            steps.firstFrom = rightFrom;
            steps.firstTo = rightTo;
            steps.secondFrom = leftFrom;
            steps.secondTo = leftTo;
        } else {
            steps.firstFrom = leftFrom;
            steps.firstTo = leftTo;
            steps.secondFrom = rightFrom;
            steps.secondTo = rightTo;
        }
        return steps;
    }

    /** secondStep picks the trailing edge; every frame reports value to the listener. */
    public ValueAnimator createValueAnimator(int from, int to, long duration, final boolean secondStep, final WormAnimationValue value) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int edge = (Integer) animation.getAnimatedValue();
                if (reversed != secondStep) {
                    value.right = edge;
                } else {
                    value.left = edge;
                }
                if (listener != null) {
                    listener.onValueUpdated(value);
                }
            }
        });
        return valueAnimator;
    }

    /** The steps run one after the other, so the seek time is handed on from one to the next. */
    @Override
    public WormAnimation setProgress(float progress) {
        if (animator != null) {
            long playTime = (long) (progress * duration);
            for (Animator child : animator.getChildAnimations()) {
                ValueAnimator valueAnimator = (ValueAnimator) child;
                long time = Math.min(playTime, valueAnimator.getDuration());
                valueAnimator.setCurrentPlayTime(time);
                playTime -= time;
            }
        }
        return this;
    }

    public static class Steps {
        public int firstFrom;
        public int firstTo;
        public int secondFrom;
        public int secondTo;
    }
}

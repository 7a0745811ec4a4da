// Stand-in for com.rd.animation.type.ThinWormAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): a worm animation set up
// in one call.
package com.rd.animation.type;

import android.animation.ValueAnimator;

import com.rd.animation.controller.ValueController;

public class ThinWormAnimation extends WormAnimation {

    public ThinWormAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    /** Rebuilds the two steps only when one of the arguments changed. */
    public ThinWormAnimation configure(int coordinateStart, int coordinateEnd, int radius, boolean reversed) {
        if (hasChanges(coordinateStart, coordinateEnd, radius, reversed)) {
            animator = createAnimator();
            this.coordinateStart = coordinateStart;
            this.coordinateEnd = coordinateEnd;
            this.radius = radius;
            this.reversed = reversed;
            bounds.left = coordinateStart - radius;
            bounds.right = coordinateStart + radius;
            Steps steps = createSteps(reversed);
            long half = duration / 2;
            ValueAnimator first = createValueAnimator(steps.firstFrom, steps.firstTo, half, false, bounds);
            ValueAnimator second = createValueAnimator(steps.secondFrom, steps.secondTo, half, true, bounds);
            animator.playSequentially(first, second);
        }
        return this;
    }

    public ThinWormAnimation updateProgress(float progress) {
        setProgress(progress);
        return this;
    }
}

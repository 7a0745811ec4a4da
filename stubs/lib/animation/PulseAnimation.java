// Stand-in for PageIndicatorView's ThinWormAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: the worm movement of
// MoveAnimation, set up in one call.
package animation;

import android.animation.ValueAnimator;

import app.animation.controller.AnimatorCache;

public class PulseAnimation extends MoveAnimation {

    public PulseAnimation(AnimatorCache.AnimationCallback listener) {
        super(listener);
    }

    /** Rebuilds the two steps only when one of the arguments changed. */
    public PulseAnimation configure(int coordinateStart, int coordinateEnd, int radius, boolean reversed) {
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

    public PulseAnimation updateProgress(float progress) {
        setProgress(progress);
        return this;
    }
}

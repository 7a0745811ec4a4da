// Stand-in for PageIndicatorView's WormAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: the dot's two edges move
// one after the other from the start to the end coordinate.
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.animation.controller.AnimatorCache;

import handlers.ValueUpdateHandler;

import values.Bounds;

public class MoveAnimation extends BaseAnimation<AnimatorSet> {
    public int coordinateStart;
    public int coordinateEnd;
    public int radius;
    /** True when moving towards larger coordinates. */
    public boolean reversed;
    public Bounds bounds = new Bounds();

    public MoveAnimation(AnimatorCache.AnimationCallback listener) {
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
        steps.firstFrom = reversed ? rightFrom : leftFrom;
        steps.firstTo = reversed ? rightTo : leftTo;
        steps.secondFrom = reversed ? leftFrom : rightFrom;
        steps.secondTo = reversed ? leftTo : rightTo;
        return steps;
    }

    /** secondStep moves the trailing edge; every frame hands bounds to the listener. */
    public ValueAnimator createValueAnimator(int from, int to, long duration, final boolean secondStep, final Bounds bounds) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int edge = (Integer) animation.getAnimatedValue();
                if (reversed != secondStep) {
                    bounds.right = edge;
                } else {
                    bounds.left = edge;
                }
                if (listener instanceof ValueUpdateHandler) {
                    ((ValueUpdateHandler) listener).onValueUpdated(bounds);
                }
            }
        });
        return valueAnimator;
    }

    /** The steps run one after the other, so the seek time is handed on from one to the next. */
    @Override
    public MoveAnimation setProgress(float progress) {
        long playTime = (long) (progress * duration);
        for (Animator child : animator.getChildAnimations()) {
            ValueAnimator valueAnimator = (ValueAnimator) child;
            long time = Math.min(playTime, valueAnimator.getDuration());
            valueAnimator.setCurrentPlayTime(time);
            playTime -= time;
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

// Stand-in for PageIndicatorView's BaseAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: one animation with the
// animator made when it is created.
package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.animation.controller.AnimatorCache;

public abstract class BaseAnimation<T extends Animator> {
    public long duration = 350;
    /** Gets the animated values; the controller's callback is a handlers.ValueUpdateHandler. */
    public AnimatorCache.AnimationCallback listener;
    public T animator;

    public BaseAnimation(AnimatorCache.AnimationCallback listener) {
        this.listener = listener;
        this.animator = createAnimator();
    }

    public abstract T createAnimator();

    /** The animator of the one-value animations: 350 ms, accelerating then decelerating. */
    protected static ValueAnimator newValueAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    public BaseAnimation setDuration(long duration) {
        this.duration = duration;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
        return this;
    }

    /**
     * Moves the animation to progress (0 start, 1 end) of its duration instead of playing it. An
     * animator that has no values yet is left alone.
     */
    public BaseAnimation setProgress(float progress) {
        if (animator instanceof ValueAnimator) {
            ValueAnimator valueAnimator = (ValueAnimator) animator;
            if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                valueAnimator.setCurrentPlayTime((long) (progress * duration));
            }
        }
        return this;
    }

    public void start() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }
}

// Stand-in for PageIndicatorView's DropAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: the dot moves while its
// width and radius shrink and grow back.
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.animation.controller.AnimatorCache;

public class ValueTween extends BaseAnimation<AnimatorSet> {
    public int coordinateStart;
    public int coordinateEnd;
    public int widthStart;
    public int widthEnd;
    public int radius;

    public ValueTween(AnimatorCache.AnimationCallback listener) {
        super(listener);
    }

    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /** type names the animated value: 1 the coordinate, 2 the width, 3 the radius. */
    public ValueAnimator createValueAnimator(int from, int to, long duration, int type) {
        String name = type == 1 ? "ANIMATION_COORDINATE" : type == 2 ? "ANIMATION_WIDTH" : "ANIMATION_RADIUS";
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofInt(name, from, to));
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    /**
     * The halves that shrink run with the full-length move; the ones that grow back follow them,
     * so once the full-length child is passed the rest are seeked by the time left after a half.
     */
    @Override
    public ValueTween setProgress(float progress) {
        long playTime = (long) (progress * duration);
        boolean afterFirstHalf = false;
        for (Animator child : animator.getChildAnimations()) {
            ValueAnimator valueAnimator = (ValueAnimator) child;
            long childDuration = valueAnimator.getDuration();
            long time = afterFirstHalf ? playTime - childDuration : playTime;
            if (time >= 0) {
                valueAnimator.setCurrentPlayTime(Math.min(time, childDuration));
            }
            if (childDuration >= duration) {
                afterFirstHalf = true;
            }
        }
        return this;
    }
}

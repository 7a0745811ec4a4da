// Stand-in for PageIndicatorView's ScaleAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: scales the dot's radius by
// a factor and back.
package animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.animation.controller.AnimatorCache;

public class SetTween extends BaseAnimation<ValueAnimator> {
    public int width;
    public int height;
    public int radius;
    public float scaleFactor;

    public SetTween(AnimatorCache.AnimationCallback listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        return newValueAnimator();
    }

    /** Replaces the animated values only when one of the arguments changed. */
    public SetTween configure(int width, int height, int radius, float scaleFactor) {
        if (this.width != width || this.height != height || this.radius != radius || this.scaleFactor != scaleFactor) {
            this.width = width;
            this.height = height;
            this.radius = radius;
            this.scaleFactor = scaleFactor;
            animator.setValues(createScaleHolder(false), createScaleHolder(true));
        }
        return this;
    }

    /** Forward shrinks radius to radius * scaleFactor; reverse grows it back. */
    protected PropertyValuesHolder createScaleHolder(boolean reverse) {
        int scaled = (int) (radius * scaleFactor);
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_SCALE_REVERSE", scaled, radius)
                : PropertyValuesHolder.ofInt("ANIMATION_SCALE", radius, scaled);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }
}

// Stand-in for PageIndicatorView's ColorAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: fades the dot from one
// colour to the other (width and height hold the two colours).
package animation;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.animation.controller.AnimatorCache;

public class FadeAnimation extends BaseAnimation<ValueAnimator> {
    public int width;
    public int height;

    public FadeAnimation(AnimatorCache.AnimationCallback listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        return newValueAnimator();
    }

    /** Forward runs width to height; reverse runs height to width. */
    public PropertyValuesHolder createValueHolder(boolean reverse) {
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_COLOR_REVERSE", height, width)
                : PropertyValuesHolder.ofInt("ANIMATION_COLOR", width, height);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }
}

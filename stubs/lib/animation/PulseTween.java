// Stand-in for PageIndicatorView's FillAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: FadeAnimation's colour
// change (width to height) with the radius and ring width (padding) together.
package animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

import app.animation.controller.AnimatorCache;

public class PulseTween extends FadeAnimation {
    public int radius;
    public int padding;

    public PulseTween(AnimatorCache.AnimationCallback listener) {
        super(listener);
    }

    /** Forward shrinks the radius to half; reverse grows it back. */
    public PropertyValuesHolder createRadiusHolder(boolean reverse) {
        return reverse ? intHolder("ANIMATION_RADIUS_REVERSE", radius / 2, radius) : intHolder("ANIMATION_RADIUS", radius, radius / 2);
    }

    /** Forward widens the ring from padding to the radius; reverse narrows it back. */
    public PropertyValuesHolder createPaddingHolder(boolean reverse) {
        return reverse ? intHolder("ANIMATION_STROKE_REVERSE", radius, padding) : intHolder("ANIMATION_STROKE", padding, radius);
    }

    private static PropertyValuesHolder intHolder(String name, int from, int to) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(name, from, to);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }
}

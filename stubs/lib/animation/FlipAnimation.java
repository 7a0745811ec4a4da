// Stand-in for PageIndicatorView's ScaleDownAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: like SetTween, but the dot
// grows from the scaled radius to the full one.
package animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

import app.animation.controller.AnimatorCache;

public class FlipAnimation extends SetTween {

    public FlipAnimation(AnimatorCache.AnimationCallback listener) {
        super(listener);
    }

    /** Forward grows radius * scaleFactor to radius; reverse shrinks it. */
    @Override
    protected PropertyValuesHolder createScaleHolder(boolean reverse) {
        int scaled = (int) (radius * scaleFactor);
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_SCALE_REVERSE", radius, scaled)
                : PropertyValuesHolder.ofInt("ANIMATION_SCALE", scaled, radius);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }
}

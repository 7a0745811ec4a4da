// Stand-in for PageIndicatorView's SwapAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: the selected dot and the
// next one swap places.
package animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import app.animation.controller.AnimatorCache;

public class ScaleAnimation extends BaseAnimation<ValueAnimator> {
    public int coordinateStart = -1;
    public int coordinateEnd = -1;

    public ScaleAnimation(AnimatorCache.AnimationCallback listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        return newValueAnimator();
    }

    public PropertyValuesHolder createPropertyHolder(String name, int from, int to) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(name, from, to);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }
}

// Stand-in for PageIndicatorView's SwapAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: the selected dot and the
// next one swap places.
package animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.animation.controller.AnimatorCache;

public class ScaleAnimation extends BaseAnimation<ValueAnimator> {
    public int coordinateStart = -1;
    public int coordinateEnd = -1;

    public ScaleAnimation(AnimatorCache.AnimationCallback listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    public PropertyValuesHolder createPropertyHolder(String name, int from, int to) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(name, from, to);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }
}

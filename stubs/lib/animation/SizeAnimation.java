// Stand-in for PageIndicatorView's SlideAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: the dot slides from
// coordinateStart to coordinateEnd.
package animation;

import android.animation.ValueAnimator;

import app.animation.controller.AnimatorCache;

public class SizeAnimation extends BaseAnimation<ValueAnimator> {
    public int coordinateStart = -1;
    public int coordinateEnd = -1;

    public SizeAnimation(AnimatorCache.AnimationCallback listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        return newValueAnimator();
    }
}

/*
 * Animation helper on top of a_2 that drives a single ValueAnimator. a() builds the animator with
 * a fixed timing and attaches a k_2 update listener bound to this object. d() makes integer
 * property holders for it. e() seeks the animator to a fraction of the inherited field a. The
 * fields d and e start at -1.
 */
package bc;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class l_2 extends a_2 {
    public ac.f_2 f = new ac.f_2();
    public int d = -1;
    public int e = -1;

    public l_2(yb.b_2.a_2 callback) {
        super(callback);
    }

    @Override
    public final Animator a() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Fixed 350 ms run with an accelerate-decelerate curve.
        valueAnimator.setDuration(350);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new k_2(this));
        return valueAnimator;
    }

    /**
     * IntEvaluator keeps interpolated values whole; for example, a holder from 0 to 10 yields ints
     * such as 5 at the midpoint rather than fractions.
     */
    public final PropertyValuesHolder d(String str, int x2, int y2) {
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(str, x2, y2);
        ofInt.setEvaluator(new IntEvaluator());
        return ofInt;
    }

    public final a_2 e(float seekPercentage) {
        Animator t = this.c;
        if (t != null) {
            // The seek time is the fraction times the inherited a, truncated to long; for example,
            // 0.5 with a equal to 350 gives 175.
            long calculatedSeekTime = (long) (seekPercentage * this.a);
            // The seek applies only once the animator has value holders; an animator without
            // values is left as it is.
            if (((ValueAnimator) t).getValues() != null && ((ValueAnimator) this.c).getValues().length > 0) {
                ((ValueAnimator) this.c).setCurrentPlayTime(calculatedSeekTime);
            }
        }
        return this;
    }
}

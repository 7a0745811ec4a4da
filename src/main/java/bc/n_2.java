/*
 * Base for AnimatorSet animations that remembers the center, radius and direction an animation was
 * last built for, in d, e, f and g. It supplies the parts subclasses assemble: an
 * accelerate-decelerate set, a corner pair derived from center and radius, and integer animators
 * that write into a shared bounds object and report it. It also provides a change test against the
 * stored values and a seek that spends one time budget across children in order.
 */
package bc;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Objects;

public class n_2 extends a_2<AnimatorSet> {
    public int d, e;
    public int f;
    public boolean g;
    public ac.h_2 h = new ac.h_2();

    public n_2(yb.b_2.a_2 callback) {
        super(callback);
    }

    @Override
    public final AnimatorSet a() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * The corners are the center plus or minus f. For center 50,30 and f equal to 10, the forward
     * pair is 40,20,60,40 and the reversed pair is 60,40,40,20.
     */
    public final b_2 e(boolean z2) {
        if (z2) {
            return new b_2(this.d + this.f, this.e + this.f, this.d - this.f, this.e - this.f);
        }
        return new b_2(this.d - this.f, this.e - this.f, this.d + this.f, this.e + this.f);
    }

    /**
     * Every update writes into the bounds object passed in, so the animators sharing one bounds
     * object build up a single rectangle between them.
     */
    public final ValueAnimator f(int startValue, int endValue, long interval, boolean reversed, final ac.h_2 bounds) {
        ValueAnimator ofInt = ValueAnimator.ofInt(startValue, endValue);
        ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
        ofInt.setDuration(interval);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                n_2 animationWrapper = n_2.this;
                ac.h_2 updatedBounds = bounds;
                boolean isReversed = reversed;
                Objects.requireNonNull(animationWrapper);
                final int intValue = (Integer) valueAnimator.getAnimatedValue();
                // Which field is written depends on both g and the reversed flag. When g is false,
                // a non-reversed animator writes a and a reversed one writes b; when g is true the
                // roles swap.
                if (animationWrapper.g) {
                    if (!isReversed) {
                        updatedBounds.b = intValue;
                    } else {
                        updatedBounds.a = intValue;
                    }
                } else if (!isReversed) {
                    updatedBounds.a = intValue;
                } else {
                    updatedBounds.b = intValue;
                }
                // A missing listener just leaves the updates in the bounds object.
                yb.b_2.a_2 callback = animationWrapper.b;
                if (callback != null) {
                    ((wb.a_2) callback).b(updatedBounds);
                }
            }
        });
        return ofInt;
    }

    /**
     * Returns true if any argument differs from the stored value. A new object holds 0, 0, 0 and
     * false, so a first call with exactly those values reports no change.
     */
    public final boolean g(int x2, int y2, int radius, boolean reverse) {
        if (this.d != x2) {
            return true;
        }
        if (this.e != y2) {
            return true;
        }
        if (this.f != radius) {
            return true;
        }
        return this.g != reverse;
    }

    public n_2 h(float seekPercentage) {
        if (this.c != null) {
            // For example, a fraction of 0.5 with a equal to 1000 gives a budget of 500.
            long calculatedSeekTime = (long) (seekPercentage * this.a);
            // child animations are played one after another, so the remaining time is passed on
            for (Animator animator : ((AnimatorSet) this.c).getChildAnimations()) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                long j = calculatedSeekTime;
                long duration = valueAnimator.getDuration();
                // For example, a budget of 500 over children lasting 300 and 400 sets the first to
                // 300 and the second to 200.
                if (j > duration) {
                    j = duration;
                }
                valueAnimator.setCurrentPlayTime(j);
                // Once the budget reaches 0, later children are set to time 0.
                calculatedSeekTime -= j;
            }
        }
        return this;
    }

    /**
     * Inner class holding the four ints that e returns, with the first pair read as one corner and
     * the second pair as the other.
     */
    public final class b_2 {
        public final int d;
        public final int a;
        public final int c;
        public final int b;

        /**
         * Arguments are stored in order into a, b, c and d, whatever order the fields are declared
         * in.
         */
        public b_2(int x, int y, int x2, int y2) {
            this.a = x;
            this.b = y;
            this.c = x2;
            this.d = y2;
        }
    }
}

/*
 * Builds and seeks an AnimatorSet from n_2, reporting every step through the inherited listener. k
 * rebuilds the set only when center, radius or direction changed. It combines the two edge
 * animators from n_2.f with two value animators that take field c of the ac.g_2 state from twice
 * the radius down to the radius and back. j, reached through h, seeks each child separately,
 * allowing for its start delay.
 */
package bc;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class m_2 extends n_2 {
    public ac.g_2 i = new ac.g_2();

    public m_2(yb.b_2.a_2 stateListener) {
        super(stateListener);
    }

    /**
     * Each update stores the animated int in field c of the shared state and hands that same state
     * object to the listener, so listeners see successive values as mutations of one object.
     */
    public final ValueAnimator i(int from, int to, long duration) {
        ValueAnimator ofValue = ValueAnimator.ofInt(from, to);
        ofValue.setInterpolator(new AccelerateDecelerateInterpolator());
        ofValue.setDuration(duration);
        ofValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                bc.m_2 animationWrapper = bc.m_2.this;
                // Both value animators write this same field, so whichever one updates last
                // decides the value the listener sees.
                animationWrapper.i.c = (Integer) valueAnimator.getAnimatedValue();
                yb.b_2.a_2 stateListener = animationWrapper.b;
                if (stateListener != null) {
                    ((wb.a_2) stateListener).b(animationWrapper.i);
                }
            }
        });
        return ofValue;
    }

    public final m_2 j(float seekPercentage) {
        Animator t = this.c;
        if (t != null) {
            // For example, a fraction of 0.5 with a equal to 1000 gives a seek time of 500.
            long calculatedSeekTime = (long) (seekPercentage * this.a);
            int size = ((AnimatorSet) t).getChildAnimations().size();
            for (int i = 0; i < size; i++) {
                ValueAnimator valueAnimator = (ValueAnimator) ((AnimatorSet) this.c).getChildAnimations().get(i);
                // A child's local time is the seek time minus its start delay, clamped to between
                // 0 and its duration. For example, seek 300 with delay 200 and duration 800 gives
                // 100, and seek 100 with the same delay gives 0.
                long startDelay = calculatedSeekTime - valueAnimator.getStartDelay();
                long duration = valueAnimator.getDuration();
                if (startDelay > duration) {
                    startDelay = duration;
                } else if (startDelay < 0) {
                    startDelay = 0;
                }
                // The last child added in k is the second value animator. It is skipped while its
                // clamped time is 0, because setting it would write its start value into c and
                // override the first value animator's output.
                if (i != size - 1 || startDelay > 0) {
                    if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                        valueAnimator.setCurrentPlayTime(startDelay);
                    }
                }
            }
        }
        return this;
    }

    public final n_2 k(int centerX, int centerY, int radius, boolean reverse) {
        // If nothing changed, the existing set is kept and returned unchanged.
        if (g(centerX, centerY, radius, reverse)) {
            this.c = a();
            this.d = centerX;
            this.e = centerY;
            this.f = radius;
            this.g = reverse;
            // The value starts at twice the radius; for example, radius 10 starts c at 20.
            int innerRadius = 2 * radius;
            // For example, centerX 50 and radius 10 give a of 40 and b of 60.
            this.i.a = centerX - radius;
            this.i.b = centerX + radius;
            this.i.c = innerRadius;
            // The corner pair comes from e(reverse) using the fields just stored, so it must
            // follow the assignments above.
            b_2 bounds = e(reverse);
            double d = this.a;
            int left = bounds.a;
            int top = bounds.b;
            ac.g_2 boundsState = this.i;
            // both edge animators run for 80% of the duration, the second one starts after 20%
            ValueAnimator edgeAnimator = f(left, top, (long) (0.8d * d), false, boundsState);
            // For example, with a equal to 1000, both edge animators run for 800 ms and this one
            // starts at 200 ms, so they end together at 1000.
            ValueAnimator edgeAnimator2 = f(bounds.c, bounds.d, (long) (0.8d * d), true, this.i);
            edgeAnimator2.setStartDelay((long) (0.2d * d));
            // the height shrinks during the first half and grows back during the second half
            long j = (long) (d * 0.5d);
            // With a equal to 1000, each value animator runs 500 ms: the first takes c from 20 to
            // 10 for radius 10, and the second takes it back to 20 from 500 ms on.
            ValueAnimator createIntAnimator = i(innerRadius, radius, j);
            ValueAnimator createIntAnimator2 = i(radius, innerRadius, j);
            createIntAnimator2.setStartDelay(j);
            // All four children are added together, and only their start delays stagger them; j
            // relies on this order because it treats the last child specially.
            this.c.playTogether(edgeAnimator, edgeAnimator2, createIntAnimator, createIntAnimator2);
        }
        return this;
    }

    @Override
    public final n_2 h(float seekPercentage) {
        // This override replaces n_2's sequential seek with j's per-child, delay-aware seek.
        j(seekPercentage);
        return this;
    }
}

package bc;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;
import com.rd.animation.data.type.ThinWormAnimationValue;

/**
 * Adds i.height, which goes from twice the radius down to the radius and back, next to the two edge
 * animators of n_2.
 */
public final class m_2 extends n_2 {
    public ThinWormAnimationValue i = new ThinWormAnimationValue();

    public m_2(ValueController.UpdateListener stateListener) {
        super(stateListener);
    }

    public final ValueAnimator i(int from, int to, long duration) {
        ValueAnimator ofValue = ValueAnimator.ofInt(from, to);
        ofValue.setInterpolator(new AccelerateDecelerateInterpolator());
        ofValue.setDuration(duration);
        ofValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                bc.m_2 animationWrapper = bc.m_2.this;
                // Only i.height is written here; i.left and i.right are written through the animators built in
                // n_2.f.
                animationWrapper.i.height = (Integer) valueAnimator.getAnimatedValue();
                ValueController.UpdateListener stateListener = animationWrapper.listener;
                if (stateListener != null) {
                    stateListener.onValueUpdated(animationWrapper.i);
                }
            }
        });
        return ofValue;
    }

    public final m_2 j(float seekPercentage) {
        Animator t = this.animator;
        if (t != null) {
            // The children overlap, so each one is seeked by the total minus its own start delay,
            // clamped to 0..duration.
            long calculatedSeekTime = (long) (seekPercentage * this.duration);
            int size = ((AnimatorSet) t).getChildAnimations().size();
            for (int i = 0; i < size; i++) {
                ValueAnimator valueAnimator = (ValueAnimator) ((AnimatorSet) this.animator).getChildAnimations().get(i);
                // With a = 1000 and seek 0.3, the second edge animator (delay 200) gets 100, and
                // the second height animator (delay 500) gets 0.
                long startDelay = calculatedSeekTime - valueAnimator.getStartDelay();
                long duration = valueAnimator.getDuration();
                if (startDelay > duration) {
                    startDelay = duration;
                } else if (startDelay < 0) {
                    startDelay = 0;
                }
                // The last child, added last in k, is left alone while clamped to 0. Seeking it
                // would write radius into i.height over the first height animator's value.
                if (i != size - 1 || startDelay > 0) {
                    if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                        valueAnimator.setCurrentPlayTime(startDelay);
                    }
                }
            }
        }
        return this;
    }

    /**
     * Rebuilds only when g() reports a change; otherwise the existing set is kept.
     */
    public final n_2 k(int centerX, int centerY, int radius, boolean reverse) {
        if (g(centerX, centerY, radius, reverse)) {
            this.animator = createAnimator();
            // d, e and f must be stored before e(reverse) reads them to build the edge values.
            this.d = centerX;
            this.e = centerY;
            this.f = radius;
            this.g = reverse;
            // This is twice the radius, so radius 12 makes the height run 24 → 12 → 24.
            int innerRadius = 2 * radius;
            this.i.left = centerX - radius;
            this.i.right = centerX + radius;
            this.i.height = innerRadius;
            b_2 bounds = e(reverse);
            // With a = 1000, each edge animator runs 800 and the second starts at 200; each height
            // animator runs 500 and the second starts at 500.
            double d = this.duration;
            int left = bounds.a;
            int top = bounds.b;
            ThinWormAnimationValue boundsState = this.i;
            // both edge animators run for 80% of the duration, the second one starts after 20%
            ValueAnimator edgeAnimator = f(left, top, (long) (0.8d * d), false, boundsState);
            ValueAnimator edgeAnimator2 = f(bounds.c, bounds.d, (long) (0.8d * d), true, this.i);
            edgeAnimator2.setStartDelay((long) (0.2d * d));
            // the height shrinks during the first half and grows back during the second half
            long j = (long) (d * 0.5d);
            ValueAnimator createIntAnimator = i(innerRadius, radius, j);
            ValueAnimator createIntAnimator2 = i(radius, innerRadius, j);
            createIntAnimator2.setStartDelay(j);
            this.animator.playTogether(edgeAnimator, edgeAnimator2, createIntAnimator, createIntAnimator2);
        }
        return this;
    }

    /**
     * Uses the start-delay-aware seek of j, because the sequential seek of n_2.setProgress does not fit
     * children that overlap.
     */
    @Override
    public final n_2 setProgress(float seekPercentage) {
        j(seekPercentage);
        return this;
    }
}

package bc;

import android.animation.ValueAnimator;

/**
 * Frame listener of the slide animation l_2: stores the animated coordinate in l_2.f and hands
 * that value to the animation's listener.
 */
public final class k_2 implements ValueAnimator.AnimatorUpdateListener {
    public final l_2 animation;

    public k_2(l_2 animation) {
        this.animation = animation;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator from l_2.a() has no values until holders are set, so there is nothing to
        // report before that.
        Object value = valueAnimator.getAnimatedValue();
        if (value == null) {
            return;
        }
        l_2 animation = this.animation;
        animation.f.a = (Integer) value;
        yb.b_2.a_2 listener = animation.b;
        if (listener != null) {
            ((wb.a_2) listener).b(animation.f);
        }
    }
}

package bc;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;
import com.rd.animation.data.type.SlideAnimationValue;
import com.rd.animation.type.BaseAnimation;

/**
 * Seekable single-value animation that setProgress drives by time rather than by letting it play.
 */
public final class l_2 extends BaseAnimation {
    public SlideAnimationValue f = new SlideAnimationValue();
    public int d = -1;
    public int e = -1;

    public l_2(ValueController.UpdateListener callback) {
        super(callback);
    }

    @Override
    public final Animator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // The duration is fixed at 350 here, while setProgress scales the seek by duration instead.
        valueAnimator.setDuration(350);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new k_2(this));
        return valueAnimator;
    }

    public final PropertyValuesHolder d(String str, int x2, int y2) {
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(str, x2, y2);
        ofInt.setEvaluator(new IntEvaluator());
        return ofInt;
    }

    public final BaseAnimation setProgress(float seekPercentage) {
        Animator t = this.animator;
        if (t != null) {
            // The seek time is truncated to whole units. For example, 0.5 with a = 350 gives 175.
            long calculatedSeekTime = (long) (seekPercentage * this.duration);
            // The animator from a() starts with no values, so seeking is skipped until values have
            // been set on it.
            if (((ValueAnimator) t).getValues() != null && ((ValueAnimator) this.animator).getValues().length > 0) {
                ((ValueAnimator) this.animator).setCurrentPlayTime(calculatedSeekTime);
            }
        }
        return this;
    }
}

// Stand-in for com.rd.animation.type.SwapAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): the selected and the next
// indicator swap places.
package com.rd.animation.type;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;

public class SwapAnimation extends BaseAnimation<ValueAnimator> {
    public int coordinateStart = -1;
    public int coordinateEnd = -1;

    public SwapAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(DEFAULT_ANIMATION_TIME);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    public PropertyValuesHolder createPropertyHolder(String name, int from, int to) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(name, from, to);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    @Override
    public SwapAnimation setProgress(float progress) {
        seek(animator, (long) (progress * duration));
        return this;
    }
}

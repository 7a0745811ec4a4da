// Stand-in for com.rd.animation.type.ColorAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): fades the indicator
// from one colour to the other; width and height hold the two colours.
package com.rd.animation.type;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;

public class ColorAnimation extends BaseAnimation<ValueAnimator> {
    public int width;
    public int height;

    public ColorAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(DEFAULT_ANIMATION_TIME);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    /** Forward runs width to height; reverse runs height to width. */
    public PropertyValuesHolder createValueHolder(boolean reverse) {
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_COLOR_REVERSE", height, width)
                : PropertyValuesHolder.ofInt("ANIMATION_COLOR", width, height);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    @Override
    public ColorAnimation setProgress(float progress) {
        seek(animator, (long) (progress * duration));
        return this;
    }
}

// Stand-in for com.rd.animation.type.FillAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): changes colour (width to
// height), radius and stroke (padding) of the indicator together.
package com.rd.animation.type;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;

public class FillAnimation extends BaseAnimation<ValueAnimator> {
    public int width;
    public int height;
    public int radius;
    public int padding;

    public FillAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(DEFAULT_ANIMATION_TIME);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    public PropertyValuesHolder createValueHolder(boolean reverse) {
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_COLOR_REVERSE", height, width)
                : PropertyValuesHolder.ofInt("ANIMATION_COLOR", width, height);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    /** Forward shrinks the radius to half; reverse grows it back. */
    public PropertyValuesHolder createRadiusHolder(boolean reverse) {
        return intHolder(reverse ? "ANIMATION_RADIUS_REVERSE" : "ANIMATION_RADIUS", radius / 2, radius, reverse);
    }

    /** Forward widens the stroke from padding to the radius; reverse narrows it back. */
    public PropertyValuesHolder createPaddingHolder(boolean reverse) {
        return intHolder(reverse ? "ANIMATION_STROKE_REVERSE" : "ANIMATION_STROKE", radius, padding, reverse);
    }

    private static PropertyValuesHolder intHolder(String name, int forwardEnd, int forwardStart, boolean reverse) {
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt(name, forwardEnd, forwardStart)
                : PropertyValuesHolder.ofInt(name, forwardStart, forwardEnd);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    @Override
    public FillAnimation setProgress(float progress) {
        seek(animator, (long) (progress * duration));
        return this;
    }
}

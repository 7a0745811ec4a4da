// Stand-in for com.rd.animation.type.ScaleAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): scales the radius by
// scaleFactor, forward and back.
package com.rd.animation.type;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;

public class ScaleAnimation extends BaseAnimation<ValueAnimator> {
    public int width;
    public int height;
    public int radius;
    public float scaleFactor;

    public ScaleAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(DEFAULT_ANIMATION_TIME);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    /** Replaces the animated values only when one of the arguments changed. */
    public ScaleAnimation configure(int width, int height, int radius, float scaleFactor) {
        if (animator != null && (this.width != width || this.height != height || this.radius != radius || this.scaleFactor != scaleFactor)) {
            this.width = width;
            this.height = height;
            this.radius = radius;
            this.scaleFactor = scaleFactor;
            animator.setValues(createScaleHolder(false), createScaleHolder(true));
        }
        return this;
    }

    /** Forward shrinks radius to radius * scaleFactor; reverse grows it back. */
    protected PropertyValuesHolder createScaleHolder(boolean reverse) {
        int scaled = (int) (radius * scaleFactor);
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_SCALE_REVERSE", scaled, radius)
                : PropertyValuesHolder.ofInt("ANIMATION_SCALE", radius, scaled);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    @Override
    public ScaleAnimation setProgress(float progress) {
        seek(animator, (long) (progress * duration));
        return this;
    }
}

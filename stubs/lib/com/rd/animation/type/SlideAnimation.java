// Stand-in for com.rd.animation.type.SlideAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): the indicator slides from
// coordinateStart to coordinateEnd.
package com.rd.animation.type;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.controller.ValueController;

public class SlideAnimation extends BaseAnimation<ValueAnimator> {
    public int coordinateStart = -1;
    public int coordinateEnd = -1;

    public SlideAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(DEFAULT_ANIMATION_TIME);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    @Override
    public SlideAnimation setProgress(float progress) {
        seek(animator, (long) (progress * duration));
        return this;
    }
}

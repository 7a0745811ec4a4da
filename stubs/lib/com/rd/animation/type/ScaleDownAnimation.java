// Stand-in for com.rd.animation.type.ScaleDownAnimation (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): like ScaleAnimation,
// but the selected indicator is the one scaled down.
package com.rd.animation.type;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

import com.rd.animation.controller.ValueController;

public class ScaleDownAnimation extends ScaleAnimation {

    public ScaleDownAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    /** Forward grows radius * scaleFactor to radius; reverse shrinks it. */
    @Override
    protected PropertyValuesHolder createScaleHolder(boolean reverse) {
        int scaled = (int) (radius * scaleFactor);
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt("ANIMATION_SCALE_REVERSE", radius, scaled)
                : PropertyValuesHolder.ofInt("ANIMATION_SCALE", scaled, radius);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }
}

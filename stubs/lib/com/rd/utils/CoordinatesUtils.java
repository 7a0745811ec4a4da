// Stand-in for com.rd.utils.CoordinatesUtils (PageIndicatorView,
// com.romandanylyk:pageindicatorview, which no registry serves): where an indicator dot sits.
package com.rd.utils;

import savedstate.AnimationSpec;

public class CoordinatesUtils {

    /**
     * Centre of the dot at position along the indicator: dots of radius plus half the stroke,
     * padding apart, so position 0 is at radius + stroke / 2.
     */
    public static int getCoordinate(AnimationSpec spec, int position) {
        int halfDot = spec.radius + spec.stroke / 2;
        return halfDot + position * (2 * halfDot + spec.padding);
    }
}

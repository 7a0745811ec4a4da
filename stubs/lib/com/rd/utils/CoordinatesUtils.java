// Stand-in for com.rd.utils.CoordinatesUtils (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): where an indicator dot sits.
package com.rd.utils;

import com.rd.draw.data.Indicator;

public class CoordinatesUtils {

    /**
     * Centre of the dot at position, along the orientation, for dots of the indicator's radius
     * and stroke placed side by side: position 0 is at radius + stroke.
     */
    public static int getCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        int dotSize = 2 * (indicator.radius + indicator.stroke);
        return position * dotSize + dotSize / 2;
    }
}

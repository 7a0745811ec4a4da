// Stand-in for com.rd.animation.data.type.WormAnimationValue (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves):
// the left and right edges of the moving indicator.
package com.rd.animation.data.type;

import com.rd.animation.data.Value;

public class WormAnimationValue implements Value {
    public int left;
    public int right;
}

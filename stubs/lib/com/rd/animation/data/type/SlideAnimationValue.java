// Stand-in for com.rd.animation.data.type.SlideAnimationValue (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves):
// the current coordinate of the sliding indicator.
package com.rd.animation.data.type;

import com.rd.animation.data.Value;

public class SlideAnimationValue implements Value {
    public int coordinate;
}

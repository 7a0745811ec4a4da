// Stand-in for com.rd.animation.data.type.ThinWormAnimationValue (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves):
// worm edges plus the indicator's current height.
package com.rd.animation.data.type;

public class ThinWormAnimationValue extends WormAnimationValue {
    public int height;
}

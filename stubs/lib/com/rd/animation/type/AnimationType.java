// Stand-in for com.rd.animation.type.AnimationType (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): the indicator animations,
// in the order the app's controller switches on.
package com.rd.animation.type;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}

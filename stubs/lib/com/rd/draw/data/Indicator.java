// Stand-in for com.rd.draw.data.Indicator (PageIndicatorView, com.romandanylyk:pageindicatorview, which no registry serves): the indicator's sizes, colours,
// positions and animation settings, as the app's controller and drawer read them.
package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

public class Indicator {
    public int height;
    public int width;
    public int radius;
    public int stroke;
    public float scaleFactor;
    public long duration;
    public boolean reversed;
    public int startValue;
    public int reverseStartValue;
    public int endValue;
    public int horizontalSize;
    public int verticalSize;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    public AnimationType animationType = AnimationType.NONE;
    public Orientation orientation = Orientation.HORIZONTAL;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Orientation orientation() {
        return orientation;
    }
}

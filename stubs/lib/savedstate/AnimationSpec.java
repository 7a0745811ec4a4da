// Stand-in for PageIndicatorView's Indicator (com.romandanylyk:pageindicatorview, which no registry
// serves), under the name the app's animation controller and dot renderer use: the indicator's
// sizes, colours, positions and animation settings.
package savedstate;

import animation.AnimationType;

public class AnimationSpec {
    public int height;
    public int width;
    public int radius;
    /** Space between two dots. */
    public int padding;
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

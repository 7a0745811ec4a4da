// Stand-in for PageIndicatorView's SlideAnimationValue (com.romandanylyk:pageindicatorview, which
// no registry serves), under its R8 name that the animation copies in bc use: a is the sliding
// dot's coordinate.
package ac;

public class f_2 {
    public int a;
}

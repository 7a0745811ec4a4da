// Stand-in for PageIndicatorView's ThinWormAnimationValue (com.romandanylyk:pageindicatorview,
// which no registry serves), under its R8 name that the animation copies in bc use: the worm edges
// plus c, the dot's height.
package ac;

public class g_2 extends h_2 {
    public int c;
}

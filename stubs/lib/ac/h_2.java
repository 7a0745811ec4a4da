// Stand-in for PageIndicatorView's WormAnimationValue (com.romandanylyk:pageindicatorview, which no
// registry serves), under its R8 name that the animation copies in bc use: a and b are the left and
// right edges of the moving dot.
package ac;

public class h_2 {
    public int a;
    public int b;
}

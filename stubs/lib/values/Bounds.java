// Stand-in for PageIndicatorView's WormAnimationValue (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses: the left and right edges of
// the moving dot.
package values;

public class Bounds {
    public int left;
    public int right;
}

// Stand-in for PageIndicatorView's Orientation (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller uses.
package savedstate;

public enum Orientation {
    HORIZONTAL, VERTICAL
}

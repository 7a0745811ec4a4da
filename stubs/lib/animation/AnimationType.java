// Stand-in for PageIndicatorView's AnimationType (com.romandanylyk:pageindicatorview, which no
// registry serves), under the name the app's animation controller and dot renderer use: the
// animations, in the order the controller switches on.
package animation;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}

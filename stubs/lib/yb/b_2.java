// Stand-in for PageIndicatorView's ValueController (com.romandanylyk:pageindicatorview, which no
// registry serves), under its R8 name that the animation copies in bc use: only its listener type
// a_2, which the animations are given; wb.a_2 is the kind that takes the values.
package yb;

public final class b_2 {

    public interface a_2 {
    }
}

// Stand-in for the value listener of PageIndicatorView (com.romandanylyk:pageindicatorview, which
// no registry serves), under its R8 name that the animation copies in bc cast their listener to: b
// takes each animated value.
package wb;

public interface a_2 extends yb.b_2.a_2 {
    void b(Object value);
}

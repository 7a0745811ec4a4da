// Stand-in for PageIndicatorView's BaseAnimation (com.romandanylyk:pageindicatorview, which no
// registry serves), under its R8 name that the animation copies in bc extend: a is the duration, b
// the listener, c the animator made by a() on creation.
package bc;

import android.animation.Animator;

public abstract class a_2<T extends Animator> {
    public long a = 350;
    public yb.b_2.a_2 b;
    public T c;

    public a_2(yb.b_2.a_2 listener) {
        this.b = listener;
        this.c = a();
    }

    public abstract T a();
}

package androidx.fragment.app;

import android.widget.TextView;

/**
 * R8 outline helper (the app's code, placed in this package by R8): shows the number in the view.
 */
public final class d1_2 {
    public static void b(int n, TextView tv) {
        tv.setText(String.valueOf(n));
    }
}

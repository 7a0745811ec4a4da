package androidx.activity;

import android.widget.TextView;

import java.util.List;

/**
 * R8 outline helper (the app's code, placed in this package by R8): shows the size of the list in
 * the view.
 */
public final class e_2 {
    public static void c(List<?> list, TextView tv) {
        tv.setText(String.valueOf(list.size()));
    }
}

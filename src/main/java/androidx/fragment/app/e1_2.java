package androidx.fragment.app;

import android.widget.TextView;

/**
 * R8 outline helper: appends the text to the builder and shows the whole builder in the view.
 */
public final class e1_2 {
    public static void f(StringBuilder sb, String s, TextView tv) {
        sb.append(s);
        tv.setText(sb.toString());
    }
}

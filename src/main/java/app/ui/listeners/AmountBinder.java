/*
 * Shows an amount minus a whole number in a text view, formatted by CurrencyKt.formatDigits; for
 * example 200.00 minus 50 gives 150.00, which keeps the two-place scale.
 */
package app.ui.listeners;

import android.widget.TextView;

import java.math.BigDecimal;

import app.prefs.CurrencyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AmountBinder {
    public static void bindAmount(int i, BigDecimal bigDecimal, String str, TextView textView) {
        BigDecimal subtract = bigDecimal.subtract(new BigDecimal(i));
        // str is only the expression name reported if the difference is null.
        Intrinsics.checkNotNullExpressionValue(subtract, str);
        textView.setText(CurrencyKt.formatDigits(subtract));
    }

    /** Same as bindAmount. */
    public static void bind(int i, BigDecimal bigDecimal, String str, TextView textView) {
        bindAmount(i, bigDecimal, str, textView);
    }
}

/*
 * Single shared one-argument handler that only checks that its View argument is non-null and does
 * nothing else. A null argument makes the Kotlin intrinsic throw.
 */
package app.screens;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IgnoreViewClickListener extends Lambda implements Function1 {
    public static final IgnoreViewClickListener INSTANCE = new IgnoreViewClickListener();

    public IgnoreViewClickListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}

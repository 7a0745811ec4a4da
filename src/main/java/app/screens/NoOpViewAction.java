/*
 * Shared do-nothing handler for view clicks, reached through INSTANCE.
 */
package app.screens;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpViewAction extends Lambda<Unit>
    implements Function1<View, Unit> {
    public static final NoOpViewAction INSTANCE = new NoOpViewAction();

    public NoOpViewAction() {
        super(1);
    }

    @Override
    public Unit invoke(final View view) {
        // Still throws when given a null view, before returning Unit.
        Intrinsics.checkNotNullParameter(view, "it");
        return Unit.INSTANCE;
    }
}

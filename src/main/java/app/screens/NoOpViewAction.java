package app.screens;

import android.view.View;

import hf.Unit;
import sf.Function1;
import tf.Intrinsics;
import tf.Lambda;

/**
 * A view action that ignores the view and does nothing; the shared INSTANCE can be reused
 * anywhere.
 */
public final class NoOpViewAction extends Lambda
    implements Function1<View, Unit> {
    public static final NoOpViewAction INSTANCE = new NoOpViewAction();

    public NoOpViewAction() {
        super(1);
    }

    @Override
    public Unit invoke(final View view) {
        Intrinsics.f(view, "it");
        return Unit.INSTANCE;
    }
}

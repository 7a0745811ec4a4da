package app.screens;

import android.view.View;

import tf.Intrinsics;
import tf.Lambda;
import sf.Function1;
import hf.Unit;

/**
 * Click handler that does nothing. A non-View argument makes the cast throw ClassCastException.
 */
public final class IgnoreViewClickListener extends Lambda implements Function1<View, Object> {
    public static final IgnoreViewClickListener INSTANCE = new IgnoreViewClickListener();

    public IgnoreViewClickListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.f(it, "it");
        return Unit.INSTANCE;
    }
}

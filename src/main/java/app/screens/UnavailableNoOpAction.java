package app.screens;

import tf.Lambda;
import sf.Function0;
import hf.Unit;

/**
 * Close action for the failed options request dialog. It does nothing.
 */
public final class UnavailableNoOpAction extends Lambda implements Function0<Object> {
    public static final UnavailableNoOpAction INSTANCE = new UnavailableNoOpAction();

    public UnavailableNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

package app.screens;

import tf.Lambda;
import sf.Function0;
import hf.Unit;

/**
 * Close action for the cancelled-payment dialog. It does nothing.
 */
public final class NoOpAction extends Lambda implements Function0<Object> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

package app.screens;

import tf.Lambda;
import sf.Function0;
import hf.Unit;

/**
 * Close action for the empty-options dialog. It does nothing.
 */
public final class EmptyOptionsNoOpAction extends Lambda implements Function0<Object> {
    public static final EmptyOptionsNoOpAction INSTANCE = new EmptyOptionsNoOpAction();

    public EmptyOptionsNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

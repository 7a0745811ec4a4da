package app.screens;

import tf.Lambda;
import sf.Function0;
import hf.Unit;

/**
 * Close action for the rates load failure dialog. It does nothing.
 */
public final class RatesFailedAction extends Lambda implements Function0<Object> {
    public static final RatesFailedAction INSTANCE = new RatesFailedAction();

    public RatesFailedAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

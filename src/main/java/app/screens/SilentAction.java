package app.screens;

import tf.Lambda;
import sf.Function0;
import hf.Unit;

/**
 * Action that does nothing and returns Unit.INSTANCE. One shared INSTANCE serves every caller.
 */
public final class SilentAction extends Lambda implements Function0<Object> {
    public static final SilentAction INSTANCE = new SilentAction();

    public SilentAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

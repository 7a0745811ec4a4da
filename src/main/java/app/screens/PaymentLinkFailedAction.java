package app.screens;

import tf.Lambda;
import sf.Function0;
import hf.Unit;

/**
 * Close action for the payment link failure dialog. It does nothing.
 */
public final class PaymentLinkFailedAction extends Lambda implements Function0<Object> {
    public static final PaymentLinkFailedAction INSTANCE = new PaymentLinkFailedAction();

    public PaymentLinkFailedAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

package app.screens;

import tf.Lambda;
import sf.Function0;
import hf.Unit;

/**
 * Close action for the dialog shown when a non-integrated gateway returns no link. It does
 * nothing.
 */
public final class PaymentLinkUnavailableAction extends Lambda implements Function0<Object> {
    public static final PaymentLinkUnavailableAction INSTANCE = new PaymentLinkUnavailableAction();

    public PaymentLinkUnavailableAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

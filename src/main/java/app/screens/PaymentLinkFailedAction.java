/*
 * Shared do-nothing close action for the dialog shown when the payment-link request fails.
 * Invoking it returns Unit and has no other effect.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PaymentLinkFailedAction extends Lambda<Object> implements Function0<Object> {
    public static final PaymentLinkFailedAction INSTANCE = new PaymentLinkFailedAction();

    public PaymentLinkFailedAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

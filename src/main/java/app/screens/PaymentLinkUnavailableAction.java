/*
 * Shared do-nothing close action for the dialog shown when a non-integrated gateway's link reply
 * has no URL. Invoking it only returns Unit.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PaymentLinkUnavailableAction extends Lambda<Object> implements Function0<Object> {
    public static final PaymentLinkUnavailableAction INSTANCE = new PaymentLinkUnavailableAction();

    public PaymentLinkUnavailableAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

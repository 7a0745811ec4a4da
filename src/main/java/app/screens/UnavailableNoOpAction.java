/*
 * Shared do-nothing close action for the dialog shown when the payment-options request fails.
 * Invoking it returns Unit.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnavailableNoOpAction extends Lambda<Object> implements Function0<Object> {
    public static final UnavailableNoOpAction INSTANCE = new UnavailableNoOpAction();

    public UnavailableNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

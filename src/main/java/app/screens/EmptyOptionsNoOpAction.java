/*
 * Shared do-nothing close action, given to the error dialog shown when the payment-options reply
 * is an empty list. Invoking it only returns Unit.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyOptionsNoOpAction extends Lambda<Object> implements Function0<Object> {
    public static final EmptyOptionsNoOpAction INSTANCE = new EmptyOptionsNoOpAction();

    public EmptyOptionsNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

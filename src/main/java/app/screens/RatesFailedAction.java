/*
 * Shared do-nothing close action for the dialog shown when loading rates fails. Invoking it only
 * returns Unit.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RatesFailedAction extends Lambda<Object> implements Function0<Object> {
    public static final RatesFailedAction INSTANCE = new RatesFailedAction();

    public RatesFailedAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

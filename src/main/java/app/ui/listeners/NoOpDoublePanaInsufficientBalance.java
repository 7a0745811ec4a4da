/*
 * Singleton no-op returning Unit; DoublePanaBetCallback2 passes it with the insufficient balance
 * message when the error code is INSUFFICIENT_BALANCE.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpDoublePanaInsufficientBalance extends Lambda implements Function0 {
    public static final NoOpDoublePanaInsufficientBalance INSTANCE = new NoOpDoublePanaInsufficientBalance();

    public NoOpDoublePanaInsufficientBalance() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

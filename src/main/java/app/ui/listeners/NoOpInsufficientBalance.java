/*
 * Do-nothing singleton returning Unit that JodiBetCallback attaches to the insufficient balance
 * dialog for an INSUFFICIENT_BALANCE code.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpInsufficientBalance extends Lambda implements Function0 {
    public static final NoOpInsufficientBalance INSTANCE = new NoOpInsufficientBalance();

    public NoOpInsufficientBalance() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

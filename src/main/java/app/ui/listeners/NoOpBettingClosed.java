/*
 * Empty singleton callback returning Unit; JodiBetCallback passes it with the betting-closed
 * message for a SESSION_CLOSED error code.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpBettingClosed extends Lambda implements Function0 {
    public static final NoOpBettingClosed INSTANCE = new NoOpBettingClosed();

    public NoOpBettingClosed() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Shared do-nothing function returning Unit, passed by DoublePanaBetCallback2 to showBetClosed
 * when the server reports SESSION_CLOSED for a double pana bid.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpDoublePanaBettingClosed extends Lambda implements Function0 {
    public static final NoOpDoublePanaBettingClosed INSTANCE = new NoOpDoublePanaBettingClosed();

    public NoOpDoublePanaBettingClosed() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

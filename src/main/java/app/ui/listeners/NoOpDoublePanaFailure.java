/*
 * No-op singleton returning Unit, handed by DoublePanaBetCallback2 to the message shown when
 * onError fires for a double pana bid.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpDoublePanaFailure extends Lambda implements Function0 {
    public static final NoOpDoublePanaFailure INSTANCE = new NoOpDoublePanaFailure();

    public NoOpDoublePanaFailure() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

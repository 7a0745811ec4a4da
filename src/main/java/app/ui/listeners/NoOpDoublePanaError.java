/*
 * Singleton that does nothing and returns Unit; DoublePanaBetCallback2 uses it for the generic
 * dialog shown for unrecognised error codes.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpDoublePanaError extends Lambda implements Function0 {
    public static final NoOpDoublePanaError INSTANCE = new NoOpDoublePanaError();

    public NoOpDoublePanaError() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Singleton no-argument function that does nothing and returns Unit; JodiBetCallback passes
 * INSTANCE as the action of its generic error dialog.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpBetError extends Lambda implements Function0 {
    public static final NoOpBetError INSTANCE = new NoOpBetError();

    public NoOpBetError() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Do-nothing singleton function returning Unit, given by JodiBetCallback to the message it shows
 * when onError is called.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpBetFailure extends Lambda implements Function0 {
    public static final NoOpBetFailure INSTANCE = new NoOpBetFailure();

    public NoOpBetFailure() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

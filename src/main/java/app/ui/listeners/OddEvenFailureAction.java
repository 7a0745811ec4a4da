/*
 * Shared no-argument action that only returns Unit; OddEvenBetCallback passes it with the message
 * shown for transport failures in onError.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OddEvenFailureAction extends Lambda implements Function0 {

    public static final OddEvenFailureAction instance = new OddEvenFailureAction();

    public OddEvenFailureAction() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;
    }
}

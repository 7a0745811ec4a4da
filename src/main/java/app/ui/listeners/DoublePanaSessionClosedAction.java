/*
 * No-op action handed to showBetClosed when the server reports SESSION_CLOSED for a double pana
 * bid; invoking it only returns Unit.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoublePanaSessionClosedAction extends Lambda implements Function0 {

    public static final DoublePanaSessionClosedAction instance = new DoublePanaSessionClosedAction();

    public DoublePanaSessionClosedAction() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;
    }
}

/*
 * No-op action handed to showBetClosed when an odd-even bid gets SESSION_CLOSED; invoking it only
 * returns Unit.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OddEvenSessionClosedAction extends Lambda implements Function0 {

    public static final OddEvenSessionClosedAction instance = new OddEvenSessionClosedAction();

    public OddEvenSessionClosedAction() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;
    }
}

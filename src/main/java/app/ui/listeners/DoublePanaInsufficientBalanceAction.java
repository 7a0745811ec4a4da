/*
 * Shared no-argument action that only returns Unit; it accompanies the INSUFFICIENT_BALANCE
 * message in DoublePanaBetCallback, so that message's action triggers nothing further.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoublePanaInsufficientBalanceAction extends Lambda implements Function0 {

    public static final DoublePanaInsufficientBalanceAction instance = new DoublePanaInsufficientBalanceAction();

    public DoublePanaInsufficientBalanceAction() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;
    }
}

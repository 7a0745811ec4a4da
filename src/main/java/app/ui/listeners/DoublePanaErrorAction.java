/*
 * Shared no-argument action that does nothing but return Unit; DoublePanaBetCallback hands it to
 * showMessage for unrecognized API error codes.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoublePanaErrorAction extends Lambda implements Function0 {

    public static final DoublePanaErrorAction instance = new DoublePanaErrorAction();

    public DoublePanaErrorAction() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;
    }
}

/*
 * A singleton zero-argument callback that does nothing and returns Unit. JodiBulkRequestCallback
 * passes it with the betting-closed message.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnBettingClosed
extends Lambda
implements Function0 {
    public static final OnBettingClosed INSTANCE = new OnBettingClosed();

    public OnBettingClosed() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * A singleton zero-argument callback that does nothing and returns Unit. JodiBulkRequestCallback
 * passes it with the insufficient-balance message.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnInsufficientBalance
extends Lambda
implements Function0 {
    public static final OnInsufficientBalance INSTANCE = new OnInsufficientBalance();

    public OnInsufficientBalance() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

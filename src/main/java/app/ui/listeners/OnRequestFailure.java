/*
 * A singleton zero-argument callback that does nothing and returns Unit. JodiBulkRequestCallback
 * uses it when the request fails without an API error.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnRequestFailure
extends Lambda
implements Function0 {
    public static final OnRequestFailure INSTANCE = new OnRequestFailure();

    public OnRequestFailure() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

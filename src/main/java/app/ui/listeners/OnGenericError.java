/*
 * A singleton zero-argument callback that does nothing and returns Unit. JodiBulkRequestCallback
 * uses it for unrecognised error codes.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnGenericError
extends Lambda
implements Function0 {
    public static final OnGenericError INSTANCE = new OnGenericError();

    public OnGenericError() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Shared do-nothing zero-argument action. Invoking it returns Unit with no side effect, and the
 * single INSTANCE serves every caller.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SilentAction extends Lambda<Object> implements Function0<Object> {
    public static final SilentAction INSTANCE = new SilentAction();

    public SilentAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Empty Function0 whose shared INSTANCE is passed to showBetClosed when SpMotorBetCallback
 * receives a SESSION_CLOSED code.
 */
package app.ui.listeners;

public final class SpMotorSessionClosedNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SpMotorSessionClosedNoOp INSTANCE = new SpMotorSessionClosedNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public SpMotorSessionClosedNoOp() {
        super(0);
    }
}

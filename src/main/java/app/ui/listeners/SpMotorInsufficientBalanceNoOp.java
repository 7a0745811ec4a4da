/*
 * Empty callback that returns Unit. SpMotorBetCallback passes its shared INSTANCE with the
 * insufficient-balance message, so no extra work runs through it.
 */
package app.ui.listeners;

public final class SpMotorInsufficientBalanceNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SpMotorInsufficientBalanceNoOp INSTANCE = new SpMotorInsufficientBalanceNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public SpMotorInsufficientBalanceNoOp() {
        super(0);
    }
}
